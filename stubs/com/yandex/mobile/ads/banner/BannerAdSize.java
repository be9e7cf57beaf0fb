/*
 * Stand-in for the ad service's banner size, which no registry serves: it holds nothing, since
 * the stand-in banner shows no ad.
 */
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class BannerAdSize {

    private BannerAdSize() {
    }

    public static BannerAdSize stickySize(Context context, int widthDp) {
        return new BannerAdSize();
    }
}
