package com.app.mastermind;

import android.view.animation.AnimationUtils;

import static com.app.mastermind.BoardRowAdapter.getContext;
import static com.app.mastermind.BoardRowAdapter.playTickSound;

/**
 * Last lose step: scales Game6.secretPegView6 with a freshly loaded animation and restarts the tick
 * sound.
 */
class LostBannerRunnable6  implements Runnable {
    private final RowClickListener outer;

    LostBannerRunnable6(RowClickListener rowClickListener) {
        outer = rowClickListener;
    }

    public void run() {
        Game6.secretPegView6.startAnimation(AnimationUtils.loadAnimation(getContext(outer.adapter), R.anim.scale));
        playTickSound(outer.adapter);
    }
}
