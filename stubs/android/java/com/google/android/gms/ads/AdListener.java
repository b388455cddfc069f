// Stand-in for Google Mobile Ads (an ad service, not served: not rebuilt): the ad load callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
