/*
 * Scores the guess in one board row when its check button is pressed, and schedules the delayed
 * feedback on the main thread. An incomplete row, meaning any of its five entries is "0", only
 * shows a toast. A complete row matching Game5.secretPeg1 to secretPeg5 sets the state to "Win",
 * lights all five hints and queues five WinAnimRunnables. Otherwise the listener computes exact
 * and colour-only hints, shuffles them, and queues five RevealPeg runnables that share the
 * shuffled array. A wrong guess on the last row also sets "Lost" and queues the LoseAnimRunnables;
 * any other wrong guess lowers currentRow so the row above becomes active.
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
import java.util.List;

/**
 * A new instance is made for each bind of a row. Its position and holder are fixed at creation, so
 * a click always scores that row and updates that row's hint views.
 */
class GuessClickListener implements View.OnClickListener {
    final BoardAdapter2 adapter;
    final int position;
    final BoardAdapter2.ViewHolder holder;

    GuessClickListener(BoardAdapter2 adapter, int position, BoardAdapter2.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v1) {
        // Reads the adapter's guesses array, not Game5.pegBoard. Position 1, for example, checks
        // indices 5 to 9.
        if(BoardAdapter2.getGuesses(adapter)[position*5]
                .equals("0") || BoardAdapter2
                .getGuesses(adapter)[(position*5)+1].equals("0")
                || BoardAdapter2.getGuesses(adapter)[(position*5)+2]
                .equals("0") || BoardAdapter2
                .getGuesses(adapter)[(position*5)+3].equals("0")
                || BoardAdapter2.getGuesses(adapter)[(position*5)+4]
                .equals("0")){
            int toastDuration = Toast.LENGTH_LONG;

            Toast completeRowToast = Toast.makeText(BoardAdapter2.getContext(adapter),
                    R.string.toast_complete_row_alert, toastDuration);
            completeRowToast.setGravity(Gravity.CENTER, 0, 0);
            completeRowToast.show();
        }else{
            // Played for every complete row, winning or not. The win test below compares strings,
            // so stored codes must equal String.valueOf of Game5.secretPeg1 to Game5.secretPeg5.
            BoardAdapter2.playLoseSound(adapter);
            /* Check for correct answer */
            if(BoardAdapter2.getGuesses(adapter)[position*5].equals(String.valueOf(Game5.secretPeg1))
            & BoardAdapter2.getGuesses(adapter)[(position*5)+1].equals(String.valueOf(Game5.secretPeg2))
            & BoardAdapter2.getGuesses(adapter)[(position*5)+2].equals(String.valueOf(Game5.secretPeg3))
            & BoardAdapter2.getGuesses(adapter)[(position*5)+3].equals(String.valueOf(Game5.secretPeg4))
            & BoardAdapter2.getGuesses(adapter)[(position*5)+4].equals(String.valueOf(Game5.secretPeg5))) {
                int toastDuration = Toast.LENGTH_LONG;

                Toast correctAnswerToast = Toast.makeText(BoardAdapter2.getContext(adapter),
                        BoardAdapter2.getContext(adapter)
                                .getString(R.string.toast_correct_answer), toastDuration);
                correctAnswerToast.setGravity(Gravity.CENTER, 0, 0);
                correctAnswerToast.show();


                // The state is set before notifyDataSetChanged, so the rebind already sees "Win".
                BoardAdapter2.setGameState(adapter, "Win");
                // Rebinds the rows, which hides the palette and the check button.
                Game5.boardAdapter.notifyDataSetChanged();
                BoardAdapter2.playWinSound(adapter);
                // All five hints take the exact-match image at once, with no reveal animation.
                // currentRow is left unchanged.
                holder.hint1.setImageResource(adapter.pegImages[1]);
                holder.hint2.setImageResource(adapter.pegImages[1]);
                holder.hint3.setImageResource(adapter.pegImages[1]);
                holder.hint4.setImageResource(adapter.pegImages[1]);
                holder.hint5.setImageResource(adapter.pegImages[1]);

                final Handler handler1 = new Handler(Looper.getMainLooper());
                // The five end-of-game animations are staggered 400 ms apart, from 100 ms to 1700
                // ms after the click.
                handler1.postDelayed(new WinAnimRunnable1(this) , 100);

                final Handler handler2 = new Handler(Looper.getMainLooper());
                handler2.postDelayed(new WinAnimRunnable2(this) , 500);

                final Handler handler3 = new Handler(Looper.getMainLooper());
                handler3.postDelayed(new WinAnimRunnable3(this) , 900);

                final Handler handler4 = new Handler(Looper.getMainLooper());
                handler4.postDelayed(new WinAnimRunnable4(this) , 1300);

                final Handler handler5 = new Handler(Looper.getMainLooper());
                handler5.postDelayed(new WinAnimRunnable5(this) , 1700);



            }else{  /* If answer is not correct */
                // Hint codes are "b" for an exact match, "w" for the right colour in the wrong
                // place, and "0" for none. They are indexed by code position until shuffled.
                String[] checkedHints = {"0", "0", "0", "0", "0"};
                // Raw lists of boxed Integer indices; contains compares by value. exactHintPos
                // collects guess indices scored as exact, and nonExactHintPos collects guess
                // indices already claimed by a colour-only match.
                ArrayList exactHintPos = new ArrayList();
                ArrayList nonExactHintPos = new ArrayList();

                /*  Elements for comparison for each guess */

                String[] code = {String.valueOf(Game5.secretPeg1), String.valueOf(Game5.secretPeg2),
                        String.valueOf(Game5.secretPeg3), String.valueOf(Game5.secretPeg4),
                        String.valueOf(Game5.secretPeg5)};
                String[] guess = {BoardAdapter2.getGuesses(adapter)[position*5],
                        BoardAdapter2.getGuesses(adapter)[(position*5)+1],
                        BoardAdapter2.getGuesses(adapter)[(position*5)+2],
                        BoardAdapter2.getGuesses(adapter)[(position*5)+3],
                        BoardAdapter2.getGuesses(adapter)[(position*5)+4]};

                /* Compare for exact values */
                for (int i= 0 ; i < 5; i++){

                    if(code[i].equals(guess[i])){
                        exactHintPos.add(i);
                    }
                }

                /* Mark exact matches with "b" and colour-only matches with "w" */

                for(int i= 0 ; i < 5; i++) {
                    // Example with an exact match: code 1 2 3 4 5 against guess 1 3 2 6 6 marks
                    // index 0 "b". Code 2 then claims guess index 2 and code 3 claims index 1,
                    // giving the hints b w w 0 0.
                    if (code[i].equals(guess[i])) {
                        checkedHints[i] = "b";
                    } else {    /* If it's not a correct place and zig zags back through comp. array */
                         // Each guess peg is counted at most once. Example: code 3 3 1 1 1 against
                         // guess 1 2 3 5 5. The first 3 claims guess index 2 as "w", the second 3
                         // finds it taken and gets nothing, and the first 1 claims index 0, giving
                         // two "w".
                         zigZagHint:
                        for (int i2 = 0; i2 < 5; i2++) {

                            if(code[i].equals(guess[i2])) {

                                // A guess peg already scored as exact cannot also count as a
                                // colour-only match.
                                if (!exactHintPos.contains(i2)) {  /* if exact not contain i2 */

                                    if (!nonExactHintPos.contains(i2)) {   /* if non-exact not contain i2 */
                                        nonExactHintPos.add(i2);
                                        checkedHints[i] = "w";
                                        // Stops at the first unclaimed match, so one code peg
                                        // gives at most one hint.
                                        break zigZagHint;
                                    }
                                }
                            }
                        }
                    }
                }

                /* Randomize the order of the hints */
                List list = new ArrayList(Arrays.asList(checkedHints));
                // After shuffling, the order of the hints no longer shows which code position
                // matched, while the counts of b, w and 0 stay the same.
                Collections.shuffle(list);
                String[] hintGuessArray = (String[]) list.toArray(new String[0]);



                /* Animation set up done here */

                Animation flipAnim = AnimationUtils.loadAnimation(BoardAdapter2.getContext(adapter),
                        R.anim.flip_peg);
                // Each hint view gets its own Animation instance, all loaded from flip_peg with
                // the same interpolator.
                flipAnim.setInterpolator(new DampedCosineInterpolator(0.1, 20));
                Animation flipAnim2 = AnimationUtils.loadAnimation(BoardAdapter2.getContext(adapter),
                        R.anim.flip_peg);
                flipAnim2.setInterpolator(new DampedCosineInterpolator(0.1, 20));
                Animation flipAnim3 = AnimationUtils.loadAnimation(BoardAdapter2.getContext(adapter),
                        R.anim.flip_peg);
                flipAnim3.setInterpolator(new DampedCosineInterpolator(0.1, 20));
                Animation flipAnim4 = AnimationUtils.loadAnimation(BoardAdapter2.getContext(adapter),
                        R.anim.flip_peg);
                flipAnim4.setInterpolator(new DampedCosineInterpolator(0.1, 20));
                Animation flipAnim5 = AnimationUtils.loadAnimation(BoardAdapter2.getContext(adapter),
                        R.anim.flip_peg);
                flipAnim5.setInterpolator(new DampedCosineInterpolator(0.1, 20));

                /* Delay animation on hint views */

                final Handler revealHandler1 = new Handler(Looper.getMainLooper());
                // Reveals run 200 ms apart, from 100 ms to 900 ms. Each runnable reads its own
                // index of hintGuessArray.
                revealHandler1.postDelayed(new RevealPeg1Runnable(this, hintGuessArray, flipAnim) , 100);

                final Handler revealHandler2 = new Handler(Looper.getMainLooper());
                revealHandler2.postDelayed(new RevealPeg2Runnable(this, hintGuessArray, flipAnim2) , 300);

                final Handler revealHandler3 = new Handler(Looper.getMainLooper());
                revealHandler3.postDelayed(new RevealPeg3Runnable(this, hintGuessArray, flipAnim3) , 500);

                final Handler revealHandler4 = new Handler(Looper.getMainLooper());
                revealHandler4.postDelayed(new RevealPeg4Runnable(this, hintGuessArray, flipAnim4) , 700);

                final Handler revealHandler5 = new Handler(Looper.getMainLooper());
                revealHandler5.postDelayed(new RevealPeg5Runnable(this, hintGuessArray, flipAnim5) , 900);

                /* Check if this was the last row */

                if(BoardAdapter2.getCurrentRow(adapter) == 1){
                    // currentRow 1 means position 0, the top row, was just checked and no row is
                    // left, so the game is lost.
                    int toastDuration = Toast.LENGTH_LONG;

                    Toast wrongAnswerToast = Toast.makeText(BoardAdapter2.getContext(adapter),
                            BoardAdapter2.getContext(adapter)
                                    .getString(R.string.toast_wrong_answer), toastDuration);
                    wrongAnswerToast.setGravity(Gravity.CENTER, 0, 0);
                    wrongAnswerToast.show();
                    // Set before the rebind at the end of onClick, so that rebind hides the check
                    // button and the palette.
                    BoardAdapter2.setGameState(adapter, "Lost");

                    final Handler loseAnim1 = new Handler(Looper.getMainLooper());
                    loseAnim1.postDelayed(new LoseAnimRunnable1(this) , 100);

                    final Handler loseAnim2 = new Handler(Looper.getMainLooper());
                    loseAnim2.postDelayed(new LoseAnimRunnable2(this) , 500);

                    final Handler loseAnim3 = new Handler(Looper.getMainLooper());
                    loseAnim3.postDelayed(new LoseAnimRunnable3(this) , 900);

                    final Handler loseAnim4 = new Handler(Looper.getMainLooper());
                    loseAnim4.postDelayed(new LoseAnimRunnable4(this) , 1300);

                    final Handler loseAnim5 = new Handler(Looper.getMainLooper());
                    loseAnim5.postDelayed(new LoseAnimRunnable5(this) , 1700);

                } else {
                    // Example: after a wrong guess at position 9 with currentRow 10, currentRow
                    // becomes 9 and position 8 becomes active.
                    BoardAdapter2.setCurrentRow(adapter, BoardAdapter2.getCurrentRow(adapter) - 1);
                }
                // Rebinds every row, so the check button and the drop handling follow the new
                // currentRow or state.
                Game5.boardAdapter.notifyDataSetChanged();
                Game5.boardListView.invalidate();
            }
        }
    }
}
