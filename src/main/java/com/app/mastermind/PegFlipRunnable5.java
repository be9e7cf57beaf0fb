/*
 * Last of the six reveals, posted 1100 ms after the click. Index 5 of the shuffled score picks
 * feedbackPeg5's image, pegDrawables[0] for "w" and pegDrawables[1] for "b", and the reveal sound
 * and this peg's flip animation follow. An entry that is neither mark, the "0" for no match,
 * leaves the peg and the sound alone.
 */
package com.app.mastermind;

import android.view.animation.Animation;

import static com.app.mastermind.BoardRowAdapter.playRevealSound;

class PegFlipRunnable5 implements  Runnable {
        final String[] finalShuffled;
        final Animation finalFlipAnimation5;
        private final RowClickListener outer;

        PegFlipRunnable5(RowClickListener rowClickListener, String[] shuffled, Animation flipAnimation5) {
            outer = rowClickListener;
            this.finalShuffled = shuffled;
            this.finalFlipAnimation5 = flipAnimation5;
        }

        @Override
        public void run() {
            if (finalShuffled[5].equals("w")) {
                outer.holder.feedbackPeg5.setImageResource(outer.adapter.pegDrawables[0]);
                playRevealSound(outer.adapter);
                outer.holder.feedbackPeg5.startAnimation(finalFlipAnimation5);
            } else if (finalShuffled[5].equals("b")) {
                outer.holder.feedbackPeg5.setImageResource(outer.adapter.pegDrawables[1]);
                playRevealSound(outer.adapter);
                outer.holder.feedbackPeg5.startAnimation(finalFlipAnimation5);
            }
        }
    }
