/*
 * Stand-in for the ad service's full-screen ad: the ad service is not rebuilt here. There is no ad
 * network, so no interstitial ever loads and none is shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Drops the listener, so it never receives any event.
     */
    public void setAdListener(AdListener listener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
