/*
 * Starts loading a native ad into a RelativeLayout that the caller supplies. It keeps the state
 * NativeAdListener needs when the result arrives: context, container, centered layout params and,
 * after a success, the loaded ad. loadNativeAd sets these fields before calling loadAd, so the
 * callbacks find them filled in. The ad view is built from item_layout, with a binder that maps
 * its title, body, advertiser, icon, media, options and call-to-action views.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.callavan.myanmarvpnmaster.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

public final class NativeAdHolder {

    public Context context;
    public RelativeLayout container;
    public MaxNativeAdLoader loader;
    public RelativeLayout.LayoutParams layoutParams;
    public MaxAd nativeAd = null;

    public NativeAdHolder() {
    }

    public final void loadNativeAd(Context mContext, LayoutInflater mInflater, RelativeLayout container, String nativeAdUnitId) {
        this.context = mContext;
        this.container = container;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.layoutParams = layoutParams;
        // The params give full width, wrapped height and centering in the container;
        // onNativeAdLoaded adds the ad view with them.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // The context is cast to Activity, so any other kind of Context fails here with
        // ClassCastException.
        this.loader = new MaxNativeAdLoader(AdConfig.shared.nativeAdUnitId, ((Activity) this.context));
        MaxNativeAdLoader maxNativeAdLoader2 = this.loader;
        maxNativeAdLoader2.setNativeAdListener(new NativeAdListener(this));
        // Every id given to the binder must exist in item_layout for the loader to fill the
        // matching asset.
        MaxNativeAdViewBinder binder = (new MaxNativeAdViewBinder.Builder(R.layout.item_layout))
                .setMediaContentViewGroupId(R.id.media_view_container).setTitleTextViewId(R.id
                        .title_text_view).setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView).setIconImageViewId(R.id
                        .icon_image_view).setOptionsContentViewGroupId(R.id
                        .options_view).setCallToActionButtonId(R.id.cta_button).build();
        MaxNativeAdView maxNativeAdView = new MaxNativeAdView(binder, ((Activity) this.context));
        MaxNativeAdLoader maxNativeAdLoader1 = this.loader;
        // The loader fills this prebuilt view and passes it back through onNativeAdLoaded.
        maxNativeAdLoader1.loadAd(maxNativeAdView);
    }
}
