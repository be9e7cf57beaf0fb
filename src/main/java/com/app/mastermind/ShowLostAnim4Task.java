/*
 * Runs the drop animation on Game7.secretPegView4 with the drop sound; PegRowClickListener posts
 * it 1300 ms after a miss on the last row.
 */
package com.app.mastermind;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class ShowLostAnim4Task implements Runnable {
    private final PegRowClickListener listener;

    ShowLostAnim4Task(PegRowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Load animation
        Animation material = AnimationUtils.loadAnimation(listener.adapter.getContext(), R.anim.dropanim);
        Game7.secretPegView4.startAnimation(material);
        listener.adapter.triggerDropSound();
    }
}
