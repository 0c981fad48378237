/*
 * Robolectric tests of the splash screen's config fetch. With the config server running, the
 * splash must store every field of the answer in AdConfig.shared, initialise Audience Network and
 * hand over to StartActivity. Offline, it must show a toast and send nothing. A failed request, or
 * a body that is not the config, must leave the splash where it is.
 */
package com.callavan.myanmarvpnmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import ads.AdConfig;
import configserver.ConfigServer;
import network.ResponseListener;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void fetchesConfigFromServerAndOpensStartScreen() throws Exception {
        // Started before the splash is built, so the splash's request finds the server listening.
        HttpServer server = ConfigServer.start();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The wait of up to about 3 s covers the request and its answer, which Volley handles
            // on its own threads before posting back to the main thread.
            Intent next = AppLauncher.waitForNextActivity(splash);
            assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
            // These are the values the config server sends; the link matches AdsTest's LINK.
            assertTrue(AdConfig.shared.enabled);
            assertEquals("stub-banner-unit", AdConfig.shared.bannerAdUnitId);
            assertEquals("stub-interstitial-unit", AdConfig.shared.interstitialAdUnitId);
            assertEquals("stub-native-unit", AdConfig.shared.nativeAdUnitId);
            assertEquals("https://example.com/ad-link", AdConfig.shared.linkUrl);
            // Any log line under FBAudienceNetwork counts as proof that the SDK's initialisation
            // ran.
            assertFalse(ShadowLog.getLogsForTag("FBAudienceNetwork").isEmpty());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void offlineShowsToastAndAsksNothing() throws Exception {
        // The server still runs, so a request would succeed if one were sent; the null result from
        // the wait below therefore shows that none was made.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        HttpServer server = ConfigServer.start();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
            assertNull(AppLauncher.waitForNextActivity(splash));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedRequestOrBadAnswerKeepsSplash() throws Exception {
        // No server is started here, so the request fails and the error listener's log under zzzz
        // is what the test looks for.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(AppLauncher.waitForNextActivity(splash));
        assertTrue(ShadowLog.getLogsForTag("zzzz").stream().anyMatch(log -> log.msg.startsWith("onErrorResponse")));

        // The listener is called directly with a body that is not JSON. The parse fails before any
        // field is read, so nothing starts and the splash does not finish.
        new ResponseListener(splash).onResponse("<html>not the config</html>");
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
