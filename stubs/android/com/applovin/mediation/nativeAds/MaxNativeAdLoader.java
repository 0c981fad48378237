// Stand-in for the AppLovin MAX ad SDK (not served; there is no ad server here): every native ad
// load fails with no fill, answered on the main thread.
package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the view and always posts onNativeAdLoadFailed here; the SDK requests a native ad.
     */
    public void loadAd(MaxNativeAdView nativeAdView) {
        MaxError noFill = () -> "No fill: no ad server is reachable";
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoadFailed(adUnitId, noFill));
    }
}
