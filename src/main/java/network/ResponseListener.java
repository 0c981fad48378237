/*
 * Volley success callback for the splash screen's config request. It parses the body as JSON and
 * copies five keys into the shared AdConfig. Only when all five have been read does it start
 * Audience Network and replace the splash with StartActivity.
 */
package network;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.callavan.myanmarvpnmaster.SplashActivity;
import com.callavan.myanmarvpnmaster.StartActivity;
import com.facebook.ads.AudienceNetworkAds;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AdConfig;
import ads.AdsInitListener;

/**
 * Takes the config server's answer: fills AdConfig.shared, initialises Audience Network and moves
 * on to the start screen. An answer that is not the config is logged and the splash stays.
 */
public final class ResponseListener implements Response.Listener<String> {
    public final SplashActivity activity;

    public ResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // Keys are read in order and each value is stored at once, so a key missing partway
            // through leaves the earlier fields already updated when the catch returns.
            AdConfig.shared.enabled = json.getBoolean("enabled");
            AdConfig.shared.bannerAdUnitId = json.getString("bannerAdUnitId");
            AdConfig.shared.interstitialAdUnitId = json.getString("interstitialAdUnitId");
            AdConfig.shared.nativeAdUnitId = json.getString("nativeAdUnitId");
            AdConfig.shared.linkUrl = json.getString("linkUrl");
        } catch (JSONException e) {
            Log.e("zzzz", "onResponse: " + e.getMessage());
            // Returning here skips both the ad setup and the navigation.
            return;
        }
        // AdsInitListener receives the result of the initialisation; the start screen is opened
        // without waiting for it.
        AudienceNetworkAds.buildInitSettings(activity).withInitListener(new AdsInitListener()).initialize();
        activity.startActivity(new Intent(activity, StartActivity.class));
        // finish removes the splash, so back from the start screen does not return to it.
        activity.finish();
    }
}
