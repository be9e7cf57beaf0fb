package com.app.mastermind;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Drops secret peg 1 with the drop animation and sound. PegRowClickListener schedules it at 100 ms
 * after a loss.
 */
class ShowLostAnim1Task implements Runnable {
    private final PegRowClickListener listener;

    ShowLostAnim1Task(PegRowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Load animation
        Animation material = AnimationUtils.loadAnimation(listener.adapter.getContext(), R.anim.dropanim);
        Game7.secretPegView1.startAnimation(material);
        listener.adapter.triggerDropSound();
    }
}
