/*
 * Opens the shared link URL when a fallback ad image is tapped, taking the context from the owner
 * that created the handler.
 */
package ads;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    public final Object owner;
    public final int mode;

    public ClickHandler(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 expects a BannerAds owner, and any other mode casts to NativeAdHolder, so an
        // owner paired with the wrong mode throws ClassCastException.
        switch (this.mode) {
            case 0:
                BannerAds bannerAds = (BannerAds) owner;
                BrowserLauncher.openUrl(bannerAds.context, AdConfig.shared.linkUrl);
                return;
            default:
                NativeAdHolder nativeAdHolder = (NativeAdHolder) owner;
                BrowserLauncher.openUrl(nativeAdHolder.context, AdConfig.shared.linkUrl);
                return;
        }
    }
}
