/*
 * Runs the drop animation on Game7.secretPegView3 and plays the drop sound; it is posted 900 ms
 * after a winning check, restarting the drop sound.
 */
package com.app.mastermind;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class ShowWinAnim3Task implements Runnable {
    private final PegRowClickListener listener;

    ShowWinAnim3Task(PegRowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Load animation
        Animation material = AnimationUtils.loadAnimation(listener.adapter.getContext(), R.anim.dropanim);
        Game7.secretPegView3.startAnimation(material);
        listener.adapter.triggerDropSound();
    }
}
