package com.app.mastermind;

import android.view.animation.AnimationUtils;

/** Animates the fifth end-of-game ImageView after a won game and plays the tap sound */
class WinAnimRunnable5 implements Runnable{
    final GuessClickListener listener;

    WinAnimRunnable5(GuessClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Runs 1700 ms after a winning check, loading a fresh puff_in_anim for Game5.secretPegView5
        // each time.
        Game5.secretPegView5.startAnimation(AnimationUtils
                .loadAnimation(BoardAdapter2.getContext(listener.adapter), R.anim.puff_in_anim));
        BoardAdapter2.playTapSound(listener.adapter);
    }
}
