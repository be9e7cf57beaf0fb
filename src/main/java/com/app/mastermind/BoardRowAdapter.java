/*
 * Binds each six-peg row of the board to a row layout and lets the player fill the active row by
 * dragging palette pegs onto its six code slots. The board array holds six strings per row at
 * index position * 6 + slot, and getView turns each one into a peg image. A drop on the active row
 * writes the chosen digit into Game6.pegBoard. currentRow and status are shared with
 * RowClickListener through the static accessors and decide which row shows its submit button. Five
 * media players give the sound cues, and after releaseSounds every restart call returns at once.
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

public class BoardRowAdapter extends BaseAdapter {

    /**
     * Static, so each new adapter overwrites it with the inflater from its own context; getView
     * uses it only when no recycled row view is passed in.
     */
    private static LayoutInflater inflater;
    /**
     * Compared with "Play" in getView; RowClickListener sets it to "Win" or "Lost" through
     * setStatus, and any value other than "Play" hides the submit buttons and the palette on the
     * next bind.
     */
    private String status = "Play";
    /**
     * Counts rows from the bottom: it starts at the row count, so the last position is active
     * first. Example: a 60-entry Game6.pegBoard gives 10, making position 9 active; each scored
     * non-winning guess lowers it by one, and a miss while it is 1 (position 0) ends the game.
     */
    private int currentRow = Game6.pegBoard.length / 6 ;
    /**
     * The Game6 activity passed to the constructor; it creates the players and is handed out
     * through getContext for animations and toasts.
     */
    private final Context context;
    /**
     * Six entries per row, "1" to "8" for a placed peg and "0" for an empty slot; read by getView
     * and, through getBoard, by RowClickListener's scoring.
     */
    private final String[] board;

    /**
     * Each restart call releases the player in its field and stores a freshly created one, so
     * these references change during play.
     */
    private MediaPlayer tickSound;
    private MediaPlayer dropSound;
    private MediaPlayer flipSound;
    private MediaPlayer revealSound;
    private MediaPlayer alarmSound;
    /** Set once the players are released; no sound plays after that. */
    private boolean released;
    /**
     * Feedback images used by RowClickListener and the PegFlip runnables: index 0 is shown for a
     * "w" mark, index 1 for a "b" mark and for all six pegs on a win.
     */
    int[] pegDrawables;


    /**
     * Creates all five players up front, so the restart methods and releaseSounds always find a
     * player in each field; board and pegDrawables are stored as the same array references the
     * caller passed.
     */
    BoardRowAdapter(Game6 board_grid, String[] board, int[] pegDrawables) {
        this.board = board;
        context=board_grid;
        flipSound = MediaPlayer.create(context, R.raw.flipsound);
        dropSound = MediaPlayer.create(context, R.raw.dropsound);
        tickSound = MediaPlayer.create(context, R.raw.tick);
        revealSound = MediaPlayer.create(context, R.raw.reveal);
        alarmSound = MediaPlayer.create(context, R.raw.alarm);
        this.pegDrawables = pegDrawables;


        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Frees the players when Game6 is destroyed. Hint reveals and animations still pending then
     * play no sound.
     */
    void releaseSounds() {
        // The flag goes up before the releases so that a later restart call returns before it
        // calls isPlaying on a released player, which MediaPlayer rejects with an
        // IllegalStateException.
        released = true;
        tickSound.release();
        dropSound.release();
        flipSound.release();
        revealSound.release();
        alarmSound.release();
    }

    // Accessors used by the row click listener and its runnables
    static Context getContext(BoardRowAdapter adapter) {
        return adapter.context;
    }

    /**
     * The active row is position currentRow - 1; a value outside 1 to the row count leaves no row
     * matching in getView.
     */
    static int getCurrentRow(BoardRowAdapter adapter) {
        return adapter.currentRow;
    }

    static String[] getBoard(BoardRowAdapter adapter) {
        return adapter.board;
    }

    /**
     * Setting the status does not rebind by itself; the change shows only after
     * notifyDataSetChanged, which RowClickListener calls after each change.
     */
    static void setStatus(BoardRowAdapter adapter, String status) {
        adapter.status = status;
    }

    static void setCurrentRow(BoardRowAdapter adapter, int currentRow) {
        adapter.currentRow = currentRow;
    }

    /**
     * Each play method hands over to a private restart method, so a cue always starts from its
     * beginning even while the same cue is still sounding.
     */
    static void playTickSound(BoardRowAdapter adapter) {
        adapter.restartTickSound();
    }

    static void playDropSound(BoardRowAdapter adapter) {
        adapter.restartDropSound();
    }

    static void playRevealSound(BoardRowAdapter adapter) {
        adapter.restartRevealSound();
    }

    static void playAlarmSound(BoardRowAdapter adapter) {
        adapter.restartAlarmSound();
    }

    /**
     * Both branches release the current player and start a new one; the playing branch stops it
     * first. The win and lose banners call this every 400 ms, so a tick still sounding is cut off
     * and started again.
     */
    private void restartTickSound() {
        if (released) return;
        if (tickSound.isPlaying() == false) {
            tickSound.release();
            tickSound = MediaPlayer.create(context, R.raw.tick);
            tickSound.start();
        }
        else {
            tickSound.stop();
            tickSound.release();
            tickSound = MediaPlayer.create(context, R.raw.tick);
            tickSound.start();
        }
    }

    /**
     * Same release-and-recreate pattern as the tick, except a playing player is paused rather than
     * stopped before release. RowClickListener plays it once for each complete row submitted.
     */
    private void restartDropSound() {
        if (released) return;
        if (dropSound.isPlaying() == false) {
            dropSound.release();
            dropSound = MediaPlayer.create(context, R.raw.dropsound);
            dropSound.start();
        }
        else {
            dropSound.pause();
            dropSound.release();
            dropSound = MediaPlayer.create(context, R.raw.dropsound);
            dropSound.start();  }
    }

    /**
     * Played by the drop handlers after each accepted peg drop; a second drop while it still
     * sounds restarts it from the start.
     */
    private void restartFlipSound() {
        if (released) return;
        if (flipSound.isPlaying() == false) {
            flipSound.release();
            flipSound = MediaPlayer.create(context, R.raw.flipsound);
            flipSound.start();
        }
        else {
            flipSound.stop();
            flipSound.release();
            flipSound = MediaPlayer.create(context, R.raw.flipsound);
            flipSound.start();
        }
    }

    /**
     * Played by each PegFlip runnable that shows a "w" or "b" peg; those runs are 200 ms apart, so
     * a reveal still sounding is restarted by the next one.
     */
    private void restartRevealSound() {
        if (released) return;
        if (revealSound.isPlaying() == false) {
            revealSound.release();
            revealSound = MediaPlayer.create(context, R.raw.reveal);
            revealSound.start();
        }
        else {
            revealSound.stop();
            revealSound.release();
            revealSound = MediaPlayer.create(context, R.raw.reveal);
            revealSound.start();
        }
    }

    /**
     * Played once, when a submitted row matches all six secret pegs.
     */
    private void restartAlarmSound() {
        if (released) return;
        if (alarmSound.isPlaying() == false) {
            alarmSound.release();
            alarmSound = MediaPlayer.create(context, R.raw.alarm);
            alarmSound.start();
        }
        else {
            alarmSound.stop();
            alarmSound.release();
            alarmSound = MediaPlayer.create(context, R.raw.alarm);
            alarmSound.start();
        }
    }

     @Override

    public int getCount() {
        // Integer division, so a board length that is not a multiple of six drops the partial row
        // at the end; e.g. 62 entries give 10 rows.
        return (board.length / 6);
    }

    /**
     * View references for one bind of one row; getView fills a new holder each time and passes it
     * to that row's RowClickListener, whose runnables later set the feedback images through it.
     */
    public static class RowHolder {

        Button submitButton;
        ImageView codeSlot0;
        ImageView codeSlot1;
        ImageView codeSlot2;
        ImageView codeSlot3;
        ImageView codeSlot4;
        ImageView codeSlot5;
        /**
         * The feedback views are only looked up in getView; their images are set by
         * RowClickListener and the PegFlip runnables, so a row view keeps whatever image the
         * layout or a runnable last gave it.
         */
        ImageView feedbackPeg0;
        ImageView feedbackPeg1;
        ImageView feedbackPeg2;
        ImageView feedbackPeg3;
        ImageView feedbackPeg4;
        ImageView feedbackPeg5;
        }

    @Override
    public Object getItem(int i) {
        // No item object is kept; the position serves as both item and id, and getView reads board
        // directly by position.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    /**
     * "1" to "8" map to peg01 to peg08; anything else, including "0" for an empty slot, falls to
     * peg00. A null entry throws a NullPointerException, as any switch on a null String does.
     */
    private int getPegDrawable(String pegValue) {
        switch (pegValue) {
            case "1":
                return R.drawable.peg01;
            case "2":
                return R.drawable.peg02;
            case "3":
                return R.drawable.peg03;
            case "4":
                return R.drawable.peg04;
            case "5":
                return R.drawable.peg05;
            case "6":
                return R.drawable.peg06;
            case "7":
                return R.drawable.peg07;
            case "8":
                return R.drawable.peg08;
            default:
                return R.drawable.peg00;
        }
    }

    /**
     * Rebuilds the whole row on every call: it sizes it, sets the submit visibility, attaches a
     * new click listener and six drag listeners, and draws the six code slots from board.
     */
    @Override
    public View getView(final int position, View row, ViewGroup viewGroup) {


        // A new holder on every bind, not one cached on the row, so a recycled view gets holder
        // fields that point at its current children.
        final BoardRowAdapter.RowHolder holder = new BoardRowAdapter.RowHolder();


        if (row == null)
        {
            // Inflating with the parent but attachToRoot false gives the row layout params
            // generated by the parent, so getLayoutParams below does not return null on a first
            // bind.
            row = inflater.inflate(R.layout.row, viewGroup, false);


        }

        // Height and width are read from Game6.rowHeight and Game6.rowWidth on every bind, so a
        // recycled row also picks up changed values.
        ViewGroup.LayoutParams params = row.getLayoutParams();
        params.height = Game6.rowHeight;
        params.width = Game6.rowWidth;
        row.setLayoutParams(params);
        row.invalidate();

        holder.submitButton = row.findViewById(R.id.Submit00);
        // Hidden first on every bind so that a recycled row that was once active does not keep its
        // button.
        holder.submitButton.setVisibility(View.INVISIBLE);

        holder.feedbackPeg0 = row.findViewById(R.id.fbp00);
        holder.feedbackPeg1 = row.findViewById(R.id.fbp01);
        holder.feedbackPeg2 = row.findViewById(R.id.fbp02);
        holder.feedbackPeg3 = row.findViewById(R.id.fbp03);
        holder.feedbackPeg4 = row.findViewById(R.id.fbp04);
        holder.feedbackPeg5 = row.findViewById(R.id.fbp05);

        // The button and Game6.playControls become visible only while playing and only for the
        // active row. Once status leaves "Play", both are hidden on every bind.
        if (status.equals("Play")) {
            // Example: with currentRow 7, only the row at position 6 shows the button.
            if (position == (currentRow-1)) {
                holder.submitButton.setVisibility(View.VISIBLE);
                Game6.playControls.setVisibility(View.VISIBLE);
            }
        }
        else {
            Game6.playControls.setVisibility(View.INVISIBLE);
            holder.submitButton.setVisibility(View.INVISIBLE);

        }

        // A new listener replaces the old one on every bind, so a click always scores this bind's
        // position and fills this bind's holder.
        holder.submitButton.setOnClickListener(new RowClickListener(this, position, holder));

        holder.codeSlot0 = row.findViewById(R.id.CS00);
        holder.codeSlot1 = row.findViewById(R.id.CS01);
        holder.codeSlot2 = row.findViewById(R.id.CS02);
        holder.codeSlot3 = row.findViewById(R.id.CS03);
        holder.codeSlot4 = row.findViewById(R.id.CS04);
        holder.codeSlot5 = row.findViewById(R.id.CS05);

        // Slot k of this row reads board[position * 6 + k]; e.g. position 2 reads indices 12 to
        // 17.
        holder.codeSlot0.setImageResource(getPegDrawable(board[position * 6]));
        holder.codeSlot1.setImageResource(getPegDrawable(board[position * 6 + 1]));
        holder.codeSlot2.setImageResource(getPegDrawable(board[position * 6 + 2]));
        holder.codeSlot3.setImageResource(getPegDrawable(board[position * 6 + 3]));
        holder.codeSlot4.setImageResource(getPegDrawable(board[position * 6 + 4]));
        holder.codeSlot5.setImageResource(getPegDrawable(board[position * 6 + 5]));

        // All six slot listeners share this shape: they join a drag only if its clip carries plain
        // text, and on a drop they take a palette peg only while this row is the active one.
        row.findViewById(R.id.CS00).setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {

                final int event_action = event.getAction();

                // On an ImageView, findViewById can only return the view itself, so cs0 is v here.
                ImageView cs0 = v.findViewById(R.id.CS00);

                switch (event_action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        // Returning false opts this slot out of the rest of that drag, so it
                        // receives no enter or drop events for a clip without plain text.
                        if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            return true;
                        } else {
                            return false;
                        }
                    // Location updates keep arriving while the drag hovers over this slot; nothing
                    // here tracks the position.
                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;
                    case DragEvent.ACTION_DRAG_ENTERED:
                        // Only redraws; the slot's image changes only on a drop.
                        v.invalidate();
                        return true;
                    case DragEvent.ACTION_DROP:

                        // The drag's local state must be the dragged View, whose id tells which
                        // palette peg it was; a null local state throws NullPointerException and a
                        // non-View throws ClassCastException.
                        int sourceId = ((View) event.getLocalState()).getId();
                        // v is the CS00 view this listener is set on, so destinationId always
                        // equals R.id.CS00 and each check below turns on sourceId alone.
                        int destinationId = v.getId();
                        // A drop on any other row changes no state and plays no sound, yet still
                        // reaches the invalidate and the true result below.
                        if (position == (currentRow-1)) {
                            // Source ids pb01 to pb08 set peg01 to peg08 and write "1" to "8" at
                            // this slot's index in Game6.pegBoard. An unknown source id changes
                            // nothing, and a drop on a filled slot overwrites it.
                            if (sourceId == R.id.pb01 && destinationId == R.id.CS00) {
                                cs0.setImageResource(R.drawable.peg01);
                                cs0.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6] = "1";

                            }
                            if (sourceId == R.id.pb02 && destinationId == R.id.CS00) {
                                cs0.setImageResource(R.drawable.peg02);
                                cs0.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6] = "2";

                            }
                            if (sourceId == R.id.pb03 && destinationId == R.id.CS00) {
                                cs0.setImageResource(R.drawable.peg03);
                                cs0.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6] = "3";
                            }
                            if (sourceId == R.id.pb04 && destinationId == R.id.CS00) {
                                cs0.setImageResource(R.drawable.peg04);
                                cs0.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6] = "4";
                            }
                            if (sourceId == R.id.pb05 && destinationId == R.id.CS00) {
                                cs0.setImageResource(R.drawable.peg05);
                                cs0.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6] = "5";
                            }
                            if (sourceId == R.id.pb06 && destinationId == R.id.CS00) {
                                cs0.setImageResource(R.drawable.peg06);
                                cs0.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6] = "6";
                            }
                            if (sourceId == R.id.pb07 && destinationId == R.id.CS00) {
                                cs0.setImageResource(R.drawable.peg07);
                                cs0.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6] = "7";
                            }
                            if (sourceId == R.id.pb08 && destinationId == R.id.CS00) {
                                cs0.setImageResource(R.drawable.peg08);
                                cs0.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6] = "8";
                            }
                        }

                        // Runs for every drop, accepted or not; the break leads to the final
                        // return true, which reports the drop as handled.
                        v.invalidate();

                        break;

                    case DragEvent.ACTION_DRAG_ENDED:
                        // Each slot is sent the end of every drag it opted into at the start.
                        return (true);
                    // No highlight is added on entry, so leaving the slot needs no cleanup.
                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    // Any other action is reported as not handled.
                    default:
                        return false;
                }


                // Reached only through the drop case's break; every other case returns directly.
                return true;
            }
        });


        // peg slot 1
        row.findViewById(R.id.CS01).setOnDragListener(new View.OnDragListener() {
            // Slot 1 listener: the same flow as slot 0, writing index position * 6 + 1.
            @Override
            public boolean onDrag(View v, DragEvent event) {


                final int event_action = event.getAction();

                // As in slot 0, this lookup returns v itself.
                ImageView cs1 = v.findViewById(R.id.CS01);


                switch (event_action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            return true;
                        } else {
                            return false;
                        }
                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;
                    case DragEvent.ACTION_DRAG_ENTERED:
                        v.invalidate();
                        return true;
                    case DragEvent.ACTION_DROP:

                        int sourceId = ((View) event.getLocalState()).getId();
                        int destinationId = v.getId();
                        // position is the one captured at this bind; because each bind sets a new
                        // listener, a recycled row compares its current position, not an old one.
                        if (position == (currentRow-1)) {
                            // Example: a drop of pb01 on the row at position 3 shows peg01 and
                            // writes "1" to Game6.pegBoard[19].
                            if (sourceId == R.id.pb01 && destinationId == R.id.CS01) {
                                cs1.setImageResource(R.drawable.peg01);
                                cs1.setAdjustViewBounds(true);
                                restartFlipSound();
                                // Only Game6.pegBoard is written here; board is read for this
                                // slot's image again only on the next getView.
                                Game6.pegBoard[position * 6 + 1] = "1";

                            }
                            if (sourceId == R.id.pb02 && destinationId == R.id.CS01) {
                                cs1.setImageResource(R.drawable.peg02);
                                cs1.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 1] = "2";

                            }
                            if (sourceId == R.id.pb03 && destinationId == R.id.CS01) {
                                cs1.setImageResource(R.drawable.peg03);
                                cs1.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 1] = "3";
                            }
                            if (sourceId == R.id.pb04 && destinationId == R.id.CS01) {
                                cs1.setImageResource(R.drawable.peg04);
                                cs1.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 1] = "4";
                            }
                            if (sourceId == R.id.pb05 && destinationId == R.id.CS01) {
                                cs1.setImageResource(R.drawable.peg05);
                                cs1.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 1] = "5";
                            }
                            if (sourceId == R.id.pb06 && destinationId == R.id.CS01) {
                                cs1.setImageResource(R.drawable.peg06);
                                cs1.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 1] = "6";
                            }
                            if (sourceId == R.id.pb07 && destinationId == R.id.CS01) {
                                cs1.setImageResource(R.drawable.peg07);
                                cs1.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 1] = "7";
                            }
                            if (sourceId == R.id.pb08 && destinationId == R.id.CS01) {
                                cs1.setImageResource(R.drawable.peg08);
                                cs1.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 1] = "8";
                            }
                        }

                        // Redraws the slot so that any image set above shows at once.
                        v.invalidate();

                        break;

                    case DragEvent.ACTION_DRAG_ENDED:
                        return (true);
                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    default:
                        return false;
                }


                return true;
            }
        });

        // peg slot 2
        row.findViewById(R.id.CS02).setOnDragListener(new View.OnDragListener() {
            // Slot 2 listener; each accepted drop replaces the slot image, plays the flip sound
            // and stores the digit, in that order.
            @Override
            public boolean onDrag(View v, DragEvent event) {


                final int event_action = event.getAction();

                ImageView cs2 = v.findViewById(R.id.CS02);

                switch (event_action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            return true;
                        } else {
                            // A drag whose clip lacks plain text gets false here, so this slot
                            // sees no DRAG_ENTERED or DROP for it either.
                            return false;
                        }
                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;
                    case DragEvent.ACTION_DRAG_ENTERED:
                        v.invalidate();
                        return true;
                    case DragEvent.ACTION_DROP:

                        int sourceId = ((View) event.getLocalState()).getId();
                        int destinationId = v.getId();
                       // Example: with currentRow 5, a drop lands only on the row at position 4,
                       // writing index 4 * 6 + 2 = 26.
                       if (position == (currentRow-1)) {
                           if (sourceId == R.id.pb01 && destinationId == R.id.CS02) {
                               cs2.setImageResource(R.drawable.peg01);
                               cs2.setAdjustViewBounds(true);
                               // After releaseSounds this call returns at once, but the image and
                               // the board entry still change.
                               restartFlipSound();
                               Game6.pegBoard[position * 6 + 2] = "1";

                           }
                           if (sourceId == R.id.pb02 && destinationId == R.id.CS02) {
                               cs2.setImageResource(R.drawable.peg02);
                               cs2.setAdjustViewBounds(true);
                               restartFlipSound();
                               Game6.pegBoard[position * 6 + 2] = "2";

                           }
                           if (sourceId == R.id.pb03 && destinationId == R.id.CS02) {
                               cs2.setImageResource(R.drawable.peg03);
                               cs2.setAdjustViewBounds(true);
                               restartFlipSound();
                               Game6.pegBoard[position * 6 + 2] = "3";
                           }
                           if (sourceId == R.id.pb04 && destinationId == R.id.CS02) {
                               cs2.setImageResource(R.drawable.peg04);
                               cs2.setAdjustViewBounds(true);
                               restartFlipSound();
                               Game6.pegBoard[position * 6 + 2] = "4";
                           }
                           if (sourceId == R.id.pb05 && destinationId == R.id.CS02) {
                               cs2.setImageResource(R.drawable.peg05);
                               cs2.setAdjustViewBounds(true);
                               restartFlipSound();
                               Game6.pegBoard[position * 6 + 2] = "5";
                           }
                           if (sourceId == R.id.pb06 && destinationId == R.id.CS02) {
                               cs2.setImageResource(R.drawable.peg06);
                               cs2.setAdjustViewBounds(true);
                               restartFlipSound();
                               Game6.pegBoard[position * 6 + 2] = "6";
                           }
                           if (sourceId == R.id.pb07 && destinationId == R.id.CS02) {
                               cs2.setImageResource(R.drawable.peg07);
                               cs2.setAdjustViewBounds(true);
                               restartFlipSound();
                               Game6.pegBoard[position * 6 + 2] = "7";
                           }
                           if (sourceId == R.id.pb08 && destinationId == R.id.CS02) {
                               cs2.setImageResource(R.drawable.peg08);
                               cs2.setAdjustViewBounds(true);
                               restartFlipSound();
                               Game6.pegBoard[position * 6 + 2] = "8";
                           }
                       }
                        // Redraws whether or not the drop was accepted.
                        v.invalidate();

                        break;

                    case DragEvent.ACTION_DRAG_ENDED:
                        return (true);
                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    default:
                        return false;
                }


                return true;
            }
        });

        // peg slot 3
        row.findViewById(R.id.CS03).setOnDragListener(new View.OnDragListener() {
            // Slot 3 listener: it accepts source ids pb01 to pb08 only, so a dragged View with any
            // other id is ignored.
            @Override
            public boolean onDrag(View v, DragEvent event) {


                final int event_action = event.getAction();

                ImageView cs3 = v.findViewById(R.id.CS03);


                switch (event_action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            return true;
                        } else {
                            return false;
                        }
                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;
                    case DragEvent.ACTION_DRAG_ENTERED:
                        v.invalidate();
                        return true;
                    case DragEvent.ACTION_DROP:

                        int sourceId = ((View) event.getLocalState()).getId();
                        int destinationId = v.getId();
                        // Example: the row at position 5 writes index 5 * 6 + 3 = 33.
                        if (position == (currentRow-1)) {
                            if (sourceId == R.id.pb01 && destinationId == R.id.CS03) {
                                // setAdjustViewBounds(true) lets the ImageView fit its bounds to
                                // the drawable's aspect ratio.
                                cs3.setImageResource(R.drawable.peg01);
                                cs3.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 3] = "1";

                            }
                            if (sourceId == R.id.pb02 && destinationId == R.id.CS03) {
                                cs3.setImageResource(R.drawable.peg02);
                                cs3.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 3] = "2";

                            }
                            if (sourceId == R.id.pb03 && destinationId == R.id.CS03) {
                                cs3.setImageResource(R.drawable.peg03);
                                cs3.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 3] = "3";
                            }
                            if (sourceId == R.id.pb04 && destinationId == R.id.CS03) {
                                cs3.setImageResource(R.drawable.peg04);
                                cs3.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 3] = "4";
                            }
                            if (sourceId == R.id.pb05 && destinationId == R.id.CS03) {
                                cs3.setImageResource(R.drawable.peg05);
                                cs3.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 3] = "5";
                            }
                            if (sourceId == R.id.pb06 && destinationId == R.id.CS03) {
                                cs3.setImageResource(R.drawable.peg06);
                                cs3.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 3] = "6";
                            }
                            if (sourceId == R.id.pb07 && destinationId == R.id.CS03) {
                                cs3.setImageResource(R.drawable.peg07);
                                cs3.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 3] = "7";
                            }
                            if (sourceId == R.id.pb08 && destinationId == R.id.CS03) {
                                cs3.setImageResource(R.drawable.peg08);
                                cs3.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 3] = "8";
                            }
                        }
                        // Runs for accepted and rejected drops alike.
                        v.invalidate();

                        break;

                    case DragEvent.ACTION_DRAG_ENDED:
                        return (true);
                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    default:
                        return false;
                }


                return true;
            }
        });

        // peg slot 4
        row.findViewById(R.id.CS04).setOnDragListener(new View.OnDragListener() {
            // Slot 4 listener, with the same drag-start filter and active-row test as the other
            // slots.
            @Override
            public boolean onDrag(View v, DragEvent event) {


                final int event_action = event.getAction();

                ImageView cs4 = v.findViewById(R.id.CS04);

                switch (event_action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            return true;
                        } else {
                            return false;
                        }
                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;
                    case DragEvent.ACTION_DRAG_ENTERED:
                        v.invalidate();
                        return true;
                    case DragEvent.ACTION_DROP:

                        int sourceId = ((View) event.getLocalState()).getId();
                        int destinationId = v.getId();
                        // Example: on a 10-row board the first active row, position 9, writes
                        // index 9 * 6 + 4 = 58.
                        if (position == (currentRow-1)) {
                            // The checks are separate ifs, not else-ifs; since sourceId holds one
                            // id, at most one of them matches.
                            if (sourceId == R.id.pb01 && destinationId == R.id.CS04) {
                                cs4.setImageResource(R.drawable.peg01);
                                cs4.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 4] = "1";

                            }
                            if (sourceId == R.id.pb02 && destinationId == R.id.CS04) {
                                cs4.setImageResource(R.drawable.peg02);
                                cs4.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 4] = "2";

                            }
                            if (sourceId == R.id.pb03 && destinationId == R.id.CS04) {
                                cs4.setImageResource(R.drawable.peg03);
                                cs4.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 4] = "3";
                            }
                            if (sourceId == R.id.pb04 && destinationId == R.id.CS04) {
                                cs4.setImageResource(R.drawable.peg04);
                                cs4.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 4] = "4";
                            }
                            if (sourceId == R.id.pb05 && destinationId == R.id.CS04) {
                                cs4.setImageResource(R.drawable.peg05);
                                cs4.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 4] = "5";
                            }
                            if (sourceId == R.id.pb06 && destinationId == R.id.CS04) {
                                cs4.setImageResource(R.drawable.peg06);
                                cs4.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 4] = "6";
                            }
                            if (sourceId == R.id.pb07 && destinationId == R.id.CS04) {
                                cs4.setImageResource(R.drawable.peg07);
                                cs4.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 4] = "7";
                            }
                            if (sourceId == R.id.pb08 && destinationId == R.id.CS04) {
                                cs4.setImageResource(R.drawable.peg08);
                                cs4.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 4] = "8";
                            }
                        }
                        // Redraws the slot after the drop whatever the outcome.
                        v.invalidate();

                        break;

                    case DragEvent.ACTION_DRAG_ENDED:
                        return (true);
                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    default:
                        return false;
                }


                return true;
            }
        });

        // peg slot 5
        row.findViewById(R.id.CS05).setOnDragListener(new View.OnDragListener() {
            // Slot 5 listener, the last of the row; together the six listeners cover indices
            // position * 6 to position * 6 + 5.
            @Override
            public boolean onDrag(View v, DragEvent event) {


                final int event_action = event.getAction();

                ImageView cs5 = v.findViewById(R.id.CS05);

                switch (event_action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            return true;
                        } else {
                            return false;
                        }
                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;
                    case DragEvent.ACTION_DRAG_ENTERED:
                        v.invalidate();
                        return true;
                    case DragEvent.ACTION_DROP:

                        int sourceId = ((View) event.getLocalState()).getId();
                        int destinationId = v.getId();
                        // Example: position 9 writes index 59, the last entry of a 60-entry board.
                        if (position == (currentRow-1)) {
                            if (sourceId == R.id.pb01 && destinationId == R.id.CS05) {
                                cs5.setImageResource(R.drawable.peg01);
                                cs5.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 5] = "1";

                            }
                            if (sourceId == R.id.pb02 && destinationId == R.id.CS05) {
                                cs5.setImageResource(R.drawable.peg02);
                                cs5.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 5] = "2";

                            }
                            if (sourceId == R.id.pb03 && destinationId == R.id.CS05) {
                                cs5.setImageResource(R.drawable.peg03);
                                cs5.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 5] = "3";
                            }
                            if (sourceId == R.id.pb04 && destinationId == R.id.CS05) {
                                cs5.setImageResource(R.drawable.peg04);
                                cs5.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 5] = "4";
                            }
                            if (sourceId == R.id.pb05 && destinationId == R.id.CS05) {
                                cs5.setImageResource(R.drawable.peg05);
                                cs5.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 5] = "5";
                            }
                            if (sourceId == R.id.pb06 && destinationId == R.id.CS05) {
                                cs5.setImageResource(R.drawable.peg06);
                                cs5.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 5] = "6";
                            }
                            if (sourceId == R.id.pb07 && destinationId == R.id.CS05) {
                                cs5.setImageResource(R.drawable.peg07);
                                cs5.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 5] = "7";
                            }
                            if (sourceId == R.id.pb08 && destinationId == R.id.CS05) {
                                cs5.setImageResource(R.drawable.peg08);
                                cs5.setAdjustViewBounds(true);
                                restartFlipSound();
                                Game6.pegBoard[position * 6 + 5] = "8";
                            }
                        }
                        // Redraws the slot after any drop, as the other five slots do.
                        v.invalidate();

                        break;

                    case DragEvent.ACTION_DRAG_ENDED:
                        return (true);
                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    default:
                        return false;
                }


                return true;
            }
        });




        // The same view is returned whether it was inflated or recycled, now carrying listeners
        // bound to this position.
        return row;

    }


}
