package com.app.mastermind;

import android.view.animation.AnimationUtils;

import static com.app.mastermind.BoardRowAdapter.getContext;
import static com.app.mastermind.BoardRowAdapter.playTickSound;

/**
 * Fifth lose step: scales Game6.secretPegView5 with a freshly loaded animation and restarts the
 * tick sound.
 */
class LostBannerRunnable5  implements Runnable {
    private final RowClickListener outer;

    LostBannerRunnable5(RowClickListener rowClickListener) {
        outer = rowClickListener;
    }

    public void run() {
        Game6.secretPegView5.startAnimation(AnimationUtils.loadAnimation(getContext(outer.adapter), R.anim.scale));
        playTickSound(outer.adapter);
    }
}
