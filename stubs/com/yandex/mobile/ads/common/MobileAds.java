/*
 * Stand-in for the ad service's SDK entry point, which no registry serves: it loads and shows no
 * ad. It only reports that it is ready, so the app's own code runs.
 */
package com.yandex.mobile.ads.common;

import android.content.Context;

public final class MobileAds {

    public interface InitializationListener {
        void onInitialized();
    }

    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitialized();
    }
}
