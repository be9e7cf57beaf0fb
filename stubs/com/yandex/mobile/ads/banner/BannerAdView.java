/*
 * Stand-in for the ad service's banner view, which no registry serves: a plain view that a layout
 * can hold, showing its own background. It fetches and shows no ad.
 */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.yandex.mobile.ads.common.AdRequest;

public class BannerAdView extends View {

    public BannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(BannerAdSize adSize) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
