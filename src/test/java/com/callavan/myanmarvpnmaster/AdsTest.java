/*
 * Robolectric tests of the ad fallbacks and the browser launcher. The screens are opened with no
 * real ads, so the failure paths are what get checked: each container must end with a local image
 * that opens AdConfig.shared.linkUrl, which setUp fixes to a known address. A loaded native ad is
 * passed in by hand through NativeAdListener to check that it takes the placeholder's place. The
 * browser test checks a plain custom-tab view intent first, then one pinned to Chrome once a
 * Chrome package is installed in the shadow package manager.
 */
package com.callavan.myanmarvpnmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdConfig;
import ads.BrowserLauncher;
import ads.NativeAdHolder;
import ads.NativeAdListener;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The same address the config server sends, so this file and SplashActivityTest expect one
     * link.
     */
    static final String LINK = "https://example.com/ad-link";

    @Before
    public void setUp() {
        // AdConfig.shared is static and outlives a single test, and SplashActivityTest writes to
        // the same object, so the link is set again before each test.
        AdConfig.shared.linkUrl = LINK;
    }

    private static Activity open(Class<? extends Activity> type) {
        Activity activity = Robolectric.buildActivity(type).setup().get();
        // Idling lets posted ad callbacks run, so the fallbacks are in place before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the fallback image in the container and checks that it opens the ad link. */
    private static void assertFallbackOpensLink(Activity activity, View fallback) {
        ImageView image = fallback.findViewById(R.id.imageContainer);
        // A drawable must be set, which shows that the fallback is not an empty image.
        assertNotNull(image.getDrawable());
        image.performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each tap is checked
        // against its own intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(LINK, intent.getDataString());
    }

    @Test
    public void failedBannerShowsLocalBannerThatOpensLink() {
        // Both screens use the same container ids, so one loop checks each of them.
        for (Class<? extends Activity> type : new Class[]{StartActivity.class, MainActivity.class}) {
            Activity activity = open(type);
            RelativeLayout container = activity.findViewById(R.id.bannerAdContainer);
            // Index 0 must still be the ad view and index 1 the fallback. A count of exactly two
            // also shows that only one fallback was added.
            assertTrue(container.getChildAt(0) instanceof MaxAdView);
            assertEquals(2, container.getChildCount());
            assertFallbackOpensLink(activity, container.getChildAt(1));
        }
    }

    @Test
    public void failedNativeAdShowsLocalImageThatOpensLink() {
        for (Class<? extends Activity> type : new Class[]{StartActivity.class, MainActivity.class}) {
            Activity activity = open(type);
            RelativeLayout container = activity.findViewById(R.id.nativeAdContainer);
            // The native placeholder at index 0 is hidden rather than removed, and the fallback
            // sits after it.
            assertEquals(View.GONE, container.getChildAt(0).getVisibility());
            assertEquals(2, container.getChildCount());
            assertFallbackOpensLink(activity, container.getChildAt(1));
        }
    }

    @Test
    public void loadedNativeAdReplacesPlaceholder() {
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        RelativeLayout container = new RelativeLayout(activity);
        container.addView(new View(activity));
        NativeAdHolder holder = new NativeAdHolder();
        // An empty ad unit id is enough here, because the load callback is then called directly
        // below.
        holder.loadNativeAd(activity, activity.getLayoutInflater(), container, "");
        MaxNativeAdView adView = new MaxNativeAdView(
                new MaxNativeAdViewBinder.Builder(R.layout.item_layout).build(), activity);
        // An anonymous MaxAd with no overrides, since only its identity is compared.
        MaxAd ad = new MaxAd() {
        };
        // After this call the placeholder must be hidden, the ad view must follow it in the
        // container, and the holder must keep the ad.
        new NativeAdListener(holder).onNativeAdLoaded(adView, ad);
        assertEquals(View.GONE, container.getChildAt(0).getVisibility());
        assertSame(adView, container.getChildAt(1));
        assertSame(ad, holder.nativeAd);
    }

    @Test
    public void browserLauncherPrefersChromeWhenInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        // With no Chrome installed the intent names no package, so the system is left to pick a
        // browser.
        BrowserLauncher.openUrl(app, LINK);
        Intent anyBrowser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, anyBrowser.getAction());
        assertEquals(LINK, anyBrowser.getDataString());
        assertNull(anyBrowser.getPackage());
        // The toolbar color and session extras mark this as a custom-tab launch.
        assertEquals(0xFF08A3BE, anyBrowser.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", 0));
        assertTrue(anyBrowser.hasExtra("android.support.customtabs.extra.SESSION"));

        // Installing a package named com.android.chrome in the shadow package manager is what
        // makes the launcher pin the next intent to Chrome.
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        chrome.applicationInfo = new ApplicationInfo();
        chrome.applicationInfo.packageName = chrome.packageName;
        shadowOf(app.getPackageManager()).installPackage(chrome);
        BrowserLauncher.openUrl(app, LINK);
        Intent inChrome = shadowOf(app).getNextStartedActivity();
        // Now the intent is pinned to Chrome but still carries the same link.
        assertEquals("com.android.chrome", inChrome.getPackage());
        assertEquals(LINK, inChrome.getDataString());
    }
}
