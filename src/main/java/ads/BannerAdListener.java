/*
 * Receives banner ad events for one BannerAds owner and logs each one under the owner's tag. When
 * a load or display fails, it puts a fallback image banner into the owner's container through
 * BannerAds.addRandomBanner. Collapse and expand events do nothing.
 */
package ads;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class BannerAdListener implements MaxAdViewAdListener {
    /**
     * Gives the callbacks the tag, context and container that loadMaxBanner stored on it.
     */
    public final BannerAds owner;

    @Override
    public void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.e(owner.tag, "onAdClicked: ");
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.e(owner.tag, "onAdDisplayFailed: " + error.getMessage());
        // Adds a fallback banner image, unless one is already there, to the container of the failed ad view.
        BannerAds.addRandomBanner(owner);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.e(owner.tag, "onAdDisplayed: ");
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.e(owner.tag, "onAdHidden: ");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        Log.e(owner.tag, "onAdLoadFailed: " + error.getMessage());
        // This is the same fallback as for a display failure, and the guard in addRandomBanner
        // keeps a second failure from stacking another image.
        BannerAds.addRandomBanner(owner);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.e(owner.tag, "onAdLoaded: ");
    }

    public BannerAdListener(BannerAds owner) {
        this.owner = owner;
    }
}
