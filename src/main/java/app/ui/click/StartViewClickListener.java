/*
 * Click handler for StartActivity's own buttons and its exit dialog. It also holds two helpers
 * that StartMenuClickListener and MainMenuClickListener share: the store page address, and the
 * choice between a ready interstitial and the app's overlay. Start goes through that choice, and
 * the overlay's close button then hides the overlay and opens the main screen.
 */
package app.ui.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.callavan.myanmarvpnmaster.StartActivity;

/**
 * mode 0 is Start, 1 Rate us, 2 Exit in the exit dialog, 3 the overlay's close button.
 */
public final class StartViewClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final int mode;

    public StartViewClickListener(StartActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    /** This app's page in the store, which Rate us opens and Share sends. */
    static String storePage(StartActivity activity) {
        // Built from getPackageName, so the address follows the installed package rather than a
        // fixed id.
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    /** Shows the interstitial when it is ready; else the app's own overlay, until it is closed. */
    static void showAdOrOverlay(MaxInterstitialAd interstitialAd, View overlay) {
        // isReady is asked on each click, so an ad that has loaded since the last tap gets used.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            overlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                // A ready interstitial opens the main screen when it is hidden.
                showAdOrOverlay(activity.interstitialAd, activity.interstitialLayout);
                return;
            case 1:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storePage(activity))));
                return;
            case 2:
                // Dismissed first so that the dialog's window is not left attached to an activity
                // that is finishing.
                activity.exitDialog.dismiss();
                // finishAffinity finishes this activity and those below it in the task that share
                // its affinity.
                activity.finishAffinity();
                return;
            // Every mode above 2 lands here, not only 3.
            default:
                activity.interstitialLayout.setVisibility(View.GONE);
                activity.openMainActivity();
        }
    }
}
