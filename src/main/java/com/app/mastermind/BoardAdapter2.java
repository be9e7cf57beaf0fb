/*
 * Binds a flat array of peg codes, five per row, to the rows of a list, and turns drag-and-drop of
 * palette pegs into codes written to Game5.pegBoard for the one row that is open for guessing. Row
 * position p shows entries p*5 to p*5+4. Only the row at currentRow - 1 accepts drops, and while
 * gameState is "Play" only that row shows the check button. Each bind attaches a
 * GuessClickListener, which scores the row and then calls back through the static accessors to
 * change currentRow and gameState and to play sounds. The adapter also owns five MediaPlayers;
 * each play method recreates its player, and once releaseSounds has run every play method returns
 * without sound.
 */
package com.app.mastermind;

import android.content.ClipDescription;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Implementation of BaseAdapter which fills the rows of the game board
 */
public class BoardAdapter2 extends BaseAdapter {
    /**
     * Static, so it is shared by every instance. Each constructor overwrites it with the inflater
     * of its own context, and getView uses whichever one was set last.
     */
    private static LayoutInflater inflater = null;

    /** Number of rows still available; the active guessing row is currentRow - 1 */
    private int currentRow = (Game5.pegBoard.length)/5;

    /**
     * Holds the ten ImageViews and the check button of one row. getView builds a new holder on
     * every bind instead of storing one as a view tag. The holder passed to GuessClickListener is
     * how the delayed reveals later reach that row's hint views.
     */
    public static class ViewHolder {
        ImageView peg1;
        ImageView peg2;
        ImageView peg3;
        ImageView peg4;
        ImageView peg5;
        ImageView hint1;
        ImageView hint2;
        ImageView hint3;
        ImageView hint4;
        ImageView hint5;
        Button checkButton;
    }

    /**
     * Used to create MediaPlayers, toasts and animations. The listener and the runnables reach it
     * through getContext.
     */
    private final Context context;
    /**
     * Flat array read by getView and GuessClickListener: row p owns indices p*5 to p*5+4.
     * GuessClickListener treats "0" as an empty slot, and "1" to "8" select a peg image. Every
     * entry must be non-null, because pegDrawable switches on it.
     */
    private final String[] guesses;
    /**
     * Only "Play" is ever compared. GuessClickListener sets "Win" or "Lost", and either value
     * hides the check button and Game5.playControls on every later bind.
     */
    private String gameState = "Play";
    /**
     * Not final, because each play method replaces its player with a new one every time the sound
     * plays.
     */
    private MediaPlayer tapSound;
    private MediaPlayer placeSound;
    private MediaPlayer loseSound;
    private MediaPlayer flipSound;
    private MediaPlayer winSound;
    /** Set once the players are released; no sound plays after that. */
    private boolean released;
    /**
     * Read by index only: [0] is the colour-only hint image ("w"), and [1] is the exact-match
     * image ("b"), which is also shown on all five hints after a win.
     */
    int[] pegImages;

