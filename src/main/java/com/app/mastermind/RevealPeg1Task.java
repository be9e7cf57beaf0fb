/*
 * Shows the first shuffled feedback mark when PegRowClickListener posts it 100 ms after a wrong
 * guess. "w" draws feedbackIcons[0], "b" draws feedbackIcons[1], and either then plays the
 * adapter's lose sound and starts the given animation on feedback1. Any other value, such as "0",
 * leaves that mark blank and silent.
 */
package com.app.mastermind;

import android.view.animation.Animation;

class RevealPeg1Task implements Runnable {
    private final PegRowClickListener listener;
    private final String[] codes;
    private final Animation animation;

    RevealPeg1Task(PegRowClickListener listener, String[] codes, Animation animation) {
        this.listener = listener;
        this.codes = codes;
        this.animation = animation;
    }

    @Override
    public void run() {
        if (codes[0].equals("w")) {
            listener.holder.feedback1.setImageResource(listener.adapter.feedbackIcons[0]);
            listener.adapter.triggerLoseSound();
            listener.holder.feedback1.startAnimation(animation);
        } else if (codes[0].equals("b")) {
            listener.holder.feedback1.setImageResource(listener.adapter.feedbackIcons[1]);
            listener.adapter.triggerLoseSound();
            listener.holder.feedback1.startAnimation(animation);
        }
    }
}
