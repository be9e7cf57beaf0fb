package com.app.mastermind;

import android.view.animation.AnimationUtils;

import static com.app.mastermind.BoardRowAdapter.getContext;
import static com.app.mastermind.BoardRowAdapter.playTickSound;

/**
 * Second lose step: scales Game6.secretPegView2 with a freshly loaded animation and restarts the
 * tick sound.
 */
class LostBannerRunnable2  implements Runnable {
    private final RowClickListener outer;

    LostBannerRunnable2(RowClickListener rowClickListener) {
        outer = rowClickListener;
    }

    public void run() {
        Game6.secretPegView2.startAnimation(AnimationUtils.loadAnimation(getContext(outer.adapter), R.anim.scale));
        playTickSound(outer.adapter);
    }
}
