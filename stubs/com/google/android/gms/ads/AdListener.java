/*
 * Stand-in for the ad service's listener: the ad service is not rebuilt here. A caller overrides
 * the events it wants.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
