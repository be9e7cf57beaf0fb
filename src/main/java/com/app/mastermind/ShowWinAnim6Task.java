/*
 * Runs the drop animation on Game7.secretPegView6 and plays the drop sound; PegRowClickListener
 * posts it 2100 ms after a winning check.
 */
package com.app.mastermind;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class ShowWinAnim6Task implements Runnable {
    private final PegRowClickListener listener;

    ShowWinAnim6Task(PegRowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Load animation
        Animation material = AnimationUtils.loadAnimation(listener.adapter.getContext(), R.anim.dropanim);
        Game7.secretPegView6.startAnimation(material);
        listener.adapter.triggerDropSound();
    }
}
