/*
 * Stand-in for the ad service's ad request, which no registry serves: it carries nothing.
 */
package com.yandex.mobile.ads.common;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