    /**
     * Creates the adapter and its sound players
     * @param context requires Context of parent activity
     * @param guesses requires String[]
     * @param mImages requires int[]
     */
    BoardAdapter2(Game5 context, String[] guesses, int[] mImages) {
        this.guesses = guesses;
        this.context = context;
        // All five players are created up front, so the first call to each play method finds an
        // existing player to test with isPlaying.
        placeSound = MediaPlayer.create(context, R.raw.place_peg);
        loseSound = MediaPlayer.create(context, R.raw.reveal_peg);
        tapSound = MediaPlayer.create(context, R.raw.click);
        flipSound = MediaPlayer.create(context, R.raw.reveal_peg_flip);
        winSound = MediaPlayer.create(context, R.raw.win_game);
        pegImages = mImages;

        // The inflater comes from the given context and replaces the one left by any earlier
        // instance.
        inflater = (LayoutInflater)context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Frees the players when Game5 is destroyed. Hint reveals and animations still pending then
     * play no sound.
     */
    void releaseSounds() {
        // The flag is set before the players are released. Any play call reached afterwards, such
        // as one from a Handler runnable still queued, then returns before it touches a released
        // player, whose isPlaying would throw IllegalStateException.
        released = true;
        tapSound.release();
        placeSound.release();
        loseSound.release();
        flipSound.release();
        winSound.release();
    }

    /**
     * These static accessors give GuessClickListener and the animation runnables access to this
     * adapter's private state. Each one reads or writes the field of the adapter instance it is
     * given.
     */
    static Context getContext(BoardAdapter2 adapter) {
        return adapter.context;
    }

    static int getCurrentRow(BoardAdapter2 adapter) {
        return adapter.currentRow;
    }

    static String[] getGuesses(BoardAdapter2 adapter) {
        return adapter.guesses;
    }

    static void setGameState(BoardAdapter2 adapter, String state) {
        adapter.gameState = state;
    }

    /**
     * Lowering the value moves the active row up one position at the next rebind. For example, 10
     * makes position 9 active and 9 makes position 8 active.
     */
    static void setCurrentRow(BoardAdapter2 adapter, int row) {
        adapter.currentRow = row;
    }

    /**
     * Each sound accessor forwards to its private method, so the released check also covers calls
     * made from the delayed runnables.
     */
    static void playTapSound(BoardAdapter2 adapter) {
        adapter.playTapSound();
    }

    static void playLoseSound(BoardAdapter2 adapter) {
        adapter.playLoseSound();
    }

    static void playPlaceSound(BoardAdapter2 adapter) {
        adapter.playPlaceSound();
    }

    static void playFlipSound(BoardAdapter2 adapter) {
        adapter.playFlipSound();
    }

    static void playWinSound(BoardAdapter2 adapter) {
        adapter.playWinSound();
    }

    /**
     * Returns the amount of rows in the board
     * @return int
     */
    @Override
    public int getCount() {
        // Integer division: 50 entries give 10 rows. Entries beyond the last full group of five
        // are never shown.
        return guesses.length/5;
    }

    /**
     * Returns the position itself
     * @param position requires int
     * @return Object
     */
    @Override
    public Object getItem(int position) {
        // The position is autoboxed to an Integer, because rows carry no separate data object.
        return position;
    }

    /**
     * Returns the position itself
     * @param position requires int
     * @return long
     */
    @Override
    public long getItemId(int position) {
        // Ids equal positions and stay stable, since guesses is a final array whose length, and so
        // the row count, cannot change.
        return position;
    }

    /**
     * Creates and returns the View displayed
     * @param position requires int
     * @param convertView requires View
     * @param parent requires ViewGroup
     * @return View
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // A fresh holder is made on every bind. Its references belong to this convertView, and the
        // GuessClickListener created below keeps them for later hint updates.
        final ViewHolder holder = new ViewHolder();

        // Inflate a new row when none is recycled
        if(convertView == null) {
            // attachToRoot is false, so the row gets layout params generated from parent without
            // being added to it. Those params are resized just below.
            convertView = inflater.inflate(R.layout.item_layout, parent, false);
        }

        // Changes height of all rows in the Grid
        ViewGroup.LayoutParams params = convertView.getLayoutParams();
        // Every row gets the same size from Game5.rowHeight and Game5.rowWidth. This is applied on
        // every bind, recycled rows included.
        params.height = Game5.rowHeight;
        params.width = Game5.rowWidth;
        convertView.setLayoutParams(params);
        convertView.invalidate();

        holder.checkButton = convertView.findViewById(R.id.check_button);
        // Hidden first on every bind, so a recycled view that was the active row before does not
        // keep a visible button. The block below shows it again only for the active row.
        holder.checkButton.setVisibility(View.INVISIBLE);
        holder.hint1 = convertView.findViewById(R.id.hint1);
        holder.hint2 = convertView.findViewById(R.id.hint2);
        holder.hint3 = convertView.findViewById(R.id.hint3);
        holder.hint4 = convertView.findViewById(R.id.hint4);
        holder.hint5 = convertView.findViewById(R.id.hint5);

        /* Button only displays at current guessing row */
        if(gameState.equals("Play")){
            // Example: with currentRow 10, only position 9 shows the button and the palette
            // controls. Binding any other row while in "Play" leaves Game5.playControls as it was.
            if(position == currentRow -1){
                    holder.checkButton.setVisibility(View.VISIBLE);
                    Game5.playControls.setVisibility(View.VISIBLE);
            }
        } else{
            // In any state other than "Play", the palette and the button are hidden for every row
            // that is bound.
            Game5.playControls.setVisibility(View.INVISIBLE);
            holder.checkButton.setVisibility(View.INVISIBLE);
        }

        // Every row gets a listener carrying its own position and holder, but only the active
        // row's button is visible to receive clicks.
        holder.checkButton.setOnClickListener(new GuessClickListener(this, position, holder));

        holder.peg1 = convertView.findViewById(R.id.peg1);
        holder.peg2 = convertView.findViewById(R.id.peg2);
        holder.peg3 = convertView.findViewById(R.id.peg3);
        holder.peg4 = convertView.findViewById(R.id.peg4);
        holder.peg5 = convertView.findViewById(R.id.peg5);

        // Position 2, for example, reads indices 10 to 14. Any code outside "1" to "8", such as
        // "0", shows the empty peg image through pegDrawable.
        holder.peg1.setImageResource(pegDrawable(guesses[position*5]));
        holder.peg2.setImageResource(pegDrawable(guesses[(position*5)+1]));
        holder.peg3.setImageResource(pegDrawable(guesses[(position*5)+2]));
        holder.peg4.setImageResource(pegDrawable(guesses[(position*5)+3]));
        holder.peg5.setImageResource(pegDrawable(guesses[(position*5)+4]));

        /*
        Drag Listener detects dropped view in different locations and provides correct image
        resource
        */
        View pegArea1 = convertView.findViewById(R.id.peg1);
        // Each slot has its own listener, which captures position. Whether the row is active is
        // checked against currentRow at drop time, not at bind time, so a row stops accepting
        // drops as soon as currentRow moves on.
        pegArea1.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                final int action = event.getAction();
                // v is the slot this listener is attached to. View.findViewById returns the view
                // itself when its own id matches, so peg__1 is v.
                ImageView peg__1 = v.findViewById(R.id.peg1);

                switch (action) {
                    // Returning false here means the slot gets no further events for this drag, so
                    // only drags whose clip data is plain text can reach ACTION_DROP.
                    case DragEvent.ACTION_DRAG_STARTED:
                        // Make sure we only detect plain text data.
                        return event.getClipDescription()
                                .hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);
                    case DragEvent.ACTION_DRAG_ENTERED:
                        // Entered, location, exited and ended all return true, so the slot keeps
                        // receiving events during the drag without changing anything.
                        v.invalidate();
                        return true;
                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;
                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    case DragEvent.ACTION_DRAG_ENDED:
                        return true;
                    case DragEvent.ACTION_DROP:
                        // localState holds the reference to the view being dragged.
                        View view = (View) event.getLocalState();
                        // The id of the dragged view selects the colour. Views with any other id
                        // match none of the tests below.
                        int viewId = view.getId();
                        int dropzoneId = v.getId();

                        // A drop on any row other than the active one changes nothing: the slot
                        // keeps its image and pegBoard is untouched, but the drop is still
                        // reported as handled.
                        if(position == currentRow -1) {

                            // The eight tests turn the dragged peg's id into the codes "1" to "8"
                            // that pegDrawable maps back to images. The code is written to
                            // Game5.pegBoard at position * 5. A dragged view with any other id
                            // leaves the slot unchanged.
                            if (viewId == R.id.grey_peg && dropzoneId == R.id.peg1) {
                                peg__1.setImageResource(R.drawable.grey_peg);
                                peg__1.setAdjustViewBounds(true);
                                // The image, the sound and the stored code change together. A
                                // dragged view that matches none of the ids changes none of them.
                                playPlaceSound();
                                Game5.pegBoard[position * 5] = "1";
                            }
                            if (viewId == R.id.red_peg && dropzoneId == R.id.peg1) {
                                peg__1.setImageResource(R.drawable.red_peg);
                                peg__1.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[position * 5] = "2";

                            }
                            if (viewId == R.id.light_green_peg && dropzoneId == R.id.peg1) {
                                peg__1.setImageResource(R.drawable.light_green_peg);
                                peg__1.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[position*5] = "3";
                            }
                            if (viewId == R.id.orange_peg && dropzoneId == R.id.peg1) {
                                peg__1.setImageResource(R.drawable.orange_peg);
                                peg__1.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[position * 5] = "4";
                            }
                            if (viewId == R.id.blue_peg && dropzoneId == R.id.peg1) {
                                peg__1.setImageResource(R.drawable.blue_peg);
                                peg__1.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[position * 5] = "5";
                            }
                            if (viewId == R.id.dark_green_peg && dropzoneId == R.id.peg1) {
                                peg__1.setImageResource(R.drawable.dark_green_peg);
                                peg__1.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[position * 5] = "6";
                            }
                            if (viewId == R.id.pink_peg && dropzoneId == R.id.peg1) {
                                peg__1.setImageResource(R.drawable.pink_peg);
                                peg__1.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[position * 5] = "7";
                            }
                            if (viewId == R.id.yellow_peg && dropzoneId == R.id.peg1) {
                                peg__1.setImageResource(R.drawable.yellow_peg);
                                peg__1.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[position * 5] = "8";
                            }
                        }
                        // Invalidate the view to force a redraw.
                        v.invalidate();

                        // Breaking out leads to return true, which reports the drop as consumed.
                        break;
                    default:
                        // Any action not listed reports false.
                        return false;
                }
                return true;
            }
        });

        View pegArea2 = convertView.findViewById(R.id.peg2);
        // Same handling as the first slot, for the second slot: codes are written to Game5.pegBoard
        // at position * 5 + 1.
        pegArea2.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                final int action = event.getAction();
                ImageView peg__2 = v.findViewById(R.id.peg2);

                switch (action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        // Make sure we only detect plain text data.
                        return event.getClipDescription()
                                .hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);
                    case DragEvent.ACTION_DRAG_ENTERED:
                        v.invalidate();
                        return true;
                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;
                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    case DragEvent.ACTION_DRAG_ENDED:
                        return true;
                    case DragEvent.ACTION_DROP:
                        // localState holds the reference to the view being dragged.
                        View view = (View) event.getLocalState();
                        int viewId = view.getId();
                        int dropzoneId = v.getId();
                        if(position == currentRow -1) {

                            if (viewId == R.id.grey_peg && dropzoneId == R.id.peg2) {
                                peg__2.setImageResource(R.drawable.grey_peg);
                                peg__2.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position * 5) + 1] = "1";
                            }
                            if (viewId == R.id.red_peg && dropzoneId == R.id.peg2) {
                                peg__2.setImageResource(R.drawable.red_peg);
                                peg__2.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position * 5) + 1] = "2";
                            }
                            if (viewId == R.id.light_green_peg && dropzoneId == R.id.peg2) {
                                peg__2.setImageResource(R.drawable.light_green_peg);
                                peg__2.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position * 5) + 1] = "3";
                            }
                            if (viewId == R.id.orange_peg && dropzoneId == R.id.peg2) {
                                peg__2.setImageResource(R.drawable.orange_peg);
                                peg__2.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position * 5) + 1] = "4";
                            }
                            if (viewId == R.id.blue_peg && dropzoneId == R.id.peg2) {
                                peg__2.setImageResource(R.drawable.blue_peg);
                                peg__2.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position * 5) + 1] = "5";
                            }
                            if (viewId == R.id.dark_green_peg && dropzoneId == R.id.peg2) {
                                peg__2.setImageResource(R.drawable.dark_green_peg);
                                peg__2.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position * 5) + 1] = "6";
                            }
                            if (viewId == R.id.pink_peg && dropzoneId == R.id.peg2) {
                                peg__2.setImageResource(R.drawable.pink_peg);
                                peg__2.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position * 5) + 1] = "7";
                            }
                            if (viewId == R.id.yellow_peg && dropzoneId == R.id.peg2) {
                                peg__2.setImageResource(R.drawable.yellow_peg);
                                peg__2.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position * 5) + 1] = "8";
                            }
                        }
                        // Invalidate the view to force a redraw.
                        v.invalidate();

                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        View pegArea3 = convertView.findViewById(R.id.peg3);
        // Third slot, same handling. Codes are written to Game5.pegBoard at position * 5 + 2; for
        // position 4 that is index 22.
        pegArea3.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                final int action = event.getAction();
                ImageView peg__3 = v.findViewById(R.id.peg3);

                switch (action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        // Make sure we only detect plain text data.
                        return event.getClipDescription()
                                .hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);
                    case DragEvent.ACTION_DRAG_ENTERED:
                        v.invalidate();
                        return true;
                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;
                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    case DragEvent.ACTION_DRAG_ENDED:
                        return true;
                    case DragEvent.ACTION_DROP:
                        // localState holds the reference to the view being dragged.
                        View view = (View) event.getLocalState();
                        int viewId = view.getId();
                        int dropzoneId = v.getId();
                        if(position == currentRow -1) {
                            if (viewId == R.id.grey_peg && dropzoneId == R.id.peg3) {
                                peg__3.setImageResource(R.drawable.grey_peg);
                                peg__3.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position*5)+2] = "1";
                            }
                            if (viewId == R.id.red_peg && dropzoneId == R.id.peg3) {
                                peg__3.setImageResource(R.drawable.red_peg);
                                peg__3.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position * 5) + 2] = "2";

                            }
                            if (viewId == R.id.light_green_peg && dropzoneId == R.id.peg3) {
                                peg__3.setImageResource(R.drawable.light_green_peg);
                                peg__3.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position*5)+2] = "3";
                            }
                            if (viewId == R.id.orange_peg && dropzoneId == R.id.peg3) {
                                peg__3.setImageResource(R.drawable.orange_peg);
                                peg__3.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position*5)+2] = "4";
                            }
                            if (viewId == R.id.blue_peg && dropzoneId == R.id.peg3) {
                                peg__3.setImageResource(R.drawable.blue_peg);
                                peg__3.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position*5)+2] = "5";
                            }
                            if (viewId == R.id.dark_green_peg && dropzoneId == R.id.peg3) {
                                peg__3.setImageResource(R.drawable.dark_green_peg);
                                peg__3.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position*5)+2] = "6";
                            }
                            if (viewId == R.id.pink_peg && dropzoneId == R.id.peg3) {
                                peg__3.setImageResource(R.drawable.pink_peg);
                                peg__3.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position*5)+2] = "7";
                            }
                            if (viewId == R.id.yellow_peg && dropzoneId == R.id.peg3) {
                                peg__3.setImageResource(R.drawable.yellow_peg);
                                peg__3.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position*5)+2] = "8";
                            }
                        }
                        // Invalidate the view to force a redraw.
                        v.invalidate();

                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        View pegArea4 = convertView.findViewById(R.id.peg4);
        // Fourth slot, same handling. Codes are written to Game5.pegBoard at position * 5 + 3; for
        // position 4 that is index 23.
        pegArea4.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                final int action = event.getAction();
                ImageView peg__4 = v.findViewById(R.id.peg4);

                switch (action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        // Make sure we only detect plain text data.
                        return event.getClipDescription()
                                .hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);
                    case DragEvent.ACTION_DRAG_ENTERED:
                        v.invalidate();
                        return true;
                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;
                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    case DragEvent.ACTION_DRAG_ENDED:
                        return true;
                    case DragEvent.ACTION_DROP:
                        // localState holds the reference to the view being dragged.
                        View view = (View) event.getLocalState();
                        int viewId = view.getId();
                        int dropzoneId = v.getId();
                        if(position == currentRow -1) {
                            if (viewId == R.id.grey_peg && dropzoneId == R.id.peg4) {
                                peg__4.setImageResource(R.drawable.grey_peg);
                                peg__4.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position*5)+3] = "1";
                            }
                            if (viewId == R.id.red_peg && dropzoneId == R.id.peg4) {
                                peg__4.setImageResource(R.drawable.red_peg);
                                peg__4.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position*5)+3] = "2";
                            }
                            if (viewId == R.id.light_green_peg && dropzoneId == R.id.peg4) {
                                peg__4.setImageResource(R.drawable.light_green_peg);
                                peg__4.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position*5)+3] = "3";
                            }
                            if (viewId == R.id.orange_peg && dropzoneId == R.id.peg4) {
                                peg__4.setImageResource(R.drawable.orange_peg);
                                peg__4.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position*5)+3] = "4";
                            }
                            if (viewId == R.id.blue_peg && dropzoneId == R.id.peg4) {
                                peg__4.setImageResource(R.drawable.blue_peg);
                                peg__4.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position*5)+3] = "5";
                            }
                            if (viewId == R.id.dark_green_peg && dropzoneId == R.id.peg4) {
                                peg__4.setImageResource(R.drawable.dark_green_peg);
                                peg__4.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position*5)+3] = "6";
                            }
                            if (viewId == R.id.pink_peg && dropzoneId == R.id.peg4) {
                                peg__4.setImageResource(R.drawable.pink_peg);
                                peg__4.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position*5)+3] = "7";
                            }
                            if (viewId == R.id.yellow_peg && dropzoneId == R.id.peg4) {
                                peg__4.setImageResource(R.drawable.yellow_peg);
                                peg__4.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position*5)+3] = "8";
                            }
                        }
                        // Invalidate the view to force a redraw.
                        v.invalidate();

                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        View pegArea5 = convertView.findViewById(R.id.peg5);
        // Fifth slot, same handling. Codes are written to Game5.pegBoard at position * 5 + 4, the
        // last entry of the row; for position 4 that is index 24.
        pegArea5.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                final int action = event.getAction();
                ImageView peg__5 = v.findViewById(R.id.peg5);

                switch (action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        // Make sure we only detect plain text data.
                        return event.getClipDescription()
                                .hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN);
                    case DragEvent.ACTION_DRAG_ENTERED:
                        v.invalidate();
                        return true;
                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;
                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    case DragEvent.ACTION_DRAG_ENDED:
                        return true;
                    case DragEvent.ACTION_DROP:
                        // localState holds the reference to the view being dragged.
                        View view = (View) event.getLocalState();
                        int viewId = view.getId();
                        int dropzoneId = v.getId();
                        if(position == currentRow -1) {
                            if (viewId == R.id.grey_peg && dropzoneId == R.id.peg5) {
                                peg__5.setImageResource(R.drawable.grey_peg);
                                peg__5.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position*5)+4] = "1";
                            }
                            if (viewId == R.id.red_peg && dropzoneId == R.id.peg5) {
                                peg__5.setImageResource(R.drawable.red_peg);
                                peg__5.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position*5)+4] = "2";
                            }
                            if (viewId == R.id.light_green_peg && dropzoneId == R.id.peg5) {
                                peg__5.setImageResource(R.drawable.light_green_peg);
                                peg__5.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position*5)+4] = "3";
                            }
                            if (viewId == R.id.orange_peg && dropzoneId == R.id.peg5) {
                                peg__5.setImageResource(R.drawable.orange_peg);
                                peg__5.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position*5)+4] = "4";
                            }
                            if (viewId == R.id.blue_peg && dropzoneId == R.id.peg5) {
                                peg__5.setImageResource(R.drawable.blue_peg);
                                peg__5.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position*5)+4] = "5";
                            }
                            if (viewId == R.id.dark_green_peg && dropzoneId == R.id.peg5) {
                                peg__5.setImageResource(R.drawable.dark_green_peg);
                                peg__5.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position*5)+4] = "6";
                            }
                            if (viewId == R.id.pink_peg && dropzoneId == R.id.peg5) {
                                peg__5.setImageResource(R.drawable.pink_peg);
                                peg__5.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position*5)+4] = "7";
                            }
                            if (viewId == R.id.yellow_peg && dropzoneId == R.id.peg5) {
                                peg__5.setImageResource(R.drawable.yellow_peg);
                                peg__5.setAdjustViewBounds(true);
                                playPlaceSound();
                                Game5.pegBoard[(position*5)+4] = "8";
                            }
                        }
                        // Invalidate the view to force a redraw.
                        v.invalidate();

                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        // The same view is returned whether it was inflated or recycled. It now carries fresh
        // listeners, which replace any set on it by an earlier bind.
        return convertView;
    }

    /**
     * Maps a stored code to its drawable, from "1" for grey up to "8" for yellow, matching the
     * codes the drop handlers write. Any other string, "0" included, gives nullpeg. A null
     * argument throws NullPointerException, because a switch on a String calls its hashCode.
     */
    private int pegDrawable(String i){
        switch (i){
            case "1": return R.drawable.grey_peg;
            case "2": return R.drawable.red_peg;
            case "3": return R.drawable.light_green_peg;
            case "4": return R.drawable.orange_peg;
            case "5": return R.drawable.blue_peg;
            case "6": return R.drawable.dark_green_peg;
            case "7": return R.drawable.pink_peg;
            case "8": return R.drawable.yellow_peg;
            default: return R.drawable.nullpeg;
        }
    }

    /* Private playTapSound*************************************************************************
     *
     * Recreates the tap sound and plays it during the end-of-game animations
     *
     * *********************************************************************************************
     */
    private void playTapSound(){
        // Both branches end the same way: the old player is released, and a new one is created
        // from the same resource and started, so every call plays from the beginning. A sound that
        // is still playing is stopped first.
        if (released) return;
        if(!tapSound.isPlaying()){
            tapSound.release();
            tapSound = MediaPlayer.create(context, R.raw.click);
            tapSound.start();

        }else{
            tapSound.stop();
            tapSound.release();
            tapSound = MediaPlayer.create(context, R.raw.click);
            tapSound.start();
        }
    }

    /* Private playLoseSound*************************************************************************
     *
     * Recreates the sound and plays it when a complete row is checked
     *
     * **********************************************************************************************
     */
    private void playLoseSound(){
        // Same recreate-and-start pattern as playTapSound, except that a sound still playing is
        // paused, not stopped, before it is released.
        if (released) return;
        if(!loseSound.isPlaying()){
            loseSound.release();
            loseSound = MediaPlayer.create(context, R.raw.reveal_peg);
            loseSound.start();

        }else{
            loseSound.pause();
            loseSound.release();
            loseSound = MediaPlayer.create(context, R.raw.reveal_peg);
            loseSound.start();
        }
    }

    /* Private playPlaceSound************************************************************************
     *
     * Recreates the sound and plays it on drop of peg onto AdapterView
     *
     * **********************************************************************************************
     */
    private void playPlaceSound(){
        // Runs on every successful drop, so quick drops in a row cut off the previous place sound
        // and start it again.
        if (released) return;
        if(!placeSound.isPlaying()){
            placeSound.release();
            placeSound = MediaPlayer.create(context, R.raw.place_peg);
            placeSound.start();

        }else{
            placeSound.stop();
            placeSound.release();
            placeSound = MediaPlayer.create(context, R.raw.place_peg);
            placeSound.start();
        }
    }

    /* Private playFlipSound*************************************************************************
     *
     * Recreates the sound and plays it on reveal of hint peg onto AdapterView view
     *
     * **********************************************************************************************
     */
    private void playFlipSound(){
        // Runs for each revealed hint. Reveals come 200 ms apart, so a flip still playing is
        // restarted.
        if (released) return;
        if(!flipSound.isPlaying()){
            flipSound.release();
            flipSound = MediaPlayer.create(context, R.raw.reveal_peg_flip);
            flipSound.start();

        }else{
            flipSound.stop();
            flipSound.release();
            flipSound = MediaPlayer.create(context, R.raw.reveal_peg_flip);
            flipSound.start();
        }
    }

    /* Private playWinSound**************************************************************************
     *
     * Recreates the sound and plays it on a correct answer
     *
     * *********************************************************************************************
     */
    private void playWinSound(){
        // Runs once for each winning check, right after the rows are rebound.
        if (released) return;
        if(!winSound.isPlaying()){
            winSound.release();
            winSound = MediaPlayer.create(context, R.raw.win_game);
            winSound.start();

        }else{
            winSound.stop();
            winSound.release();
            winSound = MediaPlayer.create(context, R.raw.win_game);
            winSound.start();
        }
    }

}
