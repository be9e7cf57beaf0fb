/*
 * Scores a submitted row when its submit button is clicked. An incomplete row only raises a toast,
 * while a full row plays the drop sound and is compared with Game6's six secret pegs. A full match
 * sets status "Win" and schedules the six WinBanner runnables. Otherwise a score of "b" (right
 * peg, right place), "w" (right peg, wrong place) and "0" is built, shuffled and revealed by six
 * PegFlip runnables, and the active row moves up one, or the game is lost if it was position 0.
 * State changes go through BoardRowAdapter's static accessors before the list is rebound.
 */
package com.app.mastermind;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static com.app.mastermind.BoardRowAdapter.getBoard;
import static com.app.mastermind.BoardRowAdapter.getContext;
import static com.app.mastermind.BoardRowAdapter.getCurrentRow;
import static com.app.mastermind.BoardRowAdapter.playAlarmSound;
import static com.app.mastermind.BoardRowAdapter.playDropSound;
import static com.app.mastermind.BoardRowAdapter.setCurrentRow;
import static com.app.mastermind.BoardRowAdapter.setStatus;

/**
 * position and holder are fixed at bind time, so scoring reads this row's six entries and the
 * runnables draw into this bind's feedback views.
 */
class RowClickListener implements View.OnClickListener {

    final BoardRowAdapter adapter;
    final int position;
    final BoardRowAdapter.RowHolder holder;

    RowClickListener(BoardRowAdapter boardRowAdapter, int position, BoardRowAdapter.RowHolder holder) {
        this.adapter = boardRowAdapter;
        this.position = position;
        this.holder = holder;
    }

