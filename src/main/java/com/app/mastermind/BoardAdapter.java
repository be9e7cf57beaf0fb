/*
 * Runs a four-peg code-guessing board as a list, where each row is four consecutive entries of the
 * peg array: "0" marks an empty slot and "1" to "8" a colour. Pegs dragged from the palette onto
 * the active row's slots are written into that array. A tap on the row's submit button scores the
 * row against Game4.secretPeg1 to Game4.secretPeg4, reveals black and white hint pegs with
 * staggered animations and sounds, and moves the active row to the previous position. The fields
 * state and remainingTries are shared by getView, the drop listeners and the submit listener, and
 * decide which row takes drops, which row shows the submit button and whether the palette stays
 * visible. Each sound goes through a trigger method that rebuilds its player before playing.
 */
package com.app.mastermind;

import android.content.ClipDescription;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Reports one item per four-peg row; item and id are both the position, and all row content is
 * read from pegs in getView.
 */
public class BoardAdapter extends BaseAdapter {
    /**
     * Static, so each new adapter overwrites it in its constructor; getView uses it only when no
     * recycled row view is passed in.
     */
    private static LayoutInflater inflater = null;
    /**
     * Row r occupies indices 4r to 4r+3 in slot order guessPeg0 to guessPeg3. The reference is
     * final, but the drop listeners write into the contents, so whoever passed the array in sees
     * every guess.
     */
    private final String[] pegs;
    /**
     * Starts as "Play" and becomes "Win" or "Lost" on submit; getView only tests for "Play", so
     * any other value hides the controls.
     */
    private String state = "Play";
    /**
     * The active row is position remainingTries-1, so with 10 rows the first guess goes in row 9
     * and the next one in row 8. The value counts down after each wrong guess, stays at 1 after
     * the last guess is lost, and is not decremented on a win.
     */
    private int remainingTries = Game4.pegBoard.length/4;
    private final Context context;
    /**
     * Each trigger method releases and replaces its player on every play, so after the first sound
     * these fields no longer hold the instances created in the constructor.
     */
    private MediaPlayer dropSound;
    private MediaPlayer guessSound;
    private MediaPlayer flashSound;
    private MediaPlayer feedbackSound;
    private MediaPlayer winSound;
    /** Set once the players are released; no sound plays after that. */
    private boolean released;
    /**
     * Index 0 is drawn for a white hint (right colour, wrong slot) and index 1 for a black hint
     * (right colour, right slot); a win paints all four hints with index 1.
     */
    int[] pegColors;

