package com.app.mastermind;

import android.view.animation.AnimationUtils;

/** Animates the second end-of-game ImageView after a won game and plays the tap sound */
class WinAnimRunnable2 implements Runnable{
    final GuessClickListener listener;

    WinAnimRunnable2(GuessClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Runs 500 ms after a winning check, loading a fresh puff_in_anim for Game5.secretPegView2
        // each time.
        Game5.secretPegView2.startAnimation(AnimationUtils
                .loadAnimation(BoardAdapter2.getContext(listener.adapter), R.anim.puff_in_anim));
        BoardAdapter2.playTapSound(listener.adapter);
    }
}
