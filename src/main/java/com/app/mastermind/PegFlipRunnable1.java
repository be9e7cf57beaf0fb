/*
 * Second of the six staggered reveals, run 300 ms after the click. Index 1 of the shuffled score
 * picks the image, pegDrawables[0] for "w" and pegDrawables[1] for "b", and the reveal sound and
 * flip animation follow on holder.feedbackPeg1. Any other value changes nothing and plays no
 * sound.
 */
package com.app.mastermind;

import android.view.animation.Animation;

import static com.app.mastermind.BoardRowAdapter.playRevealSound;

class PegFlipRunnable1 implements Runnable {
    final String[] finalShuffled;
    final Animation finalFlipAnimation1;
    final RowClickListener outer;

    PegFlipRunnable1(RowClickListener rowClickListener, String[] shuffled, Animation flipAnimation1) {
        outer = rowClickListener;
        this.finalShuffled = shuffled;
        this.finalFlipAnimation1 = flipAnimation1;
    }

    @Override
    public void run() {
        if (finalShuffled[1].equals("w")) {
            outer.holder.feedbackPeg1.setImageResource(outer.adapter.pegDrawables[0]);
            playRevealSound(outer.adapter);
            outer.holder.feedbackPeg1.startAnimation(finalFlipAnimation1);
        } else if (finalShuffled[1].equals("b")) {
            outer.holder.feedbackPeg1.setImageResource(outer.adapter.pegDrawables[1]);
            playRevealSound(outer.adapter);
            outer.holder.feedbackPeg1.startAnimation(finalFlipAnimation1);
        }
    }
}
