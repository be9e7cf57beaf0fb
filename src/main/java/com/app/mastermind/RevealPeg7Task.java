/*
 * Shows the last shuffled feedback mark, posted 1300 ms after a wrong guess, into feedback7. A "w"
 * uses feedbackIcons[0], a "b" uses feedbackIcons[1], and either plays the lose sound and starts
 * this task's animation. A "0" leaves the slot blank, so fewer sounds play for fewer marks.
 */
package com.app.mastermind;

import android.view.animation.Animation;

class RevealPeg7Task implements Runnable {
    private final PegRowClickListener listener;
    private final String[] codes;
    private final Animation animation;

    RevealPeg7Task(PegRowClickListener listener, String[] codes, Animation animation) {
        this.listener = listener;
        this.codes = codes;
        this.animation = animation;
    }

    @Override
    public void run() {
        if (codes[6].equals("w")) {
            listener.holder.feedback7.setImageResource(listener.adapter.feedbackIcons[0]);
            listener.adapter.triggerLoseSound();
            listener.holder.feedback7.startAnimation(animation);
        } else if (codes[6].equals("b")) {
            listener.holder.feedback7.setImageResource(listener.adapter.feedbackIcons[1]);
            listener.adapter.triggerLoseSound();
            listener.holder.feedback7.startAnimation(animation);
        }
    }
}
