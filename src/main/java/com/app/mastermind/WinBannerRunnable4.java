package com.app.mastermind;

import android.view.animation.AnimationUtils;

import static com.app.mastermind.BoardRowAdapter.getContext;
import static com.app.mastermind.BoardRowAdapter.playTickSound;

/**
 * Fourth win step: scales Game6.secretPegView4 with a freshly loaded animation and restarts the
 * tick sound.
 */
class WinBannerRunnable4 implements Runnable {
    private final RowClickListener outer;

    WinBannerRunnable4(RowClickListener rowClickListener) {
        outer = rowClickListener;
    }

    public void run() {
        Game6.secretPegView4.startAnimation(AnimationUtils.loadAnimation(getContext(outer.adapter), R.anim.scale));
        playTickSound(outer.adapter);
    }
}
