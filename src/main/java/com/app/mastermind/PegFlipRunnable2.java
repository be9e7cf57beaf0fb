/*
 * Third reveal, posted with a 500 ms delay: it reads index 2 of the shuffled score and draws
 * feedbackPeg2 with pegDrawables[0] for "w" or pegDrawables[1] for "b", then plays the reveal
 * sound and starts its flip animation. An unmatched "0" is skipped silently.
 */
package com.app.mastermind;

import android.view.animation.Animation;

import static com.app.mastermind.BoardRowAdapter.playRevealSound;

class PegFlipRunnable2 implements  Runnable {
    final String[] finalShuffled;
    final Animation finalFlipAnimation2;
    final RowClickListener outer;

    PegFlipRunnable2(RowClickListener rowClickListener, String[] shuffled, Animation flipAnimation2) {
        outer = rowClickListener;
        this.finalShuffled = shuffled;
        this.finalFlipAnimation2 = flipAnimation2;
    }

    @Override
    public void run() {
        if (finalShuffled[2].equals("w")) {
            outer.holder.feedbackPeg2.setImageResource(outer.adapter.pegDrawables[0]);
            playRevealSound(outer.adapter);
            outer.holder.feedbackPeg2.startAnimation(finalFlipAnimation2);
        } else if (finalShuffled[2].equals("b")) {
            outer.holder.feedbackPeg2.setImageResource(outer.adapter.pegDrawables[1]);
            playRevealSound(outer.adapter);
            outer.holder.feedbackPeg2.startAnimation(finalFlipAnimation2);
        }
    }
}
