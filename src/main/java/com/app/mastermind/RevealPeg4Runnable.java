/*
 * Reveals the fourth hint of a checked row when a Handler runs it, 700 ms after the click. It
 * reads index 3 of the shuffled hint array: "w" shows pegImages[0] and "b" shows pegImages[1],
 * each with the flip sound and animation, while "0" leaves the hint view unchanged.
 */
package com.app.mastermind;

import android.view.animation.Animation;

/** Sets the hint 4 ImageView to the matching hint image and animates it */
class RevealPeg4Runnable implements Runnable{
    final GuessClickListener listener;
    final String[] feedback;
    final Animation animation;

    RevealPeg4Runnable(GuessClickListener listener, String[] feedback, Animation animation) {
        this.listener = listener;
        this.feedback = feedback;
        this.animation = animation;
    }

    @Override
    public void run() {
        if(feedback[3].equals("w")){
            listener.holder.hint4.setImageResource(listener.adapter.pegImages[0]);
            BoardAdapter2.playFlipSound(listener.adapter);
            listener.holder.hint4.startAnimation(animation);
        }else if(feedback[3].equals("b")){
            listener.holder.hint4.setImageResource(listener.adapter.pegImages[1]);
            BoardAdapter2.playFlipSound(listener.adapter);
            listener.holder.hint4.startAnimation(animation);
        }
    }
}
