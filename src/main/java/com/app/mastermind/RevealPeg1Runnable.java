/*
 * Reveals the first hint of a checked row when a Handler runs it, 100 ms after the click. It reads
 * index 0 of the shuffled hint array: "w" shows pegImages[0] and "b" shows pegImages[1], each with
 * the flip sound and animation, while "0" leaves the hint view unchanged.
 */
package com.app.mastermind;

import android.view.animation.Animation;

/** Sets the hint 1 ImageView to the matching hint image and animates it */
class RevealPeg1Runnable implements Runnable{
    final GuessClickListener listener;
    final String[] feedback;
    final  Animation animation;

    RevealPeg1Runnable(GuessClickListener listener, String[] feedback, Animation animation) {
        this.listener = listener;
        this.feedback = feedback;
        this.animation = animation;
    }

    @Override
    public void run() {
        if(feedback[0].equals("w")){
            listener.holder.hint1.setImageResource(listener.adapter.pegImages[0]);
            BoardAdapter2.playFlipSound(listener.adapter);
            listener.holder.hint1.startAnimation(animation);
        }else if(feedback[0].equals("b")){
            listener.holder.hint1.setImageResource(listener.adapter.pegImages[1]);
            BoardAdapter2.playFlipSound(listener.adapter);
            listener.holder.hint1.startAnimation(animation);
        }
    }
}
