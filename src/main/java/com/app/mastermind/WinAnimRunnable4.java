package com.app.mastermind;

import android.view.animation.AnimationUtils;

/** Animates the fourth end-of-game ImageView after a won game and plays the tap sound */
class WinAnimRunnable4 implements Runnable {
    final GuessClickListener listener;

    WinAnimRunnable4(GuessClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Runs 1300 ms after a winning check, loading a fresh puff_in_anim for Game5.secretPegView4
        // each time.
        Game5.secretPegView4.startAnimation(AnimationUtils
                .loadAnimation(BoardAdapter2.getContext(listener.adapter), R.anim.puff_in_anim));
        BoardAdapter2.playTapSound(listener.adapter);
    }
}
