package com.app.mastermind;

import android.view.animation.AnimationUtils;

import static com.app.mastermind.BoardRowAdapter.getContext;
import static com.app.mastermind.BoardRowAdapter.playTickSound;

/**
 * Runs after its delay on the main looper. It scales Game6.secretPegView1 with a freshly loaded
 * animation and restarts the tick sound.
 */
class LostBannerRunnable1 implements Runnable {
    private final RowClickListener outer;

    LostBannerRunnable1(RowClickListener rowClickListener) {
        outer = rowClickListener;
    }

    public void run() {
        Game6.secretPegView1.startAnimation(AnimationUtils.loadAnimation(getContext(outer.adapter), R.anim.scale));
        playTickSound(outer.adapter);

    }
}
