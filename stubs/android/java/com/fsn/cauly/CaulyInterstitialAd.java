// Stand-in for the Cauly ad SDK (an ad service: not rebuilt): no ad network here, so every request
// fails to receive an ad and show() has nothing to show.
package com.fsn.cauly;

import android.app.Activity;

public class CaulyInterstitialAd {
    public static final int NO_FILLED_AD = -100;
    private CaulyInterstitialAdListener listener;

    public void setAdInfo(CaulyAdInfo adInfo) {
    }

    public void setInterstialAdListener(CaulyInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void requestInterstitialAd(Activity activity) {
        if (listener != null) {
            listener.onFailedToReceiveInterstitialAd(this, NO_FILLED_AD, "No ad network");
        }
    }

    public void show() {
    }
}
