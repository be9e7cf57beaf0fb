/*
 * Runs the drop animation on Game7.secretPegView5 and plays the drop sound, posted 1700 ms after a
 * win, fifth of the 400 ms steps.
 */
package com.app.mastermind;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class ShowWinAnim5Task implements Runnable {
    private final PegRowClickListener listener;

    ShowWinAnim5Task(PegRowClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Load animation
        Animation material = AnimationUtils.loadAnimation(listener.adapter.getContext(), R.anim.dropanim);
        Game7.secretPegView5.startAnimation(material);
        listener.adapter.triggerDropSound();
    }
}
