/*
 * Robolectric tests of the start screen's buttons and back key. With no interstitial ready, Start
 * must show the overlay, and either its close button or back must hide it and open MainActivity.
 * The menu buttons are checked against the intents they start. Back with no overlay must show the
 * exit dialog, whose Rate us opens the store page and whose Exit dismisses the dialog and finishes
 * the app.
 */
package com.callavan.myanmarvpnmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    /**
     * The store page for this package, which both Rate us buttons and Share must use.
     */
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.callavan.myanmarvpnmaster";

    private StartActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Idling lets tasks posted during setup run before a test clicks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent clickAndGetStarted(View view) {
        view.performClick();
        // Returns null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startWithNoAdReadyShowsOverlayThatOpensMainScreen() {
        activity.findViewById(R.id.btnStart).performClick();
        assertEquals(View.VISIBLE, activity.interstitialLayout.getVisibility());
        Intent main = clickAndGetStarted(activity.findViewById(R.id.ivClose));
        assertEquals(View.GONE, activity.interstitialLayout.getVisibility());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // Back over the open overlay must act like its close button: it hides the overlay and
        // opens the main screen.
        activity.findViewById(R.id.btnStart).performClick();
        activity.onBackPressed();
        assertEquals(View.GONE, activity.interstitialLayout.getVisibility());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuButtonsStartTheirIntents() {
        Intent moreApps = clickAndGetStarted(activity.findViewById(R.id.btnMoreApps));
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        // The developer id in the query is the app name after encoding.
        assertEquals("https://play.google.com/store/apps/developer?id=Sample%20Studio", moreApps.getDataString());

        Intent chooser = clickAndGetStarted(activity.findViewById(R.id.btnShare));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE));

        Intent privacy = clickAndGetStarted(activity.findViewById(R.id.btnPrivacy));
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Privacy goes through BrowserLauncher; with no Chrome installed, the view intent holds
        // the configured address.
        assertEquals(activity.getString(R.string.privacy_policy_url), privacy.getDataString());

        Intent rate = clickAndGetStarted(activity.findViewById(R.id.btnRateus));
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE_PAGE, rate.getDataString());
    }

    @Test
    public void backShowsExitDialogWithRateUsAndExit() {
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        // The dialog has its own native ad container, with the hidden placeholder and a fallback,
        // as on the screens.
        RelativeLayout nativeAd = activity.exitDialog.findViewById(R.id.nativeAdContainer);
        assertEquals(View.GONE, nativeAd.getChildAt(0).getVisibility());
        assertEquals(2, nativeAd.getChildCount());

        Intent rate = clickAndGetStarted(activity.exitDialog.findViewById(R.id.tvRateUs));
        assertEquals(STORE_PAGE, rate.getDataString());

        // Exit must close the dialog as well as finish the activity.
        activity.exitDialog.findViewById(R.id.tvExit).performClick();
        assertFalse(activity.exitDialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
