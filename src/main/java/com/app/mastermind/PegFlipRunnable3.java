/*
 * Fourth reveal, 700 ms after the click. Index 3 of the shuffled score decides feedbackPeg3: "w"
 * shows pegDrawables[0] and "b" shows pegDrawables[1], each with the reveal sound and its own flip
 * animation. A value that is neither leaves the view and the sound untouched.
 */
package com.app.mastermind;

import android.view.animation.Animation;

import static com.app.mastermind.BoardRowAdapter.playRevealSound;

class PegFlipRunnable3 implements  Runnable {
    final String[] finalShuffled;
    final Animation finalFlipAnimation3;
    final RowClickListener outer;

    PegFlipRunnable3(RowClickListener rowClickListener, String[] shuffled, Animation flipAnimation3) {
        outer = rowClickListener;
        this.finalShuffled = shuffled;
        this.finalFlipAnimation3 = flipAnimation3;
    }

    @Override
    public void run() {
        if (finalShuffled[3].equals("w")) {
            outer.holder.feedbackPeg3.setImageResource(outer.adapter.pegDrawables[0]);
            playRevealSound(outer.adapter);
            outer.holder.feedbackPeg3.startAnimation(finalFlipAnimation3);
        } else if (finalShuffled[3].equals("b")) {
            outer.holder.feedbackPeg3.setImageResource(outer.adapter.pegDrawables[1]);
            playRevealSound(outer.adapter);
            outer.holder.feedbackPeg3.startAnimation(finalFlipAnimation3);
        }
    }
}
