/*
 * Runs the drop animation on Game7.secretPegView7 with the drop sound, posted 2500 ms after a win
 * as the last secret peg shown.
 */
package com.app.mastermind;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class ShowWinAnim7Task implements Runnable {
    private final PegRowClickListener listener;

    ShowWinAnim7Task(PegRowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Load animation
        Animation material = AnimationUtils.loadAnimation(listener.adapter.getContext(), R.anim.dropanim);
        Game7.secretPegView7.startAnimation(material);
        listener.adapter.triggerDropSound();
    }
}
