/*
 * Shows a 50 dp banner ad from the shared banner unit ID inside a RelativeLayout that the caller
 * supplies. If the ad fails, it shows a randomly chosen local banner image instead, and tapping
 * that image opens the configured link. loadMaxBanner stores the context and container, and
 * addRandomBanner and ClickHandler read them later, so loadMaxBanner must run before any listener
 * callback.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.callavan.myanmarvpnmaster.R;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.Random;

public class BannerAds {

    public Context context;
    public RelativeLayout container;
    public String tag = BannerAds.class.getSimpleName();

    /**
     * Inflates and adds one fallback view to the container, unless one is already there.
     */
    public static final void addRandomBanner(BannerAds bannerAds) {
        // The fallback layout's image id marks that a fallback was already added, so repeated
        // failures add at most one fallback per container.
        if(bannerAds.container.findViewById(R.id.imageContainer) != null) {
            return;
        }
        View customView = LayoutInflater.from(bannerAds.context).inflate(R.layout.item_custom_banner_layout, null);
        ImageView imageView = (ImageView) customView.findViewById(R.id.imageContainer);
        Random random = new Random();
        // nextInt(7) returns 0 to 6, which matches the seven entries of icons below; adding a
        // drawable means raising this bound as well.
        int idx = random.nextInt(7);
        int[] icons = new int[]{R.drawable.banner1, R.drawable.banner2, R.drawable.banner3, R.drawable.banner4, R.drawable.banner5, R.drawable.banner6, R.drawable.banner7};
        imageView.setImageResource(icons[idx]);
        RelativeLayout relativeLayout = bannerAds.container;
        relativeLayout.addView(customView);
        imageView.setOnClickListener(new ClickHandler(bannerAds, 0));
    }

    public void loadMaxBanner(Context mContext, RelativeLayout container) {
        this.context = mContext;
        this.container = container;
        // The context is cast to Activity, so passing any other kind of Context throws
        // ClassCastException here, before anything is added to the container.
        MaxAdView maxAdView = new MaxAdView(AdConfig.shared.bannerAdUnitId, (Activity) this.context);
        maxAdView.setListener(new BannerAdListener(this));
        // The 50 dp height is converted to pixels for the current screen density, while the width
        // fills the container.
        int bannerHeightInPx = AppLovinSdkUtils.dpToPx(this.context, 50);
        maxAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeightInPx));
        RelativeLayout relativeLayout = this.container;
        relativeLayout.addView(maxAdView);
        maxAdView.loadAd();
    }

}
