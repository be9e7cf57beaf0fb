package com.app.mastermind;

import android.view.animation.AnimationUtils;

/** Animates the first end-of-game ImageView after a won game and plays the tap sound */
class WinAnimRunnable1 implements Runnable{

    final GuessClickListener listener;

    WinAnimRunnable1(GuessClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Runs 100 ms after a winning check, loading a fresh puff_in_anim for Game5.secretPegView1
        // each time.
        Game5.secretPegView1.startAnimation(AnimationUtils
                .loadAnimation(BoardAdapter2.getContext(listener.adapter), R.anim.puff_in_anim));
        BoardAdapter2.playTapSound(listener.adapter);
    }
}
