/*
 * Stand-in for the ad service's listener: the ad service is not rebuilt here. A caller overrides
 * the events it wants.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    /** An ad has loaded. */
    public void a() {
    }

    /** An ad has been closed. */
    public void c() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
