/*
 * Handles a tap on a row's check button. A row holding any code "0" only shows a toast, a row
 * equal to the seven secret pegs ends the game as a win, and any other row is scored into "b" and
 * "w" marks. The marks are shuffled and handed to RevealPeg1Task to RevealPeg7Task, posted 200 ms
 * apart on the main looper, which reach adapter and holder through this listener's fields. A miss
 * on the last row sets mode "Lost" and posts the ShowLostAnim tasks; any other miss moves
 * currentRow up one. Every scored tap ends with notifyDataSetChanged so the rows rebind.
 */
package com.app.mastermind;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Toast;

import com.app.mastermind.PegRowAdapter.RowViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

class PegRowClickListener implements View.OnClickListener {
    /**
     * adapter and holder are package-visible so the RevealPeg and ShowWin or ShowLost tasks can
     * reach the sounds, icons, context and feedback views through this listener.
     */
    final PegRowAdapter adapter;
    /**
     * The list position of the row the button belongs to; getView builds a new listener on each
     * bind, so this never needs updating.
     */
    private final int position;
    final RowViewHolder holder;

    PegRowClickListener(PegRowAdapter adapter, int position, RowViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick (View view){
        // Any "0" among the row's seven codes counts as an unfilled slot. The tap then only shows
        // a centered toast and changes no state, so the row can be completed and checked again.
        if(adapter.getPegCodes()[position * 7].equals("0") || adapter.getPegCodes()[position * 7 + 1].equals("0") || adapter.getPegCodes()[position * 7 + 2].equals("0") || adapter.getPegCodes()[position * 7 + 3].equals("0") || adapter.getPegCodes()[position * 7 + 4].equals("0") || adapter.getPegCodes()[position * 7 + 5].equals("0") || adapter.getPegCodes()[position * 7 + 6].equals("0"))
        {
            Toast toast = Toast.makeText(adapter.getContext(), R.string.tick_message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        else
        {
            // Plays on every complete check, before the result is known.
            adapter.triggerPegSound();
            // Each code is compared with the text form of the matching secret peg, so secret 3
            // matches code "3". The & operator evaluates all seven comparisons, which gives the
            // same result as && here.
            if((adapter.getPegCodes()[position * 7].equals(String.valueOf(Game7.secretPeg1))) & (adapter.getPegCodes()[position * 7 + 1].equals(String.valueOf(Game7.secretPeg2))) & (adapter.getPegCodes()[position * 7 + 2].equals(String.valueOf(Game7.secretPeg3))) & (adapter.getPegCodes()[position * 7 + 3].equals(String.valueOf(Game7.secretPeg4))) & (adapter.getPegCodes()[position * 7 + 4].equals(String.valueOf(Game7.secretPeg5))) & (adapter.getPegCodes()[position * 7 + 5].equals(String.valueOf(Game7.secretPeg6))) & (adapter.getPegCodes()[position * 7 + 6].equals(String.valueOf(Game7.secretPeg7))))
            {
                Toast toast = Toast.makeText(adapter.getContext(), adapter.getContext().getString(R.string.win_message), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // Leaving "Play" hides the check button and play controls once the rows rebind.
                adapter.setMode("Win");
                Game7.boardAdapter.notifyDataSetChanged();

                adapter.triggerHintSound();

                // All seven marks go to feedbackIcons[1] at once, with no staggered reveal or
                // animation, and they persist because getView never resets feedback images.
                holder.feedback1.setImageResource(adapter.feedbackIcons[1]);
                holder.feedback2.setImageResource(adapter.feedbackIcons[1]);
                holder.feedback3.setImageResource(adapter.feedbackIcons[1]);
                holder.feedback4.setImageResource(adapter.feedbackIcons[1]);
                holder.feedback5.setImageResource(adapter.feedbackIcons[1]);
                holder.feedback6.setImageResource(adapter.feedbackIcons[1]);
                holder.feedback7.setImageResource(adapter.feedbackIcons[1]);

                // Animate the secret pegs one after another
                Handler handler = new Handler(Looper.getMainLooper());
                // Win drops run 400 ms apart, at 100, 500 and so on up to 2500 ms; each task needs
                // this listener only for the adapter's context and drop sound.
                handler.postDelayed(new ShowWinAnim1Task(this), 100);

                Handler handler1 = new Handler(Looper.getMainLooper());
                handler1.postDelayed(new ShowWinAnim2Task(this), 500);

                Handler handler2 = new Handler(Looper.getMainLooper());
                handler2.postDelayed(new ShowWinAnim3Task(this), 900);

                Handler handler3 = new Handler(Looper.getMainLooper());
                handler3.postDelayed(new ShowWinAnim4Task(this), 1300);

                Handler handler4 = new Handler(Looper.getMainLooper());
                handler4.postDelayed(new ShowWinAnim5Task(this), 1700);

                Handler handler5 = new Handler(Looper.getMainLooper());
                handler5.postDelayed(new ShowWinAnim6Task(this), 2100);

                Handler handler6 = new Handler(Looper.getMainLooper());
                handler6.postDelayed(new ShowWinAnim7Task(this), 2500);
            }
            else
            {
                // Indexed by secret position, each entry ends as "b", "w" or "0"; the shuffle
                // below later removes that link to position.
                String[] results = new String[]{"0", "0", "0", "0", "0", "0", "0"};
                ArrayList<Integer> okPositions = new ArrayList<>();
                // Guess positions already used for a "w", so each guess peg counts at most once.
                ArrayList<Integer> OOPositions = new ArrayList<>();
                String[] pegOrig = {String.valueOf(Game7.secretPeg1), String.valueOf(Game7.secretPeg2), String.valueOf(Game7.secretPeg3),
                        String.valueOf(Game7.secretPeg4), String.valueOf(Game7.secretPeg5), String.valueOf(Game7.secretPeg6), String.valueOf(Game7.secretPeg7)};
                String[] pegNew = {adapter.getPegCodes()[position * 7], adapter.getPegCodes()[position * 7 + 1],
                        adapter.getPegCodes()[position * 7 + 2], adapter.getPegCodes()[position * 7 + 3],
                        adapter.getPegCodes()[position * 7 + 4], adapter.getPegCodes()[position * 7 + 5],
                        adapter.getPegCodes()[position * 7 + 6]};

                // Pass one records guess positions holding the exact secret code; those positions
                // are never reused for a "w".
                for (int i = 0; i < 7; i++)
                {
                    if ((pegOrig[i].equals(pegNew[i])))
                    {
                        okPositions.add(i);
                    }
                }

                // Pass two marks each exact secret position "b" and gives any other a "w" for the
                // first unused guess position with its color. Example: secret 1 2 3 4 5 6 7 and
                // guess 2 1 3 8 8 8 8 give okPositions [2], then results w, w, b, 0, 0, 0, 0.
                for (int w = 0; w < 7; w++) {
                    if (!(pegOrig[w].equals(pegNew[w]))) {
                        for (int t = 0; t < 7; t++) {
                            if ((pegOrig[w].equals(pegNew[t])) && (!okPositions.contains(t)) && (!OOPositions.contains(t))) {
                                results[w] = "w";
                                OOPositions.add(t);
                                break;
                            }
                        }
                    }
                    else
                    {
                        results[w] = "b";
                    }
                }

                ArrayList<String> list =new ArrayList<String>(Arrays.asList(results));
                // Shuffling keeps the counts of "b" and "w" but hides which slot each mark refers
                // to.
                Collections.shuffle(list);
                String[] finalResults = list.toArray(new String[0]);
                // Each feedback view gets its own Animation with its own interpolator, since the
                // seven start at different times.
                Animation material1 = AnimationUtils.loadAnimation(adapter.getContext(), R.anim.feedbackanim);
                Interpolator interpolator1 = new DampedCosineInterpolator(0.1, 20);
                material1.setInterpolator(interpolator1);

                Animation material2 = AnimationUtils.loadAnimation(adapter.getContext(), R.anim.feedbackanim);
                Interpolator interpolator2 = new DampedCosineInterpolator(0.1, 20);
                material2.setInterpolator(interpolator2);

                Animation material3 = AnimationUtils.loadAnimation(adapter.getContext(), R.anim.feedbackanim);
                Interpolator interpolator3 = new DampedCosineInterpolator(0.1, 20);
                material3.setInterpolator(interpolator3);

                Animation material4 = AnimationUtils.loadAnimation(adapter.getContext(), R.anim.feedbackanim);
                Interpolator interpolator4 = new DampedCosineInterpolator(0.1, 20);
                material4.setInterpolator(interpolator4);

                Animation material5 = AnimationUtils.loadAnimation(adapter.getContext(), R.anim.feedbackanim);
                Interpolator interpolator5 = new DampedCosineInterpolator(0.1, 20);
                material5.setInterpolator(interpolator5);

                Animation material6 = AnimationUtils.loadAnimation(adapter.getContext(), R.anim.feedbackanim);
                Interpolator interpolator6 = new DampedCosineInterpolator(0.1, 20);
                material6.setInterpolator(interpolator6);

                Animation material7 = AnimationUtils.loadAnimation(adapter.getContext(), R.anim.feedbackanim);
                Interpolator interpolator7 = new DampedCosineInterpolator(0.1, 20);
                material7.setInterpolator(interpolator7);

                // Reveal the feedback pegs one after another
                Handler handler0 = new Handler(Looper.getMainLooper());
                // Reveals run 200 ms apart, from 100 to 1300 ms; slot k shows finalResults[k - 1],
                // and a "0" leaves that slot blank and silent.
                handler0.postDelayed(new RevealPeg1Task(this, finalResults, material1), 100);

                Handler handler1 = new Handler(Looper.getMainLooper());
                handler1.postDelayed(new RevealPeg2Task(this, finalResults, material2), 300);

                Handler handler2 = new Handler(Looper.getMainLooper());
                handler2.postDelayed(new RevealPeg3Task(this, finalResults, material3), 500);

                Handler handler3 = new Handler(Looper.getMainLooper());
                handler3.postDelayed(new RevealPeg4Task(this, finalResults, material4), 700);

                Handler handler4 = new Handler(Looper.getMainLooper());
                handler4.postDelayed(new RevealPeg5Task(this, finalResults, material5), 900);

                Handler handler5 = new Handler(Looper.getMainLooper());
                handler5.postDelayed(new RevealPeg6Task(this, finalResults, material6), 1100);

                Handler handler6 = new Handler(Looper.getMainLooper());
                handler6.postDelayed(new RevealPeg7Task(this, finalResults, material7), 1300);

                // currentRow 1 means the checked row was position 0, the last one left, so a miss
                // here loses. The reveal tasks above still run alongside the loss drops, which
                // follow the same 100 to 2500 ms schedule as a win.
                if(adapter.getCurrentRow() == 1 )
                {
                    Toast toast1 = Toast.makeText(adapter.getContext(), adapter.getContext().getString(R.string.lost_message), Toast.LENGTH_LONG);
                    toast1.setGravity(Gravity.CENTER, 0, 0);
                    toast1.show();
                    // Only the mode changes here; currentRow stays at 1.
                    adapter.setMode("Lost");

                    // Animate the secret pegs one after another
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new ShowLostAnim1Task(this), 100);

                    Handler lostHandler1 = new Handler(Looper.getMainLooper());
                    lostHandler1.postDelayed(new ShowLostAnim2Task(this), 500);

                    Handler lostHandler2 = new Handler(Looper.getMainLooper());
                    lostHandler2.postDelayed(new ShowLostAnim3Task(this), 900);

                    Handler lostHandler3 = new Handler(Looper.getMainLooper());
                    lostHandler3.postDelayed(new ShowLostAnim4Task(this), 1300);

                    Handler lostHandler4 = new Handler(Looper.getMainLooper());
                    lostHandler4.postDelayed(new ShowLostAnim5Task(this), 1700);

                    Handler lostHandler5 = new Handler(Looper.getMainLooper());
                    lostHandler5.postDelayed(new ShowLostAnim6Task(this), 2100);

                    Handler lostHandler6 = new Handler(Looper.getMainLooper());
                    lostHandler6.postDelayed(new ShowLostAnim7Task(this), 2500);
                }
                else
                {
                    // Moves the active row up one position, for example from currentRow 6
                    // (position 5) to 5 (position 4), so the next bind shows the button there and
                    // drops on the checked row are refused.
                    adapter.setCurrentRow(adapter.getCurrentRow() - 1);
                }

                // Rebinds the rows so the check button and play controls follow the new currentRow
                // or mode; invalidate then asks the board list to redraw.
                Game7.boardAdapter.notifyDataSetChanged();
                Game7.boardListView.invalidate();
            }
        }
    }
}
