/*
 * Shows the third shuffled feedback mark, posted 500 ms after a wrong guess, into feedback3. A "w"
 * uses feedbackIcons[0] and a "b" feedbackIcons[1], each followed by the lose sound and the
 * animation passed in. A "0" entry leaves the slot as it was, with no sound.
 */
package com.app.mastermind;

import android.view.animation.Animation;

class RevealPeg3Task implements Runnable {
    private final PegRowClickListener listener;
    private final String[] codes;
    private final Animation animation;

    RevealPeg3Task(PegRowClickListener listener, String[] codes, Animation animation) {
        this.listener = listener;
        this.codes = codes;
        this.animation = animation;
    }

    @Override
    public void run() {
        if (codes[2].equals("w")) {
            listener.holder.feedback3.setImageResource(listener.adapter.feedbackIcons[0]);
            listener.adapter.triggerLoseSound();
            listener.holder.feedback3.startAnimation(animation);
        } else if (codes[2].equals("b")) {
            listener.holder.feedback3.setImageResource(listener.adapter.feedbackIcons[1]);
            listener.adapter.triggerLoseSound();
            listener.holder.feedback3.startAnimation(animation);
        }
    }
}
