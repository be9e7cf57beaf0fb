/*
 * Shows the second shuffled feedback mark, posted 300 ms after a wrong guess. "w" draws
 * feedbackIcons[0] and "b" draws feedbackIcons[1] into feedback2, each with the lose sound and
 * this task's own animation. Other values change nothing; the recreated player cuts off the first
 * mark's sound.
 */
package com.app.mastermind;

import android.view.animation.Animation;

class RevealPeg2Task implements Runnable {
    private final PegRowClickListener listener;
    private final String[] codes;
    private final Animation animation;

    RevealPeg2Task(PegRowClickListener listener, String[] codes, Animation animation) {
        this.listener = listener;
        this.codes = codes;
        this.animation = animation;
    }

    @Override
    public void run() {
        if (codes[1].equals("w")) {
            listener.holder.feedback2.setImageResource(listener.adapter.feedbackIcons[0]);
            listener.adapter.triggerLoseSound();
            listener.holder.feedback2.startAnimation(animation);
        } else if (codes[1].equals("b")) {
            listener.holder.feedback2.setImageResource(listener.adapter.feedbackIcons[1]);
            listener.adapter.triggerLoseSound();
            listener.holder.feedback2.startAnimation(animation);
        }
    }
}
