/*
 * Handles native ad results for one NativeAdHolder. On success it hides the container's first
 * child, records the ad on the holder and adds the ad view with the holder's layout params. On
 * failure it also hides that child and adds a random local native image that opens the shared link
 * when tapped. Both paths expect the container to already have a child at index 0; otherwise
 * getChildAt returns null and the call throws.
 */
package ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.callavan.myanmarvpnmaster.R;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.util.Random;

public final class NativeAdListener extends MaxNativeAdListener {

    public final NativeAdHolder nativeAdHolder;

    @Override
    public void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {
        super.onNativeAdLoadFailed(adUnitId, maxError);
        // The child is made visible here and then set to GONE again before the method returns, so
        // it ends up hidden.
        nativeAdHolder.container.getChildAt(0).setVisibility(View.VISIBLE);
        View customView = LayoutInflater.from(nativeAdHolder.context).inflate(R.layout.item_custom_native_layout, null);
        ImageView imageView = (ImageView) customView.findViewById(R.id.imageContainer);
        Random random = new Random();
        // nextInt(8) returns 0 to 7, one index for each of the eight drawables below; the bound
        // and the array size must change together.
        int idx = random.nextInt(8);
        int[] icons = new int[]{R.drawable.native1, R.drawable.native2, R.drawable.native3, R.drawable.native4, R.drawable.native5, R.drawable.native6, R.drawable.native7, R.drawable.native8};
        imageView.setImageResource(icons[idx]);
        nativeAdHolder.container.getChildAt(0).setVisibility(View.GONE);
        nativeAdHolder.container.addView(customView);
        // Mode 1 makes ClickHandler treat the owner as a NativeAdHolder.
        imageView.setOnClickListener(new ClickHandler(nativeAdHolder, 1));

    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        super.onNativeAdLoaded(maxNativeAdView, maxAd);
        nativeAdHolder.container.getChildAt(0).setVisibility(View.GONE);
        // The loaded ad is kept on the holder together with the container that now shows it.
        nativeAdHolder.nativeAd = maxAd;
        nativeAdHolder.container.addView(maxNativeAdView, nativeAdHolder.layoutParams);
    }

    @Override
    public void onNativeAdClicked(MaxAd maxAd) {
        super.onNativeAdClicked(maxAd);
    }

    public NativeAdListener(NativeAdHolder nativeAdHolder) {
        this.nativeAdHolder = nativeAdHolder;
    }
}