    /**
     * Creates the five sound players up front so the trigger methods always have a player to
     * release, and caches the inflater used by getView.
     */
    BoardAdapter(Game4 context, String[] pegs, int[] pegColors) {
        this.pegs = pegs;
        this.context = context;
        dropSound = MediaPlayer.create(context, R.raw.droppegsound);
        guessSound = MediaPlayer.create(context, R.raw.guesssound);
        flashSound = MediaPlayer.create(context, R.raw.flashsound);
        feedbackSound = MediaPlayer.create(context, R.raw.feedbacksound);
        winSound = MediaPlayer.create(context, R.raw.winsound);
        this.pegColors = pegColors;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Frees the players when Game4 is destroyed. Hint reveals and animations still pending then
     * play no sound.
     */
    void releaseSounds() {
        released = true;
        dropSound.release();
        guessSound.release();
        flashSound.release();
        feedbackSound.release();
        winSound.release();
    }

    @Override
    public int getCount() {
        return pegs.length/4;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Holds the nine views of one row. getView builds a new holder on every call and hands it to
     * that row's RowSubmitListener, so the listener works on the views found during that binding.
     */
    public static class ViewHolder{
        ImageView hintPeg0;
        ImageView hintPeg1;
        ImageView hintPeg2;
        ImageView hintPeg3;
        Button submitButton;
        ImageView guessPeg0;
        ImageView guessPeg1;
        ImageView guessPeg2;
        ImageView guessPeg3;
    }
    /**
     * One instance per bound row; it captures the row position and the holder so onClick can read
     * that row's four pegs and update its hint views.
     */
    class RowSubmitListener implements View.OnClickListener {
        final int position;
        final ViewHolder holder;
        RowSubmitListener(int position, ViewHolder holder) {
            this.position = position;
            this.holder = holder;
        }
        /**
         * Checks the row is complete, plays the guess sound, then takes the win path or computes
         * hints, and on a wrong guess either ends the game or advances the active row.
         */
        public void onClick(View rowView) {
            // A guess is scored only when no slot of the row is "0"; otherwise the toastEmpty
            // branch runs and pegs, state and remainingTries are left as they were.
            if (!pegs[position*4].equals("0")&&
                    !pegs[position *4+1].equals("0")&&
                    !pegs[position *4+2].equals("0")&&
                    !pegs[position*4+3].equals("0")) {
                // Plays for every complete submission, before the outcome is known.
                triggerGuess();
                // An exact match with Game4.secretPeg1 to Game4.secretPeg4 in slot order is a win.
                // Game4.secretPeg1 to Game4.secretPeg4 are compared as strings, the same way as the
                // peg entries.
                if (pegs[position*4].equals(String.valueOf(Game4.secretPeg1))
                        & pegs[position *4+1].equals(String.valueOf(Game4.secretPeg2))
                        & pegs[position *4+2].equals(String.valueOf(Game4.secretPeg3))
                        & pegs[position *4+3].equals(String.valueOf(Game4.secretPeg4))){
                    Toast toastWin = Toast.makeText(context, context.getString(R.string.toastWin), Toast.LENGTH_LONG);
                    toastWin.setGravity(Gravity.CENTER, 0, 0);
                    toastWin.show();
                    // Has to be set before the rebind below, because getView reads state to decide
                    // whether the palette and submit button stay visible.
                    state = "Win";
                    // Rebinds the rows, which hides the palette and the submit button.
                    Game4.boardAdapter.notifyDataSetChanged();
                    // Unlike the loss path, remainingTries stays as it is here.
                    triggerWin();
                    // All four hints turn black at once, with no per-peg animation or feedback
                    // sound.
                    holder.hintPeg0.setImageResource(pegColors[1]);
                    holder.hintPeg1.setImageResource(pegColors[1]);
                    holder.hintPeg2.setImageResource(pegColors[1]);
                    holder.hintPeg3.setImageResource(pegColors[1]);
                    // Flashes Game4.secretPegView1, Game4.secretPegView2, Game4.secretPegView3 and
                    // Game4.secretPegView4 one after another, 100, 500, 900 and 1300 ms after the
                    // tap. The loss branch uses the same sequence.
                    Handler flashHandler1 = new Handler(Looper.getMainLooper());
                    flashHandler1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Game4.secretPegView1.startAnimation(AnimationUtils.loadAnimation(context, R.anim.flash));
                            triggerFlash();
                        }
                    },100);
                    Handler flashHandler2 = new Handler(Looper.getMainLooper());
                    flashHandler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Game4.secretPegView2.startAnimation(AnimationUtils.loadAnimation(context, R.anim.flash));
                            triggerFlash();
                        }
                    },500);
                    Handler flashHandler3 = new Handler(Looper.getMainLooper());
                    flashHandler3.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Game4.secretPegView3.startAnimation(AnimationUtils.loadAnimation(context, R.anim.flash));
                            triggerFlash();
                        }
                    },900);
                    Handler flashHandler4 = new Handler(Looper.getMainLooper());
                    flashHandler4.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Game4.secretPegView4.startAnimation(AnimationUtils.loadAnimation(context, R.anim.flash));
                            triggerFlash();
                        }
                    },1300);
                } else {
                    // One mark per secret slot: "b" for an exact match, "w" when that colour sits
                    // in another unused guess slot, and "0" for no credit.
                    String[] colors = new String[]{"0", "0", "0", "0"};
                    // bw holds guess positions already matched exactly and ww holds guess
                    // positions already spent on a white, so no guess peg is counted twice.
                    ArrayList<Integer> bw = new ArrayList<>();
                    ArrayList<Integer> ww = new ArrayList<>();
                    // The secret pegs are turned into strings so they can be compared with equals
                    // against the string entries in pegs.
                    String[] code = new String[]{String.valueOf(Game4.secretPeg1),
                            String.valueOf(Game4.secretPeg2),
                            String.valueOf(Game4.secretPeg3),
                            String.valueOf(Game4.secretPeg4)};
                    String[] answer = new String[]{pegs[position *4],
                            pegs[position *4+1],
                            pegs[position*4+2],
                            pegs[position*4+3]};
                    // Every exact match is collected before any white is assigned; otherwise an
                    // earlier secret slot could claim a guess peg as white that is really an exact
                    // match further along.
                    for (int i = 0; i < 4; i++) {
                        if (code[i].equals(answer[i])) {
                            bw.add(i);
                        }
                    }
                    // Example: secret 1,2,3,4 and guess 2,1,3,5 give bw=[2]; k=0 finds colour 1 at
                    // guess position 1 (w), k=1 finds colour 2 at position 0 (w), k=2 is exact
                    // (b), k=3 finds no 4 and stays "0", so colors is w,w,b,0.
                    for (int k = 0; k < 4; k++) {
                        if (!code[k].equals(answer[k])) {
                            for (int m = 0; m < 4; m++) {
                                // Duplicates: secret 1,1,2,3 and guess 1,3,1,1 give bw=[0]. For
                                // k=1, position 0 is skipped as black and position 2 gives w. For
                                // k=2, no guess peg is 2. For k=3, position 1 gives w. The result
                                // is b,w,0,w.
                                if (code[k].equals(answer[m]) && !bw.contains(m) && !ww.contains(m)) {
                                    colors[k] = "w";
                                    ww.add(m);
                                    break;
                                }
                            }
                        } else {
                            colors[k] = "b";
                        }
                    }
                    // The marks are shuffled so the hint positions do not reveal which slot earned
                    // which mark; Collections.shuffle uses its default random source.
                    ArrayList<String> cs = new ArrayList<>(Arrays.asList(colors));
                    // Shuffle
                    Collections.shuffle(cs);
                    String[] shuffled = cs.toArray(new String[0]);
                    // Each hint peg gets its own Animation instance with its own interpolator, so
                    // the four staggered animations run independently.
                    Animation an0 = AnimationUtils.loadAnimation(context, R.anim.hintpeganimation);
                    an0.setInterpolator(new DampedCosineInterpolator(0.1, 20.0));
                    Animation an1 = AnimationUtils.loadAnimation(context, R.anim.hintpeganimation);
                    an1.setInterpolator(new DampedCosineInterpolator(0.1, 20.0));
                    Animation an2 = AnimationUtils.loadAnimation(context, R.anim.hintpeganimation);
                    an2.setInterpolator(new DampedCosineInterpolator(0.1, 20.0));
                    Animation an3 = AnimationUtils.loadAnimation(context, R.anim.hintpeganimation);
                    an3.setInterpolator(new DampedCosineInterpolator(0.1, 20.0));
                    // Hints appear at 100, 300, 500 and 700 ms. A "0" mark leaves that hint view
                    // untouched and silent, so a guess earning two marks plays only two feedback
                    // sounds.
                    Handler handler0 = new Handler(Looper.getMainLooper());
                    handler0.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (shuffled[0].equals("w")) {
                                holder.hintPeg0.setImageResource(pegColors[0]);
                                triggerFeedback();
                                holder.hintPeg0.startAnimation(an0);
                            } else if (shuffled[0].equals("b")) {
                                holder.hintPeg0.setImageResource(pegColors[1]);
                                triggerFeedback();
                                holder.hintPeg0.startAnimation(an0);
                            }
                        }
                    },100);
                    Handler handler1 = new Handler(Looper.getMainLooper());
                    handler1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (shuffled[1].equals("w")) {
                                holder.hintPeg1.setImageResource(pegColors[0]);
                                triggerFeedback();
                                holder.hintPeg1.startAnimation(an1);
                            } else if (shuffled[1].equals("b")) {
                                holder.hintPeg1.setImageResource(pegColors[1]);
                                triggerFeedback();
                                holder.hintPeg1.startAnimation(an1);
                            }
                        }
                    },300);
                    Handler handler2 = new Handler(Looper.getMainLooper());
                    handler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (shuffled[2].equals("w")) {
                                holder.hintPeg2.setImageResource(pegColors[0]);
                                triggerFeedback();
                                holder.hintPeg2.startAnimation(an2);
                            } else if (shuffled[2].equals("b")) {
                                holder.hintPeg2.setImageResource(pegColors[1]);
                                triggerFeedback();
                                holder.hintPeg2.startAnimation(an2);
                            }
                        }
                    },500);
                    Handler handler3 = new Handler(Looper.getMainLooper());
                    handler3.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (shuffled[3].equals("w")) {
                                holder.hintPeg3.setImageResource(pegColors[0]);
                                triggerFeedback();
                                holder.hintPeg3.startAnimation(an3);
                            } else if (shuffled[3].equals("b")) {
                                holder.hintPeg3.setImageResource(pegColors[1]);
                                triggerFeedback();
                                holder.hintPeg3.startAnimation(an3);
                            }
                        }
                    },700);

                    // A value of 1 means the row just scored was position 0, the last one
                    // available, so a wrong guess here ends the game.
                    if (remainingTries == 1) {
                        Toast toastLose = Toast.makeText(context, context.getString(R.string.toastLose), Toast.LENGTH_LONG);
                        toastLose.setGravity(Gravity.CENTER, 0, 0);
                        toastLose.show();
                        // remainingTries is left at 1; the "Lost" state alone stops getView from
                        // showing the controls again.
                        state ="Lost";
                        Handler flashHandler1 = new Handler(Looper.getMainLooper());
                        flashHandler1.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Game4.secretPegView1.startAnimation(AnimationUtils.loadAnimation(context, R.anim.flash));
                                triggerFlash();
                            }
                        },100);
                        Handler flashHandler2 = new Handler(Looper.getMainLooper());
                        flashHandler2.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Game4.secretPegView2.startAnimation(AnimationUtils.loadAnimation(context, R.anim.flash));
                                triggerFlash();
                            }
                        },500);
                        Handler flashHandler3 = new Handler(Looper.getMainLooper());
                        flashHandler3.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Game4.secretPegView3.startAnimation(AnimationUtils.loadAnimation(context, R.anim.flash));
                                triggerFlash();
                            }
                        },900);
                        Handler flashHandler4 = new Handler(Looper.getMainLooper());
                        flashHandler4.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Game4.secretPegView4.startAnimation(AnimationUtils.loadAnimation(context, R.anim.flash));
                                triggerFlash();
                            }
                        },1300);
                    } else {
                        // Moves the active row up by one position, e.g. 10 becomes 9 and drops and
                        // the submit button move from row 9 to row 8.
                        remainingTries--;
                    }
                    // The rebind runs right away, while the hint reveals above are still pending,
                    // so it shows the new active row's button and the current state first.
                    Game4.boardAdapter.notifyDataSetChanged();
                    Game4.boardListView.invalidate();
                }
            } else {
                // Nothing is scored or stored; the player can keep filling the same row.
                Toast toastEmpty = Toast.makeText(context, R.string.toastEmpty, Toast.LENGTH_LONG);
                toastEmpty.setGravity(Gravity.CENTER, 0, 0);
                toastEmpty.show();
            }
        }
    }

    /**
     * Rebinds one row from pegs and state, shows the submit button only where allowed, and
     * attaches the submit listener and four drop listeners that capture this position.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh holder per call; it is not stored on the view, so each binding looks its views
        // up again.
        final ViewHolder holder = new ViewHolder();
        if (convertView == null)
            convertView = inflater.inflate(R.layout.row_linear, parent, false);
        View root = convertView;

        // Row size is taken from Game4.rowHeight and Game4.rowWidth on every bind, for new and
        // recycled views alike.
        ViewGroup.LayoutParams params = root.getLayoutParams();
        params.height = Game4.rowHeight;
        params.width = Game4.rowWidth;
        root.setLayoutParams(params);
        root.invalidate();

        holder.submitButton = root.findViewById(R.id.submitbutton);
        // Hidden by default, so only the branch below can show it on the active row.
        holder.submitButton.setVisibility(View.INVISIBLE);
        holder.hintPeg0 = root.findViewById(R.id.hintPeg0);
        holder.hintPeg1 = root.findViewById(R.id.hintPeg1);
        holder.hintPeg2 = root.findViewById(R.id.hintPeg2);
        holder.hintPeg3 = root.findViewById(R.id.hintPeg3);

        if (state.equals("Play")) {
            // Only the active row shows a submit button and makes Game4.playControls visible. Other
            // rows keep the hidden button from above.
            if (position == remainingTries-1) {
        holder.submitButton.setVisibility(View.VISIBLE);
    Game4.playControls.setVisibility(View.VISIBLE);
        }
    } else {
        // Once the game is won or lost, every rebound row hides the palette and its button.
        Game4.playControls.setVisibility(View.INVISIBLE);
        holder.submitButton.setVisibility(View.INVISIBLE);
    }
        // Attached on every row; on a recycled view it replaces the listener left over from the
        // position the view showed before.
        holder.submitButton.setOnClickListener(new RowSubmitListener(position, holder));

        holder.guessPeg0 = root.findViewById(R.id.guessPeg0);
        holder.guessPeg1 = root.findViewById(R.id.guessPeg1);
        holder.guessPeg2 = root.findViewById(R.id.guessPeg2);
        holder.guessPeg3 = root.findViewById(R.id.guessPeg3);

        // Guess slots are redrawn from pegs on each bind, so a recycled view shows this row's
        // stored colours. The hint pegs are not set here and only change from RowSubmitListener.
        holder.guessPeg0.setImageResource(getPegDrawable(pegs[position *4]));
        holder.guessPeg1.setImageResource(getPegDrawable(pegs[position *4+1]));
        holder.guessPeg2.setImageResource(getPegDrawable(pegs[position*4+2]));
        holder.guessPeg3.setImageResource(getPegDrawable(pegs[position*4+3]));

        // Handles drops onto slot 0 of this row; the other three listeners follow the same pattern
        // for slots 1 to 3.
        root.findViewById(R.id.guessPeg0).setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                int action = event.getAction();
                // v is the slot view the listener is attached to, and findViewById on a view
                // returns that view itself when its id matches.
                final ImageView guessPeg0 = v.findViewById(R.id.guessPeg0);
                switch(action) {
                    // Only drags whose clip is plain text are accepted; returning false here means
                    // this view gets no further events for that drag.
                    case DragEvent.ACTION_DRAG_STARTED:
                        // Determines if this View can accept the dragged data
                        if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            return true;
                        }
                        return false;

                    case DragEvent.ACTION_DRAG_ENTERED:
                        // Redraws the view. Return true; the return value is ignored.
                        v.invalidate();
                        return true;

                    case DragEvent.ACTION_DRAG_LOCATION:
                        // Ignore the event
                        return true;

                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    // Without a matching palette id, or outside the active row, the slot keeps its
                    // colour but the drop is still reported as handled.
                    case DragEvent.ACTION_DROP:

                        // The dragged palette view is passed as the drag's local state, and its id
                        // chooses the colour.
                        int resID0 = ((View)event.getLocalState()).getId();
                        int viewID0 = v.getId();
                        // Drops are stored only on the active row, so earlier rows stay fixed once
                        // submitted.
                        if (position == remainingTries-1) {
                            // Palette peg dragPegN writes colour code N+1, the same mapping that
                            // getPegDrawable uses to redraw the row, e.g. dragPeg3 gives "4" and
                            // red_peg.
                            if (resID0 == R.id.dragPeg0 & viewID0 == R.id.guessPeg0) {
                                guessPeg0.setImageResource(R.drawable.blue_peg);
                                guessPeg0.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position * 4] = "1";
                            }
                            if (resID0 == R.id.dragPeg1 & viewID0 == R.id.guessPeg0) {
                                guessPeg0.setImageResource(R.drawable.green_peg);
                                guessPeg0.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position * 4] = "2";
                            }

                            if (resID0 == R.id.dragPeg2 & viewID0 == R.id.guessPeg0) {
                                guessPeg0.setImageResource(R.drawable.turquoiseblue_peg);
                                guessPeg0.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position * 4] = "3";
                            }

                            if (resID0 == R.id.dragPeg3 & viewID0 == R.id.guessPeg0) {
                                guessPeg0.setImageResource(R.drawable.red_peg);
                                guessPeg0.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position * 4] = "4";
                            }
                            if (resID0 == R.id.dragPeg4 & viewID0 == R.id.guessPeg0) {
                                guessPeg0.setImageResource(R.drawable.silver_peg);
                                guessPeg0.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position*4] = "5";
                            }
                            if (resID0 == R.id.dragPeg5 & viewID0 == R.id.guessPeg0) {
                                guessPeg0.setImageResource(R.drawable.darkblue_peg);
                                guessPeg0.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position*4] = "6";
                            }
                            if (resID0 == R.id.dragPeg6 & viewID0 == R.id.guessPeg0) {
                                guessPeg0.setImageResource(R.drawable.purple_peg);
                                guessPeg0.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position*4] = "7";
                            }
                            if (resID0 == R.id.dragPeg7 & viewID0 == R.id.guessPeg0) {
                                guessPeg0.setImageResource(R.drawable.yellow_peg);
                                guessPeg0.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position*4] = "8";
                            }
                        }
                        // Invalidates the view to force a redraw
                        v.invalidate();

                        return true;
                    case DragEvent.ACTION_DRAG_ENDED:
                        return true;
                    default:
                        break;
                }
                // An unknown action type was received.
                return false;
            }
        });

        // Same as slot 0, but stores into index 4*position+1.
        root.findViewById(R.id.guessPeg1).setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                int action = event.getAction();
                final ImageView guessPeg1 = v.findViewById(R.id.guessPeg1);
                switch(action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        // Determines if this View can accept the dragged data
                        if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            return true;
                        }
                        return false;

                    case DragEvent.ACTION_DRAG_ENTERED:
                        // Redraws the view. Return true; the return value is ignored.
                        v.invalidate();
                        return true;

                    case DragEvent.ACTION_DRAG_LOCATION:
                        // Ignore the event
                        return true;

                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    case DragEvent.ACTION_DROP:

                        // The colour comes from the dragged view's id, as for slot 0.
                        int resID1 = ((View) event.getLocalState()).getId();
                        int viewID1 = v.getId();
                        if (position == remainingTries-1) {
                            if (resID1 == R.id.dragPeg0 & viewID1 == R.id.guessPeg1) {
                                guessPeg1.setImageResource(R.drawable.blue_peg);
                                guessPeg1.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position * 4 + 1] = "1";
                            }
                            if (resID1 == R.id.dragPeg1 & viewID1 == R.id.guessPeg1) {
                                guessPeg1.setImageResource(R.drawable.green_peg);
                                guessPeg1.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position * 4 + 1] = "2";
                            }
                            if (resID1 == R.id.dragPeg2 & viewID1 == R.id.guessPeg1) {
                                guessPeg1.setImageResource(R.drawable.turquoiseblue_peg);
                                guessPeg1.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position * 4 + 1] = "3";
                            }
                            if (resID1 == R.id.dragPeg3 & viewID1 == R.id.guessPeg1) {
                                guessPeg1.setImageResource(R.drawable.red_peg);
                                guessPeg1.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position * 4 + 1] = "4";
                            }
                            if (resID1 == R.id.dragPeg4 & viewID1 == R.id.guessPeg1) {
                                guessPeg1.setImageResource(R.drawable.silver_peg);
                                guessPeg1.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position * 4 + 1] = "5";
                            }
                            if (resID1 == R.id.dragPeg5 & viewID1 == R.id.guessPeg1) {
                                guessPeg1.setImageResource(R.drawable.darkblue_peg);
                                guessPeg1.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position * 4 + 1] = "6";
                            }
                            if (resID1 == R.id.dragPeg6 & viewID1 == R.id.guessPeg1) {
                                guessPeg1.setImageResource(R.drawable.purple_peg);
                                guessPeg1.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position * 4 + 1] = "7";
                            }
                            if (resID1 == R.id.dragPeg7 & viewID1 == R.id.guessPeg1) {
                                guessPeg1.setImageResource(R.drawable.yellow_peg);
                                guessPeg1.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position * 4 + 1] = "8";
                            }
                        }
                        // Invalidates the view to force a redraw
                        v.invalidate();

                        return true;
                    case DragEvent.ACTION_DRAG_ENDED:
                        return true;
                    default:
                        break;
                }
                // An unknown action type was received.
                return false;
            }
        });

        // Same as slot 0, but stores into index 4*position+2.
        root.findViewById(R.id.guessPeg2).setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                int action = event.getAction();
                final ImageView guessPeg2 = v.findViewById(R.id.guessPeg2);
                switch(action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        // Determines if this View can accept the dragged data
                        if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            return true;
                        }
                        return false;

                    case DragEvent.ACTION_DRAG_ENTERED:
                        // Redraws the view. Return true; the return value is ignored.
                        v.invalidate();
                        return true;

                    case DragEvent.ACTION_DRAG_LOCATION:
                        // Ignore the event
                        return true;

                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    case DragEvent.ACTION_DROP:

                        // The colour comes from the dragged view's id, as for slot 0.
                        int resID2 = ((View) event.getLocalState()).getId();
                        int viewID2 = v.getId();
                        if (position == remainingTries-1) {
                            if (resID2 == R.id.dragPeg0 & viewID2 == R.id.guessPeg2) {
                                guessPeg2.setImageResource(R.drawable.blue_peg);
                                guessPeg2.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position*4+2] = ("1");
                            }
                            if (resID2 == R.id.dragPeg1 & viewID2 == R.id.guessPeg2) {
                                guessPeg2.setImageResource(R.drawable.green_peg);
                                guessPeg2.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position*4+2] = ("2");
                            }
                            if (resID2 == R.id.dragPeg2 & viewID2 == R.id.guessPeg2) {
                                guessPeg2.setImageResource(R.drawable.turquoiseblue_peg);
                                guessPeg2.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position*4+2] = ("3");
                            }
                            if (resID2 == R.id.dragPeg3 & viewID2 == R.id.guessPeg2) {
                                guessPeg2.setImageResource(R.drawable.red_peg);
                                guessPeg2.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position*4+2] = ("4");
                            }
                            if (resID2 == R.id.dragPeg4 & viewID2 == R.id.guessPeg2) {
                                guessPeg2.setImageResource(R.drawable.silver_peg);
                                guessPeg2.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position*4+2] = "5";
                            }
                            if (resID2 == R.id.dragPeg5 & viewID2 == R.id.guessPeg2) {
                                guessPeg2.setImageResource(R.drawable.darkblue_peg);
                                guessPeg2.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position*4+2] = "6";
                            }
                            if (resID2 == R.id.dragPeg6 & viewID2 == R.id.guessPeg2) {
                                guessPeg2.setImageResource(R.drawable.purple_peg);
                                guessPeg2.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position*4+2] = "7";
                            }
                            if (resID2 == R.id.dragPeg7 & viewID2 == R.id.guessPeg2) {
                                guessPeg2.setImageResource(R.drawable.yellow_peg);
                                guessPeg2.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position*4+2] = "8";
                            }
                        }
                        // Invalidates the view to force a redraw
                        v.invalidate();

                        return true;
                    case DragEvent.ACTION_DRAG_ENDED:
                        return true;
                    default:
                        break;
                }
                // An unknown action type was received.
                return false;
            }
        });

        // Same as slot 0, but stores into index 4*position+3.
        root.findViewById(R.id.guessPeg3).setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                int action = event.getAction();
                final ImageView guessPeg3 = v.findViewById(R.id.guessPeg3);
                switch(action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        // Determines if this View can accept the dragged data
                        if (event.getClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                            return true;
                        }
                        return false;

                    case DragEvent.ACTION_DRAG_ENTERED:
                        // Redraws the view. Return true; the return value is ignored.
                        v.invalidate();
                        return true;

                    case DragEvent.ACTION_DRAG_LOCATION:
                        // Ignore the event
                        return true;

                    case DragEvent.ACTION_DRAG_EXITED:
                        return true;
                    case DragEvent.ACTION_DROP:

                        // The colour comes from the dragged view's id, as for slot 0.
                        int resID3 = ((View) event.getLocalState()).getId();
                        int viewID3 = v.getId();
                        if (position == remainingTries-1) {
                            if (resID3 == R.id.dragPeg0 & viewID3 == R.id.guessPeg3) {
                                guessPeg3.setImageResource(R.drawable.blue_peg);
                                guessPeg3.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position*4+3] = "1";
                            }
                            if (resID3 == R.id.dragPeg1 & viewID3 == R.id.guessPeg3) {
                                guessPeg3.setImageResource(R.drawable.green_peg);
                                guessPeg3.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position*4+3] = "2";
                            }
                            if (resID3 == R.id.dragPeg2 & viewID3 == R.id.guessPeg3) {
                                guessPeg3.setImageResource(R.drawable.turquoiseblue_peg);
                                guessPeg3.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position*4+3] = "3";
                            }
                            if (resID3 == R.id.dragPeg3 & viewID3 == R.id.guessPeg3) {
                                guessPeg3.setImageResource(R.drawable.red_peg);
                                guessPeg3.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position*4+3] = "4";
                            }
                            if (resID3 == R.id.dragPeg4 & viewID3 == R.id.guessPeg3) {
                                guessPeg3.setImageResource(R.drawable.silver_peg);
                                guessPeg3.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position*4+3] = "5";
                            }
                            if (resID3 == R.id.dragPeg5 & viewID3 == R.id.guessPeg3) {
                                guessPeg3.setImageResource(R.drawable.darkblue_peg);
                                guessPeg3.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position*4+3] = "6";
                            }
                            if (resID3 == R.id.dragPeg6 & viewID3 == R.id.guessPeg3) {
                                guessPeg3.setImageResource(R.drawable.purple_peg);
                                guessPeg3.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position*4+3] = "7";
                            }
                            if (resID3 == R.id.dragPeg7 & viewID3 == R.id.guessPeg3) {
                                guessPeg3.setImageResource(R.drawable.yellow_peg);
                                guessPeg3.setAdjustViewBounds(true);
                                triggerDrop();
                                pegs[position*4+3] = "8";
                            }
                        }
                        // Invalidates the view to force a redraw
                        v.invalidate();

                        return true;
                    case DragEvent.ACTION_DRAG_ENDED:
                        return true;
                    default:
                        break;
                }
                // An unknown action type was received.
                return false;
            }
        });
        // The row view itself is returned, with its size, visibility and listeners set for this
        // position.
        return root;
    }

    /**
     * Maps a stored code to its peg drawable; "0" and any other unlisted string fall to the
     * empty-peg image. Putting default first does not change matching, because a string switch
     * tests every case label first.
     */
    private int getPegDrawable(String color) {
        switch(color) {
            default:
                return R.drawable.guesspegnull;
            case "1":
                return R.drawable.blue_peg;
            case "2":
                return R.drawable.green_peg;
            case "3":
                return R.drawable.turquoiseblue_peg;
            case "4":
                return R.drawable.red_peg;
            case "5":
                return R.drawable.silver_peg;
            case "6":
                return R.drawable.darkblue_peg;
            case "7":
                return R.drawable.purple_peg;
            case "8":
                return R.drawable.yellow_peg;
        }
    }
    /**
     * Each call discards the current player and starts a new one from the beginning, so quick
     * repeat calls restart the sound instead of overlapping. The released check keeps this away
     * from players already freed by releaseSounds, e.g. when a delayed callback fires after Game4
     * is destroyed.
     */
    private void triggerGuess() {
        if (released) return;
        if (!guessSound.isPlaying()) {
            guessSound.release();
            guessSound = MediaPlayer.create(context, R.raw.guesssound);
            guessSound.start();
        } else {
            guessSound.pause();
            guessSound.release();
            guessSound = MediaPlayer.create(context, R.raw.guesssound);
            guessSound.start();
        }
    }

    /**
     * Runs on each stored drop and restarts the drop sound from the beginning, the same way as
     * triggerGuess.
     */
    private void triggerDrop() {
        if (released) return;
        if (!dropSound.isPlaying()) {
            dropSound.release();
            dropSound = MediaPlayer.create(context, R.raw.droppegsound);
            dropSound.start();
        } else {
            dropSound.stop();
            dropSound.release();
            dropSound = MediaPlayer.create(context, R.raw.droppegsound);
            dropSound.start();
        }
    }

    /**
     * Called once per secret peg flash, 400 ms apart, so each flash restarts this sound.
     */
    private void triggerFlash() {
        if (released) return;
        if (!flashSound.isPlaying()) {
            flashSound.release();
            flashSound = MediaPlayer.create(context, R.raw.flashsound);
            flashSound.start();
        } else {
            flashSound.stop();
            flashSound.release();
            flashSound = MediaPlayer.create(context, R.raw.flashsound);
            flashSound.start();
        }
    }

    /**
     * Called only for hint pegs marked "b" or "w", 200 ms apart, restarting the feedback sound
     * each time.
     */
    private void triggerFeedback() {
        if (released) return;
        if (!feedbackSound.isPlaying()) {
            feedbackSound.release();
            feedbackSound = MediaPlayer.create(context, R.raw.feedbacksound);
            feedbackSound.start();
        } else {
            feedbackSound.stop();
            feedbackSound.release();
            feedbackSound = MediaPlayer.create(context, R.raw.feedbacksound);
            feedbackSound.start();
        }
    }

    /**
     * Called once on a win, right after the rebind, while the four flash callbacks are still
     * pending.
     */
    private void triggerWin() {
        if (released) return;
        if (!winSound.isPlaying()) {
            winSound.release();
            winSound = MediaPlayer.create(context, R.raw.winsound);
            winSound.start();
        } else {
            winSound.stop();
            winSound.release();
            winSound = MediaPlayer.create(context, R.raw.winsound);
            winSound.start();
        }
    }
}
