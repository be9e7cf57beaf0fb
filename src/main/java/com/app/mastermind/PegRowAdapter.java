/*
 * Feeds a ListView with the rows of a seven-slot code-guessing board kept flat in a string array,
 * seven codes per row, drawn as hexagons beside seven feedback marks and a check button. getView
 * shows the check button only on the active row while the mode is "Play". It gives each peg slot a
 * drag listener that, on the active row only, turns a dropped view with id hex1 to hex8 into a
 * code "1" to "8" in Game7.pegBoard. PegRowClickListener reads the codes back, moves currentRow
 * and mode, and plays sounds through the trigger methods. Every play builds a fresh MediaPlayer
 * until releaseSounds silences them.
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
 * Each list item is one guess row cut from pegCodes in blocks of seven, and items and ids are just
 * row positions, so every lookup in this class and in PegRowClickListener goes through position
 * arithmetic such as position * 7 + k.
 */
public class PegRowAdapter extends BaseAdapter // to build the main table
{
    /**
     * Any value other than "Play" hides the check button and the play controls on every row.
     * PegRowClickListener sets "Win" or "Lost" when a game ends.
     */
    private String mode = "Play";
    /**
     * Rows count down from the bottom, so the last list item is active first. For example, 70
     * codes give 10 rows and row index 9 is active. PegRowClickListener lowers this by one after each
     * wrong guess.
     */
    private int currentRow = Game7.pegBoard.length / 7;
    /**
     * Index 0 is the icon for a right color in the wrong place ("w"). Index 1 is the icon for a
     * right color in the right place ("b"). PegRowClickListener and the RevealPeg tasks read it
     * directly.
     */
    int[] feedbackIcons;

    /**
     * Flat board codes, seven per row: row r owns indices 7r to 7r+6, where "0" marks an empty
     * slot and "1" to "8" a color. getView draws from this array and PegRowClickListener scores
     * from it, while the drop listeners write their codes into Game7.pegBoard.
     */
    private final String[] pegCodes;
    /**
     * The Game7 activity given to the constructor; it is used again to recreate sound players,
     * load animations and show toasts.
     */
    private final Context context;

    /**
     * Static, so all adapters share one inflater and each constructor call replaces it with one
     * from its own context; getView depends on a constructor having run first.
     */
    private static LayoutInflater inflater = null;

    /**
     * These five players start as the constructor's instances and are replaced on every play.
     * Click plays on each accepted drop, peg on each complete check, drop with each secret peg
     * reveal, lose with each feedback mark, and hint once on a win.
     */
    private MediaPlayer clickSound;
    private MediaPlayer pegSound;

    private MediaPlayer dropSound;
    private MediaPlayer loseSound;
    private MediaPlayer hintSound;
    /** Set once the players are released; no sound plays after that. */
    private boolean released;

