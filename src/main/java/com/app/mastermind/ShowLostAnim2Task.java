/*
 * Runs the drop animation on Game7.secretPegView2 and plays the adapter's drop sound;
 * PegRowClickListener posts it 500 ms after a miss on the last row.
 */
package com.app.mastermind;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class ShowLostAnim2Task implements Runnable {
    private final PegRowClickListener listener;

    ShowLostAnim2Task(PegRowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Load animation
        Animation material = AnimationUtils.loadAnimation(listener.adapter.getContext(), R.anim.dropanim);
        Game7.secretPegView2.startAnimation(material);
        listener.adapter.triggerDropSound();
    }
}
