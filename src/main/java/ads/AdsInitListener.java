/*
 * Logs the Audience Network SDK's initialization result message under the FBAudienceNetwork tag
 * once the SDK reports back.
 */
package ads;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public class AdsInitListener implements AudienceNetworkAds.InitListener {
    @Override
    public void onInitialized(final AudienceNetworkAds.InitResult initResult) {
        Log.d("FBAudienceNetwork", initResult.getMessage());
    }
}