    /**
     * Creates all five players up front, so releaseSounds can release every field even if that
     * sound never played. game7 serves both as the resource context for the players and as the
     * stored context.
     */
    PegRowAdapter(Game7 game7, String[] pegCodes, int[] feedbackIcons) {
        this.pegCodes = pegCodes;
        context = game7;
        clickSound = MediaPlayer.create(game7, R.raw.sound_tick);
        pegSound = MediaPlayer.create(game7, R.raw.sound_key_click);

        dropSound = MediaPlayer.create(game7, R.raw.sound_pegdown);
        loseSound = MediaPlayer.create(game7, R.raw.sound_no);
        hintSound = MediaPlayer.create(game7, R.raw.sound_peg);

        this.feedbackIcons = feedbackIcons;

        // The inflater comes from the LAYOUT_INFLATER_SERVICE system service of this context;
        // because the field is static, the adapter built last decides which context inflates rows.
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Frees the players when Game7 is destroyed. Hint reveals and animations still pending then
     * play no sound.
     */
    void releaseSounds() {
        // The flag is set first, so any play method called after this returns at once instead of
        // reaching a released player.
        released = true;
        clickSound.release();
        pegSound.release();
        dropSound.release();
        loseSound.release();
        hintSound.release();
    }

    Context getContext() {
        return context;
    }

    int getCurrentRow() {
        return currentRow;
    }

    /**
     * Returns the live array rather than a copy, so PegRowClickListener scores the codes as they
     * stand at the moment of the tap.
     */
    String[] getPegCodes() {
        return pegCodes;
    }

    /**
     * Does not rebind by itself; PegRowClickListener follows it with notifyDataSetChanged so
     * getView applies the new check button and controls visibility.
     */
    void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * There is no range check. A value outside 1 to getCount() leaves no position equal to
     * currentRow - 1, so no row would show the check button or accept drops.
     */
    void setCurrentRow(int currentRow) {
        this.currentRow = currentRow;
    }

    /**
     * The trigger methods let PegRowClickListener and the animation tasks play sounds without
     * reaching the private players.
     */
    void triggerDropSound() {
        playDropSound();
    }

    void triggerPegSound() {
        playPegSound();
    }

    void triggerClickSound() {
        playClickSound();
    }

    void triggerLoseSound() {
        playLoseSound();
    }

    void triggerHintSound() {
        playHintSound();
    }

    /**
     * Both branches end alike: the current player is released and a new one is created from the
     * resource and started, so every call plays the sound from its start. The playing branch stops
     * the old sound first, cutting it off mid-play. Nothing happens once released is set.
     */
    private void playDropSound() {
        if (released) return;
        if (!dropSound.isPlaying()) {
            dropSound.release();
            dropSound = MediaPlayer.create(context, R.raw.sound_pegdown);
            dropSound.start();
        } else {
            dropSound.stop();
            dropSound.release();
            dropSound = MediaPlayer.create(context, R.raw.sound_pegdown);
            dropSound.start();
        }
    }

    /**
     * Same recreate-and-start pattern as playDropSound, except that a still-playing peg sound is
     * paused rather than stopped before its release; either way the old player is discarded.
     */
    private void playPegSound() {
        if (released) return;
        if (!pegSound.isPlaying()) {
            pegSound.release();
            pegSound = MediaPlayer.create(context, R.raw.sound_key_click);
            pegSound.start();
        } else {
            pegSound.pause();
            pegSound.release();
            pegSound = MediaPlayer.create(context, R.raw.sound_key_click);
            pegSound.start();
        }
    }

    /**
     * Same pattern for the tick sound, which every accepted drop triggers, so quick successive
     * drops restart it each time.
     */
    private void playClickSound() {
        if (released) return;
        if (!clickSound.isPlaying()) {
            clickSound.release();
            clickSound = MediaPlayer.create(context, R.raw.sound_tick);
            clickSound.start();
        } else {
            clickSound.stop();
            clickSound.release();
            clickSound = MediaPlayer.create(context, R.raw.sound_tick);
            clickSound.start();
        }
    }

    /**
     * Same pattern for the sound each RevealPeg task triggers, so the seven marks, 200 ms apart,
     * each restart it.
     */
    private void playLoseSound() {
        if (released) return;
        if (!loseSound.isPlaying()) {
            loseSound.release();
            loseSound = MediaPlayer.create(context, R.raw.sound_no);
            loseSound.start();
        } else {
            loseSound.stop();
            loseSound.release();
            loseSound = MediaPlayer.create(context, R.raw.sound_no);
            loseSound.start();
        }
    }

    /**
     * Same pattern for the sound played once when a row matches the secret.
     */
    private void playHintSound() {
        if (released) return;
        if (!hintSound.isPlaying()) {
            hintSound.release();
            hintSound = MediaPlayer.create(context, R.raw.sound_peg);
            hintSound.start();
        } else {
            hintSound.stop();
            hintSound.release();
            hintSound = MediaPlayer.create(context, R.raw.sound_peg);
            hintSound.start();
        }
    }

    // dynamic part => modify for the number of peg options
    private int getPegDrawable(String pegCode) {
        // Any other string, including the empty code "0", falls to the empty hexagon. The codes
        // "1" to "8" here must stay in step with the codes and images the drop listeners use for
        // hex1 to hex8, so a rebind draws the color that was dropped.
        return switch (pegCode) {
            case "1" -> R.drawable.ic_hexagon_blue;
            case "2" -> R.drawable.ic_hexagon_green;
            case "3" -> R.drawable.ic_hexagon_red;
            case "4" -> R.drawable.ic_hexagon_yellow;
            case "5" -> R.drawable.ic_hexagon_amber;
            case "6" -> R.drawable.ic_hexagon_cyan;
            case "7" -> R.drawable.ic_hexagon_violet;
            case "8" -> R.drawable.ic_hexagon_purple;
            default -> R.drawable.ic_hexagon_empty;
        };
    }

    @Override
    public int getCount() {
        // Integer division drops a partial row: 73 codes still give 10 rows, and the last 3 codes
        // are never shown.
        return pegCodes.length / 7;
    }

    @Override
    public Object getItem(int position) {
        // The position itself is the item; getView reads the row's data from pegCodes by position
        // instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Same as getItem: the id is just the position.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // A new holder is made on every call and handed to this row's PegRowClickListener, so the
        // feedback icons changed after a click belong to this view.
        RowViewHolder holder = new RowViewHolder();
        // A recycled view keeps the images from its last bind. The peg slots are redrawn below,
        // but the feedback images are never set here, so marks drawn by PegRowClickListener
        // survive a rebind of the same view.
        if (view == null) {
            view = inflater.inflate(R.layout.list_row, parent, false);
        }

        // Params exist on a fresh view because inflate with the parent builds them from it even
        // when not attaching. The shared size from Game7 is applied on every bind, recycled views
        // included.
        ViewGroup.LayoutParams rowLayoutParams = view.getLayoutParams();
        rowLayoutParams.height = Game7.rowHeight;
        rowLayoutParams.width = Game7.rowWidth;
        view.setLayoutParams(rowLayoutParams);
        view.invalidate();

        // binding to elements
        holder.checkButton = view.findViewById(R.id.check);
        // Hidden by default so a recycled view that used to be the active row does not keep a
        // visible button; only the branch below shows it again.
        holder.checkButton.setVisibility(View.INVISIBLE);

        // The feedback views use ids checkMark2 to checkMark8 in order, and the RevealPeg tasks
        // draw into feedback1 to feedback7 of this holder.
        holder.feedback1 = view.findViewById(R.id.checkMark2);
        holder.feedback2 = view.findViewById(R.id.checkMark3);
        holder.feedback3 = view.findViewById(R.id.checkMark4);
        holder.feedback4 = view.findViewById(R.id.checkMark5);
        holder.feedback5 = view.findViewById(R.id.checkMark6);
        holder.feedback6 = view.findViewById(R.id.checkMark7);
        holder.feedback7 = view.findViewById(R.id.checkMark8);

        // In "Play" mode the controls are only ever made visible here, never hidden. Any other
        // mode hides the shared Game7.playControls and the button, and that happens for every row
        // that binds.
        if(mode.equals("Play"))
        {
            // make the tick button appear on the table at the active row
            if(position == (currentRow - 1)) {
                // currentRow counts from 1 while positions count from 0, so currentRow 4 shows the
                // button on position 3 and makes the shared play controls visible.
                holder.checkButton.setVisibility(View.VISIBLE);
                Game7.playControls.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            Game7.playControls.setVisibility(View.INVISIBLE);
            holder.checkButton.setVisibility(View.INVISIBLE);
        }

        // Set on every row, visible or not, with this bind's position and fresh holder, so a tap
        // scores the row the view shows now.
        holder.checkButton.setOnClickListener(new PegRowClickListener(this, position, holder));

        // binding to the 7 peg slots of the row
        holder.pegSlot1 = view.findViewById(R.id.peg1);
        holder.pegSlot2 = view.findViewById(R.id.peg2);
        holder.pegSlot3 = view.findViewById(R.id.peg3);
        holder.pegSlot4 = view.findViewById(R.id.peg4);
        holder.pegSlot5 = view.findViewById(R.id.peg5);
        holder.pegSlot6 = view.findViewById(R.id.peg6);
        holder.pegSlot7 = view.findViewById(R.id.peg7);
        // Row position p draws codes 7p to 7p+6; for p = 2 that is indices 14 to 20. Redrawing all
        // seven slots on each bind clears pegs left in a recycled view.
        holder.pegSlot1.setImageResource(getPegDrawable(pegCodes[position * 7]));
        holder.pegSlot2.setImageResource(getPegDrawable(pegCodes[position * 7 + 1]));
        holder.pegSlot3.setImageResource(getPegDrawable(pegCodes[position * 7 + 2]));
        holder.pegSlot4.setImageResource(getPegDrawable(pegCodes[position * 7 + 3]));
        holder.pegSlot5.setImageResource(getPegDrawable(pegCodes[position * 7 + 4]));
        holder.pegSlot6.setImageResource(getPegDrawable(pegCodes[position * 7 + 5]));
        holder.pegSlot7.setImageResource(getPegDrawable(pegCodes[position * 7 + 6]));

        // binding actions to peg slots

        view.findViewById(R.id.peg1).setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View view, DragEvent event) {

                int action = event.getAction();
                int viewDragId;
                int viewDropId;

                // the below part is for binding actions to specific dropping spots of the pegs in the table
                ImageView container1 = view.findViewById(R.id.peg1);

                switch (action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        // Accepting only plain-text clip data decides whether this slot takes part
                        // in the drag at all; returning false makes Android send the slot no
                        // further events for that drag, the drop included.
                        if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            return true;
                        } else {
                            return false;
                        }
                    case DragEvent.ACTION_DRAG_ENTERED:
                        // No highlight state is kept; entering the slot only asks for a redraw and
                        // accepts the event.
                        view.invalidate();
                        return true;
                    case DragEvent.ACTION_DROP:
                        // The local state is the view passed when the drag was started; its id,
                        // hex1 to hex8, selects the color code below.
                        View draggedView = (View) event.getLocalState();
                        viewDragId = draggedView.getId();
                        // view is the peg1 slot this listener is attached to, so viewDropId equals
                        // R.id.peg1 and the dragged id is what chooses among the tests below.
                        viewDropId = view.getId();

                        // Drops on any other row store nothing but still reach the return true
                        // below. Example: with currentRow 7, only position 6 takes pegs.
                        if (position == currentRow - 1) {

                            // At most one test matches, since the ids differ. hex1 to hex8 map to
                            // codes "1" to "8" and to the images getPegDrawable shows for those
                            // codes. A match writes index position * 7 into Game7.pegBoard and
                            // plays the click sound.
                            if ((viewDragId == R.id.hex1) && (viewDropId == R.id.peg1)) {
                                container1.setImageResource(R.drawable.ic_hexagon_blue);
                                container1.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7] = "1";
                            }
                            if ((viewDragId == R.id.hex2) && (viewDropId == R.id.peg1)) {
                                container1.setImageResource(R.drawable.ic_hexagon_green);
                                container1.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7] = "2";
                            }
                            if ((viewDragId == R.id.hex3) && (viewDropId == R.id.peg1)) {
                                container1.setImageResource(R.drawable.ic_hexagon_red);
                                container1.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7] = "3";
                            }
                            if ((viewDragId == R.id.hex4) && (viewDropId == R.id.peg1)) {
                                container1.setImageResource(R.drawable.ic_hexagon_yellow);
                                container1.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7] = "4";
                            }
                            if ((viewDragId == R.id.hex5) && (viewDropId == R.id.peg1)) {
                                container1.setImageResource(R.drawable.ic_hexagon_amber);
                                container1.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7] = "5";
                            }
                            if ((viewDragId == R.id.hex6) && (viewDropId == R.id.peg1)) {
                                container1.setImageResource(R.drawable.ic_hexagon_cyan);
                                container1.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7] = "6";
                            }
                            if ((viewDragId == R.id.hex7) && (viewDropId == R.id.peg1)) {
                                container1.setImageResource(R.drawable.ic_hexagon_violet);
                                container1.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7] = "7";
                            }
                            if ((viewDragId == R.id.hex8) && (viewDropId == R.id.peg1)) {
                                container1.setImageResource(R.drawable.ic_hexagon_purple);
                                container1.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7] = "8";
                            }
                        }

                        // No break follows, so a drop falls into the ACTION_DRAG_LOCATION case and
                        // returns true, reporting the drop as consumed whether or not a code was
                        // stored.
                        view.invalidate();
                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;

                    case DragEvent.ACTION_DRAG_ENDED:
                        return true;
                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    default:
                        return false;

                }
            }
        });

        // Same flow as the peg1 listener for the second slot, storing at index position * 7 + 1.
        // Example: with currentRow 5, a hex3 drop here on position 4 shows the red hexagon, plays
        // the click sound and stores "3" at index 29; after currentRow drops to 4, the same drop
        // changes nothing.
        view.findViewById(R.id.peg2).setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View view, DragEvent event) {

                int action = event.getAction();
                int viewDragId;
                int viewDropId;

                // the below part is for binding actions to specific dropping spots of the pegs in the table
                ImageView container2 = view.findViewById(R.id.peg2);

                switch (action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            return true;
                        } else {
                            return false;
                        }
                    case DragEvent.ACTION_DRAG_ENTERED:
                        view.invalidate();
                        return true;
                    case DragEvent.ACTION_DROP:
                        View draggedView = (View) event.getLocalState();
                        viewDragId = draggedView.getId();
                        viewDropId = view.getId();

                        if (position == currentRow - 1) {

                            if ((viewDragId == R.id.hex1) && (viewDropId == R.id.peg2)) {
                                container2.setImageResource(R.drawable.ic_hexagon_blue);
                                container2.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 1] = "1";
                            }
                            if ((viewDragId == R.id.hex2) && (viewDropId == R.id.peg2)) {
                                container2.setImageResource(R.drawable.ic_hexagon_green);
                                container2.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 1] = "2";
                            }
                            if ((viewDragId == R.id.hex3) && (viewDropId == R.id.peg2)) {
                                container2.setImageResource(R.drawable.ic_hexagon_red);
                                container2.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 1] = "3";
                            }
                            if ((viewDragId == R.id.hex4) && (viewDropId == R.id.peg2)) {
                                container2.setImageResource(R.drawable.ic_hexagon_yellow);
                                container2.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 1] = "4";
                            }
                            if ((viewDragId == R.id.hex5) && (viewDropId == R.id.peg2)) {
                                container2.setImageResource(R.drawable.ic_hexagon_amber);
                                container2.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 1] = "5";
                            }
                            if ((viewDragId == R.id.hex6) && (viewDropId == R.id.peg2)) {
                                container2.setImageResource(R.drawable.ic_hexagon_cyan);
                                container2.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 1] = "6";
                            }
                            if ((viewDragId == R.id.hex7) && (viewDropId == R.id.peg2)) {
                                container2.setImageResource(R.drawable.ic_hexagon_violet);
                                container2.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 1] = "7";
                            }
                            if ((viewDragId == R.id.hex8) && (viewDropId == R.id.peg2)) {
                                container2.setImageResource(R.drawable.ic_hexagon_purple);
                                container2.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 1] = "8";
                            }
                        }

                        view.invalidate();
                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;

                    case DragEvent.ACTION_DRAG_ENDED:
                        return true;
                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    default:
                        return false;

                }
            }
        });


        // Same flow for the third slot, storing at index position * 7 + 2. Example: on a fresh
        // 70-code board currentRow is 10, so position 9 is active and a hex8 drop here stores "8"
        // at index 65 with the purple hexagon.
        view.findViewById(R.id.peg3).setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View view, DragEvent event) {

                int action = event.getAction();
                int viewDragId;
                int viewDropId;

                // the below part is for binding actions to specific dropping spots of the pegs in the table
                ImageView container3 = view.findViewById(R.id.peg3);

                switch (action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            return true;
                        } else {
                            return false;
                        }
                    case DragEvent.ACTION_DRAG_ENTERED:
                        view.invalidate();
                        return true;
                    case DragEvent.ACTION_DROP:
                        View draggedView = (View) event.getLocalState();
                        viewDragId = draggedView.getId();
                        viewDropId = view.getId();

                        if (position == currentRow - 1) {

                            if ((viewDragId == R.id.hex1) && (viewDropId == R.id.peg3)) {
                                container3.setImageResource(R.drawable.ic_hexagon_blue);
                                container3.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 2] = "1";
                            }
                            if ((viewDragId == R.id.hex2) && (viewDropId == R.id.peg3)) {
                                container3.setImageResource(R.drawable.ic_hexagon_green);
                                container3.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 2] = "2";
                            }
                            if ((viewDragId == R.id.hex3) && (viewDropId == R.id.peg3)) {
                                container3.setImageResource(R.drawable.ic_hexagon_red);
                                container3.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 2] = "3";
                            }
                            if ((viewDragId == R.id.hex4) && (viewDropId == R.id.peg3)) {
                                container3.setImageResource(R.drawable.ic_hexagon_yellow);
                                container3.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 2] = "4";
                            }
                            if ((viewDragId == R.id.hex5) && (viewDropId == R.id.peg3)) {
                                container3.setImageResource(R.drawable.ic_hexagon_amber);
                                container3.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 2] = "5";
                            }
                            if ((viewDragId == R.id.hex6) && (viewDropId == R.id.peg3)) {
                                container3.setImageResource(R.drawable.ic_hexagon_cyan);
                                container3.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 2] = "6";
                            }
                            if ((viewDragId == R.id.hex7) && (viewDropId == R.id.peg3)) {
                                container3.setImageResource(R.drawable.ic_hexagon_violet);
                                container3.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 2] = "7";
                            }
                            if ((viewDragId == R.id.hex8) && (viewDropId == R.id.peg3)) {
                                container3.setImageResource(R.drawable.ic_hexagon_purple);
                                container3.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 2] = "8";
                            }
                        }

                        view.invalidate();
                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;

                    case DragEvent.ACTION_DRAG_ENDED:
                        return true;
                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    default:
                        return false;

                }
            }
        });

        // Same flow for the fourth slot, storing at index position * 7 + 3. Example: with
        // currentRow 6, a hex5 drop on position 5 writes "5" at index 38 and shows the amber
        // hexagon, while the same drop on position 4 is ignored.
        view.findViewById(R.id.peg4).setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View view, DragEvent event) {

                int action = event.getAction();
                int viewDragId;
                int viewDropId;

                // the below part is for binding actions to specific dropping spots of the pegs in the table
                ImageView container4 = view.findViewById(R.id.peg4);

                switch (action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            return true;
                        } else {
                            return false;
                        }
                    case DragEvent.ACTION_DRAG_ENTERED:
                        view.invalidate();
                        return true;
                    case DragEvent.ACTION_DROP:
                        View draggedView = (View) event.getLocalState();
                        viewDragId = draggedView.getId();
                        viewDropId = view.getId();

                        if (position == currentRow - 1) {

                            if ((viewDragId == R.id.hex1) && (viewDropId == R.id.peg4)) {
                                container4.setImageResource(R.drawable.ic_hexagon_blue);
                                container4.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 3] = "1";
                            }
                            if ((viewDragId == R.id.hex2) && (viewDropId == R.id.peg4)) {
                                container4.setImageResource(R.drawable.ic_hexagon_green);
                                container4.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 3] = "2";
                            }
                            if ((viewDragId == R.id.hex3) && (viewDropId == R.id.peg4)) {
                                container4.setImageResource(R.drawable.ic_hexagon_red);
                                container4.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 3] = "3";
                            }
                            if ((viewDragId == R.id.hex4) && (viewDropId == R.id.peg4)) {
                                container4.setImageResource(R.drawable.ic_hexagon_yellow);
                                container4.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 3] = "4";
                            }
                            if ((viewDragId == R.id.hex5) && (viewDropId == R.id.peg4)) {
                                container4.setImageResource(R.drawable.ic_hexagon_amber);
                                container4.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 3] = "5";
                            }
                            if ((viewDragId == R.id.hex6) && (viewDropId == R.id.peg4)) {
                                container4.setImageResource(R.drawable.ic_hexagon_cyan);
                                container4.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 3] = "6";
                            }
                            if ((viewDragId == R.id.hex7) && (viewDropId == R.id.peg4)) {
                                container4.setImageResource(R.drawable.ic_hexagon_violet);
                                container4.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 3] = "7";
                            }
                            if ((viewDragId == R.id.hex8) && (viewDropId == R.id.peg4)) {
                                container4.setImageResource(R.drawable.ic_hexagon_purple);
                                container4.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 3] = "8";
                            }
                        }

                        view.invalidate();
                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;

                    case DragEvent.ACTION_DRAG_ENDED:
                        return true;
                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    default:
                        return false;

                }
            }
        });

        // Same flow for the fifth slot, storing at index position * 7 + 4. Example: with
        // currentRow 2, a hex6 drop on position 1 writes "6" at index 11 and shows the cyan
        // hexagon; dropping hex6 again only replays the sound and rewrites the same code.
        view.findViewById(R.id.peg5).setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View view, DragEvent event) {

                int action = event.getAction();
                int viewDragId;
                int viewDropId;

                // the below part is for binding actions to specific dropping spots of the pegs in the table
                ImageView container5 = view.findViewById(R.id.peg5);

                switch (action) {

                    case DragEvent.ACTION_DRAG_STARTED:
                        if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            return true;
                        } else {
                            return false;
                        }
                    case DragEvent.ACTION_DRAG_ENTERED:
                        view.invalidate();
                        return true;
                    case DragEvent.ACTION_DROP:
                        View draggedView = (View) event.getLocalState();
                        viewDragId = draggedView.getId();
                        viewDropId = view.getId();

                        if (position == currentRow - 1) {

                            if ((viewDragId == R.id.hex1) && (viewDropId == R.id.peg5)) {
                                container5.setImageResource(R.drawable.ic_hexagon_blue);
                                container5.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 4] = "1";
                            }
                            if ((viewDragId == R.id.hex2) && (viewDropId == R.id.peg5)) {
                                container5.setImageResource(R.drawable.ic_hexagon_green);
                                container5.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 4] = "2";
                            }
                            if ((viewDragId == R.id.hex3) && (viewDropId == R.id.peg5)) {
                                container5.setImageResource(R.drawable.ic_hexagon_red);
                                container5.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 4] = "3";
                            }
                            if ((viewDragId == R.id.hex4) && (viewDropId == R.id.peg5)) {
                                container5.setImageResource(R.drawable.ic_hexagon_yellow);
                                container5.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 4] = "4";
                            }
                            if ((viewDragId == R.id.hex5) && (viewDropId == R.id.peg5)) {
                                container5.setImageResource(R.drawable.ic_hexagon_amber);
                                container5.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 4] = "5";
                            }
                            if ((viewDragId == R.id.hex6) && (viewDropId == R.id.peg5)) {
                                container5.setImageResource(R.drawable.ic_hexagon_cyan);
                                container5.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 4] = "6";
                            }
                            if ((viewDragId == R.id.hex7) && (viewDropId == R.id.peg5)) {
                                container5.setImageResource(R.drawable.ic_hexagon_violet);
                                container5.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 4] = "7";
                            }
                            if ((viewDragId == R.id.hex8) && (viewDropId == R.id.peg5)) {
                                container5.setImageResource(R.drawable.ic_hexagon_purple);
                                container5.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 4] = "8";
                            }
                        }

                        view.invalidate();
                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;

                    case DragEvent.ACTION_DRAG_ENDED:
                        return true;
                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    default:
                        return false;

                }
            }
        });

        // Same flow for the sixth slot, storing at index position * 7 + 5. Example: with
        // currentRow 9, a hex2 drop on position 8 writes "2" at index 61; a later hex7 drop on
        // that slot overwrites it with "7" and the violet hexagon.
        view.findViewById(R.id.peg6).setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View view, DragEvent event) {

                int action = event.getAction();
                int viewDragId;
                int viewDropId;

                // the below part is for binding actions to specific dropping spots of the pegs in the table
                ImageView container6 = view.findViewById(R.id.peg6);


                switch (action) {

                    case DragEvent.ACTION_DRAG_STARTED:
                        if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            return true;
                        } else {
                            return false;
                        }
                    case DragEvent.ACTION_DRAG_ENTERED:
                        view.invalidate();
                        return true;
                    case DragEvent.ACTION_DROP:
                        View draggedView = (View) event.getLocalState();
                        viewDragId = draggedView.getId();
                        viewDropId = view.getId();

                        if (position == currentRow - 1) {

                            if ((viewDragId == R.id.hex1) && (viewDropId == R.id.peg6)) {
                                container6.setImageResource(R.drawable.ic_hexagon_blue);
                                container6.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 5] = "1";
                            }
                            if ((viewDragId == R.id.hex2) && (viewDropId == R.id.peg6)) {
                                container6.setImageResource(R.drawable.ic_hexagon_green);
                                container6.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 5] = "2";
                            }
                            if ((viewDragId == R.id.hex3) && (viewDropId == R.id.peg6)) {
                                container6.setImageResource(R.drawable.ic_hexagon_red);
                                container6.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 5] = "3";
                            }
                            if ((viewDragId == R.id.hex4) && (viewDropId == R.id.peg6)) {
                                container6.setImageResource(R.drawable.ic_hexagon_yellow);
                                container6.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 5] = "4";
                            }
                            if ((viewDragId == R.id.hex5) && (viewDropId == R.id.peg6)) {
                                container6.setImageResource(R.drawable.ic_hexagon_amber);
                                container6.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 5] = "5";
                            }
                            if ((viewDragId == R.id.hex6) && (viewDropId == R.id.peg6)) {
                                container6.setImageResource(R.drawable.ic_hexagon_cyan);
                                container6.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 5] = "6";
                            }
                            if ((viewDragId == R.id.hex7) && (viewDropId == R.id.peg6)) {
                                container6.setImageResource(R.drawable.ic_hexagon_violet);
                                container6.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 5] = "7";
                            }
                            if ((viewDragId == R.id.hex8) && (viewDropId == R.id.peg6)) {
                                container6.setImageResource(R.drawable.ic_hexagon_purple);
                                container6.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 5] = "8";
                            }
                        }

                        view.invalidate();
                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;

                    case DragEvent.ACTION_DRAG_ENDED:
                        return true;
                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    default:
                        return false;

                }
            }
        });

        // Same flow for the seventh slot, storing at index position * 7 + 6. Example: with
        // currentRow 10 on a 70-code board, a hex4 drop on position 9 writes "4" at index 69, the
        // last code of the board, and shows the yellow hexagon.
        view.findViewById(R.id.peg7).setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View view, DragEvent event) {

                int action = event.getAction();
                int viewDragId;
                int viewDropId;

                // the below part is for binding actions to specific dropping spots of the pegs in the table
                ImageView container7 = view.findViewById(R.id.peg7);


                switch (action) {

                    case DragEvent.ACTION_DRAG_STARTED:
                        if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            return true;
                        } else {
                            return false;
                        }
                    case DragEvent.ACTION_DRAG_ENTERED:
                        view.invalidate();
                        return true;
                    case DragEvent.ACTION_DROP:
                        View draggedView = (View) event.getLocalState();
                        viewDragId = draggedView.getId();
                        viewDropId = view.getId();

                        if (position == currentRow - 1) {

                            if ((viewDragId == R.id.hex1) && (viewDropId == R.id.peg7)) {
                                container7.setImageResource(R.drawable.ic_hexagon_blue);
                                container7.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 6] = "1";
                            }
                            if ((viewDragId == R.id.hex2) && (viewDropId == R.id.peg7)) {
                                container7.setImageResource(R.drawable.ic_hexagon_green);
                                container7.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 6] = "2";
                            }
                            if ((viewDragId == R.id.hex3) && (viewDropId == R.id.peg7)) {
                                container7.setImageResource(R.drawable.ic_hexagon_red);
                                container7.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 6] = "3";
                            }
                            if ((viewDragId == R.id.hex4) && (viewDropId == R.id.peg7)) {
                                container7.setImageResource(R.drawable.ic_hexagon_yellow);
                                container7.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 6] = "4";
                            }
                            if ((viewDragId == R.id.hex5) && (viewDropId == R.id.peg7)) {
                                container7.setImageResource(R.drawable.ic_hexagon_amber);
                                container7.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 6] = "5";
                            }
                            if ((viewDragId == R.id.hex6) && (viewDropId == R.id.peg7)) {
                                container7.setImageResource(R.drawable.ic_hexagon_cyan);
                                container7.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 6] = "6";
                            }
                            if ((viewDragId == R.id.hex7) && (viewDropId == R.id.peg7)) {
                                container7.setImageResource(R.drawable.ic_hexagon_violet);
                                container7.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 6] = "7";
                            }
                            if ((viewDragId == R.id.hex8) && (viewDropId == R.id.peg7)) {
                                container7.setImageResource(R.drawable.ic_hexagon_purple);
                                container7.setAdjustViewBounds(true);
                                playClickSound();
                                Game7.pegBoard[position * 7 + 6] = "8";
                            }
                        }

                        view.invalidate();
                    case DragEvent.ACTION_DRAG_LOCATION:
                        return true;

                    case DragEvent.ACTION_DRAG_ENDED:
                        return true;
                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    default:
                        return false;

                }
            }
        });

        return view;
    }

    /**
     * Views of one row, filled fresh in each getView call. PegRowClickListener and the RevealPeg
     * tasks change its feedback images after the click.
     */
    public static class RowViewHolder {
        /**
         * pegSlot1 to pegSlot7 map to layout ids peg1 to peg7 and to codes 7p to 7p+6 of row p.
         */
        ImageView pegSlot1;
        ImageView pegSlot2;
        ImageView pegSlot3;
        ImageView pegSlot4;
        ImageView pegSlot5;
        ImageView pegSlot6;
        ImageView pegSlot7;
        /**
         * feedback1 to feedback7 map to checkMark2 to checkMark8; only PegRowClickListener and the
         * RevealPeg tasks set their images.
         */
        ImageView feedback1;
        ImageView feedback2;
        ImageView feedback3;
        ImageView feedback4;
        ImageView feedback5;
        ImageView feedback6;
        ImageView feedback7;
        /**
         * Shown only on the active row in "Play" mode; its click listener holds this same holder.
         */
        Button checkButton;
    }


}
