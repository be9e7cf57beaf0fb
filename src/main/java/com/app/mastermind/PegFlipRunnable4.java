/*
 * Fifth reveal, at 900 ms. It sets feedbackPeg4 from index 4 of the shuffled score, using
 * pegDrawables[0] for "w" and pegDrawables[1] for "b", then plays the reveal sound and starts the
 * flip animation. A "0" entry does nothing at all.
 */
package com.app.mastermind;

import android.view.animation.Animation;

import static com.app.mastermind.BoardRowAdapter.playRevealSound;

class PegFlipRunnable4 implements  Runnable {
    final String[] finalShuffled;
    final Animation finalFlipAnimation4;
    final RowClickListener outer;

    PegFlipRunnable4(RowClickListener rowClickListener, String[] shuffled, Animation flipAnimation4) {
        outer = rowClickListener;
        this.finalShuffled = shuffled;
        this.finalFlipAnimation4 = flipAnimation4;
    }

    @Override
    public void run() {
        if (finalShuffled[4].equals("w")) {
            outer.holder.feedbackPeg4.setImageResource(outer.adapter.pegDrawables[0]);
            playRevealSound(outer.adapter);
            outer.holder.feedbackPeg4.startAnimation(finalFlipAnimation4);
        } else if (finalShuffled[4].equals("b")) {
            outer.holder.feedbackPeg4.setImageResource(outer.adapter.pegDrawables[1]);
            playRevealSound(outer.adapter);
            outer.holder.feedbackPeg4.startAnimation(finalFlipAnimation4);

        }
    }
}
