/*
 * Shows the first feedback peg of a scored row once RowClickListener's 100 ms delay ends. A "w" at
 * index 0 of the shuffled score gets pegDrawables[0] and a "b" gets pegDrawables[1], each followed
 * by the reveal sound and this peg's own flip animation. A "0" leaves the peg as it was.
 */
package com.app.mastermind;

import android.view.animation.Animation;

import static com.app.mastermind.BoardRowAdapter.playRevealSound;

class PegFlipRunnable0 implements Runnable {
    final String[] finalShuffled;
    final Animation finalFlipAnimation0;
    final RowClickListener outer;

    PegFlipRunnable0(RowClickListener rowClickListener, String[] shuffled, Animation flipAnimation0) {
        outer = rowClickListener;
        this.finalShuffled = shuffled;
        this.finalFlipAnimation0 = flipAnimation0;
    }

    @Override
    public void run() {
        if (finalShuffled[0].equals("w")) {
            outer.holder.feedbackPeg0.setImageResource(outer.adapter.pegDrawables[0]);
            playRevealSound(outer.adapter);
            outer.holder.feedbackPeg0.startAnimation(finalFlipAnimation0);

        } else if (finalShuffled[0].equals("b")) {
            outer.holder.feedbackPeg0.setImageResource(outer.adapter.pegDrawables[1]);
            playRevealSound(outer.adapter);
            outer.holder.feedbackPeg0.startAnimation(finalFlipAnimation0);
        }

    }
}
