/*
 * Reveals the fifth hint of a checked row when a Handler runs it, 900 ms after the click. It reads
 * index 4 of the shuffled hint array: "w" shows pegImages[0] and "b" shows pegImages[1], each with
 * the flip sound and animation, while "0" leaves the hint view unchanged.
 */
package com.app.mastermind;

import android.view.animation.Animation;

/** Sets the hint 5 ImageView to the matching hint image and animates it */
class RevealPeg5Runnable implements Runnable{
    final GuessClickListener listener;
    final String[] feedback;
    final Animation animation;

    RevealPeg5Runnable(GuessClickListener listener, String[] feedback, Animation animation) {
        this.listener = listener;
        this.feedback = feedback;
        this.animation = animation;
    }

    @Override
    public void run() {
        if(feedback[4].equals("w")){
            listener.holder.hint5.setImageResource(listener.adapter.pegImages[0]);
            BoardAdapter2.playFlipSound(listener.adapter);
            listener.holder.hint5.startAnimation(animation);
        }else if(feedback[4].equals("b")){
            listener.holder.hint5.setImageResource(listener.adapter.pegImages[1]);
            BoardAdapter2.playFlipSound(listener.adapter);
            listener.holder.hint5.startAnimation(animation);
        }
    }
}
