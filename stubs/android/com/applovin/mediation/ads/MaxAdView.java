// Stand-in for the AppLovin MAX ad SDK (not served; there is no ad server here): a banner view
// whose every load fails with no fill, answered on the main thread.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class MaxAdView extends View {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always fails through onAdLoadFailed on the main looper here; the SDK requests an ad that may
     * load.
     */
    public void loadAd() {
        MaxError noFill = () -> "No fill: no ad server is reachable";
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadFailed(adUnitId, noFill));
    }
}
