package com.app.mastermind;

import android.view.animation.AnimationUtils;

import static com.app.mastermind.BoardRowAdapter.getContext;
import static com.app.mastermind.BoardRowAdapter.playTickSound;

/**
 * First win step, run after its delay: scales Game6.secretPegView1 with a freshly loaded animation
 * and restarts the tick sound.
 */
class WinBannerRunnable1 implements Runnable {
    private final RowClickListener outer;

    WinBannerRunnable1(RowClickListener rowClickListener) {
        outer = rowClickListener;
    }

    public void run() {
        Game6.secretPegView1.startAnimation(AnimationUtils.loadAnimation(getContext(outer.adapter), R.anim.scale));
        playTickSound(outer.adapter);

    }
}
