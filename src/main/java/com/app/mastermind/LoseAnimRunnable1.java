package com.app.mastermind;

import android.view.animation.AnimationUtils;

/** Animates the first end-of-game ImageView after a lost game and plays the tap sound */
class LoseAnimRunnable1 implements Runnable {

    final GuessClickListener listener;

    LoseAnimRunnable1(GuessClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Runs 100 ms after a wrong check on the last row, loading a fresh puff_in_anim for
        // Game5.secretPegView1.
        Game5.secretPegView1.startAnimation(AnimationUtils
                .loadAnimation(BoardAdapter2.getContext(listener.adapter), R.anim.puff_in_anim));
        BoardAdapter2.playTapSound(listener.adapter);
    }
}