    /**
     * Submitting is only possible from the active row, since getView shows the button there alone;
     * the method still reads entries by its own captured position.
     */
    @Override
    public void onClick(View view) {

        // logic for incomplete input alert
        if ((getBoard(adapter)[position * 6 + 0].equals("0")) || (getBoard(adapter)[position * 6 + 1].equals("0"))
                || (getBoard(adapter)[position * 6 + 2].equals("0")) || (getBoard(adapter)[position * 6 + 3].equals("0"))
                || (getBoard(adapter)[position * 6 + 4].equals("0")) || (getBoard(adapter)[position * 6 + 5].equals("0"))) {
            // Any entry still "0" is an empty slot; e.g. five pegs placed and one slot left empty
            // stops here, before any sound or state change.
            Toast toast = Toast.makeText(getContext(adapter), R.string.toast_incomplete, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }

            // Played for every complete submission, win or not.
            playDropSound(adapter);

            //logic for win or lose

            // Win
            if ((getBoard(adapter)[position * 6 + 0].equals(String.valueOf(Game6.secretPeg1)) & (getBoard(adapter)[position * 6 + 1].equals(String.valueOf(Game6.secretPeg2))) & (getBoard(adapter)[position * 6 + 2].equals(String.valueOf(Game6.secretPeg3))) & (getBoard(adapter)[position * 6 + 3].equals(String.valueOf(Game6.secretPeg4))) & (getBoard(adapter)[position * 6 + 4].equals(String.valueOf(Game6.secretPeg5))) & (getBoard(adapter)[position * 6 + 5].equals(String.valueOf(Game6.secretPeg6))))) {
                // The test above uses the non-short-circuit &, so all six comparisons run; each
                // entry must equal the string form of its secret peg, e.g. secretPeg3 of 4 needs
                // entry position * 6 + 2 to be "4".
                Toast toast = Toast.makeText(getContext(adapter), getContext(adapter).getString(R.string.alert_dialog_win), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                // The status must change before the rebind below, or the rows would bind with
                // "Play" still set and keep their controls.
                setStatus(adapter, "Win");
                // Rebinds the rows, which hides the palette and the submit button.
                Game6.boardAdapter.notifyDataSetChanged();
                playAlarmSound(adapter);
                // All six feedback pegs show the "b" image at once, with no flip animation, since
                // every position matched.
                holder.feedbackPeg0.setImageResource(adapter.pegDrawables[1]);
                holder.feedbackPeg1.setImageResource(adapter.pegDrawables[1]);
                holder.feedbackPeg2.setImageResource(adapter.pegDrawables[1]);
                holder.feedbackPeg3.setImageResource(adapter.pegDrawables[1]);
                holder.feedbackPeg4.setImageResource(adapter.pegDrawables[1]);
                holder.feedbackPeg5.setImageResource(adapter.pegDrawables[1]);

                // The banners start at 100 ms and follow every 400 ms up to 2100 ms, each scaling
                // one secret peg view with a tick.
                new Handler(Looper.getMainLooper()).postDelayed(new WinBannerRunnable1(this), 100);
                new Handler(Looper.getMainLooper()).postDelayed(new WinBannerRunnable2(this), 500);
                new Handler(Looper.getMainLooper()).postDelayed(new WinBannerRunnable3(this), 900);
                new Handler(Looper.getMainLooper()).postDelayed(new WinBannerRunnable4(this), 1300);
                new Handler(Looper.getMainLooper()).postDelayed(new WinBannerRunnable5(this), 1700);
                new Handler(Looper.getMainLooper()).postDelayed(new WinBannerRunnable6(this), 2100);

            } else {

                // Not won - scoring logic starts here
                String[] shuffled = {"0", "0", "0", "0", "0", "0"};
                // correctPegs holds indices of exact matches; correctColors holds guess indices
                // already used for a "w", so no guess peg is counted twice.
                ArrayList<Integer> correctPegs = new ArrayList<>();
                ArrayList<Integer> correctColors = new ArrayList<>();

                String[] codePeg = {String.valueOf(Game6.secretPeg1), String.valueOf(Game6.secretPeg2), String.valueOf(Game6.secretPeg3), String.valueOf(Game6.secretPeg4), String.valueOf(Game6.secretPeg5), String.valueOf(Game6.secretPeg6)};
                String[] guessPeg = {getBoard(adapter)[position * 6 + 0], getBoard(adapter)[position * 6 + 1], getBoard(adapter)[position * 6 + 2], getBoard(adapter)[position * 6 + 3], getBoard(adapter)[position * 6 + 4], getBoard(adapter)[position * 6 + 5]};

                // start looking for same place (at this stage we just look for indices of same place)
                for (int x = 0; x < 6; x++) {
                    // Only a list of indices is built here; the "b" marks are written in the next
                    // loop.
                    if (codePeg[x].equals(guessPeg[x])) {
                        correctPegs.add(x);
                    }
                }
                // start looking for 'exists somewhere else'
                for (int c = 0; c < 6; c++) {
                    // Example: secret 1 2 3 4 5 6 and guess 1 3 2 7 7 7 give "b" at 0, "w" at 1
                    // (matched by guess index 2), "w" at 2 (matched by guess index 1), and "0" at
                    // 3 to 5.
                    if (!codePeg[c].equals(guessPeg[c])) {
                        for (int g = 0; g < 6; g++) {
                            // A guess peg already matched exactly cannot also count as a "w": with
                            // secret 1 1 2 3 4 5 and guess 1 6 6 6 6 1, index 0 is "b", and secret
                            // index 1 skips guess 0 and takes guess 5 as its "w".
                            if (codePeg[c].equals(guessPeg[g]) && !correctPegs.contains(g) && !correctColors.contains(g)) {
                                shuffled[c] = "w";
                                correctColors.add(g);
                                break;
                            }
                        }
                    } else {
                        shuffled[c] = "b";
                    }
                }

                // Shuffling hides which slot each mark belongs to, so only the counts of "b" and
                // "w" reach the player.
                ArrayList<String> myShuffledList = new ArrayList<>(Arrays.asList(shuffled));
                Collections.shuffle(myShuffledList);
                shuffled = myShuffledList.toArray(new String[0]);

                final String[] finalShuffled = shuffled;  // final copy for use in the runnables


                // Create six different animation instances, one per feedback peg

                Animation flipAnimation0 = AnimationUtils.loadAnimation(getContext(adapter), R.anim.flipb);
                DampedCosineInterpolator flip0 = new DampedCosineInterpolator(0.1, 20);
                flipAnimation0.setInterpolator(flip0);

                Animation flipAnimation1 = AnimationUtils.loadAnimation(getContext(adapter), R.anim.flipb);
                DampedCosineInterpolator flip1 = new DampedCosineInterpolator(0.1, 20);
                flipAnimation1.setInterpolator(flip1);

                Animation flipAnimation2 = AnimationUtils.loadAnimation(getContext(adapter), R.anim.flipb);
                DampedCosineInterpolator flip2 = new DampedCosineInterpolator(0.1, 20);
                flipAnimation2.setInterpolator(flip2);

                Animation flipAnimation3 = AnimationUtils.loadAnimation(getContext(adapter), R.anim.flipb);
                DampedCosineInterpolator flip3 = new DampedCosineInterpolator(0.1, 20);
                flipAnimation3.setInterpolator(flip3);

                Animation flipAnimation4 = AnimationUtils.loadAnimation(getContext(adapter), R.anim.flipb);
                DampedCosineInterpolator flip4 = new DampedCosineInterpolator(0.1, 20);
                flipAnimation4.setInterpolator(flip4);

                Animation flipAnimation5 = AnimationUtils.loadAnimation(getContext(adapter), R.anim.flipb);
                DampedCosineInterpolator flip5 = new DampedCosineInterpolator(0.1, 20);
                flipAnimation5.setInterpolator(flip5);

                // Reveals start at 100 ms and then come every 200 ms up to 1100 ms; slots scored
                // "0" are skipped by their runnable, so a score with two marks flips only two
                // pegs.
                new Handler(Looper.getMainLooper()).postDelayed(new PegFlipRunnable0(this, finalShuffled, flipAnimation0), 100);
                new Handler(Looper.getMainLooper()).postDelayed(new PegFlipRunnable1(this, finalShuffled, flipAnimation1), 300);
                new Handler(Looper.getMainLooper()).postDelayed(new PegFlipRunnable2(this, finalShuffled, flipAnimation2), 500);
                new Handler(Looper.getMainLooper()).postDelayed(new PegFlipRunnable3(this, finalShuffled, flipAnimation3), 700);
                new Handler(Looper.getMainLooper()).postDelayed(new PegFlipRunnable4(this, finalShuffled, flipAnimation4), 900);
                new Handler(Looper.getMainLooper()).postDelayed(new PegFlipRunnable5(this, finalShuffled, flipAnimation5), 1100);

                // peg flip ends here

                // lose logic starts here
                if (getCurrentRow(adapter) == 1) {
                    // currentRow 1 means this row was position 0, the last one left, so a miss
                    // here ends the game and currentRow stays at 1.
                    Toast toast = Toast.makeText(getContext(adapter), getContext(adapter).getString(R.string.alert_dialog_lose), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    // With status "Lost", the rebind below hides the palette and every submit
                    // button.
                    setStatus(adapter, "Lost");

            // Same 100 to 2100 ms schedule as the win banners; these run alongside the peg flips
            // posted above.
            new Handler(Looper.getMainLooper()).postDelayed(new LostBannerRunnable1(this), 100);
            new Handler(Looper.getMainLooper()).postDelayed(new LostBannerRunnable2(this), 500);
            new Handler(Looper.getMainLooper()).postDelayed(new LostBannerRunnable3(this), 900);
            new Handler(Looper.getMainLooper()).postDelayed(new LostBannerRunnable4(this), 1300);
            new Handler(Looper.getMainLooper()).postDelayed(new LostBannerRunnable5(this), 1700);
            new Handler(Looper.getMainLooper()).postDelayed(new LostBannerRunnable6(this), 2100);


                } else {
                    // Moves the active row up one position, e.g. currentRow 9 to 8 makes position
                    // 7 active; the rebind below shows its submit button.
                    setCurrentRow(adapter, getCurrentRow(adapter) - 1);
                }
                // Runs on both non-winning paths; the rebind gives the rows fresh holders, while
                // the pending PegFlip runnables keep drawing into this listener's holder.
                Game6.boardAdapter.notifyDataSetChanged();
                Game6.boardListView.invalidate();

            }


            }
        }
