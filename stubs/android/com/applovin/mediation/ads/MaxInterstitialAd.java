// Stand-in for the AppLovin MAX ad SDK (not served; there is no ad server here): an interstitial
// that never fills, so it is never ready and every load fails, answered on the main thread.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxError noFill = () -> "No fill: no ad server is reachable";
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadFailed(adUnitId, noFill));
    }

    /**
     * Always false in this stub; the SDK returns true once an ad has loaded.
     */
    public boolean isReady() {
        return false;
    }

    /** Shows nothing: an ad that never loaded has nothing to show. */
    public void showAd() {
    }
}
