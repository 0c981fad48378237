/*
 * Click handler for MainActivity's connect flow. Mode 0 either shows a ready interstitial or
 * reveals the activity's overlay. Any other mode hides that overlay and toggles the VPN
 * connection, so with no ad ready, connecting takes two taps.
 */
package app.ui.click;

import android.view.View;

import com.callavan.myanmarvpnmaster.MainActivity;

/**
 * mode 0 is the connect button, 1 the overlay's close button.
 */
public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public MainMenuClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                // A ready interstitial toggles the connection when it is hidden.
                StartViewClickListener.showAdOrOverlay(activity.interstitialAd, activity.interstitialLayout);
                return;
            default:
                // Any mode other than 0 lands here, not only 1, and the overlay is hidden before
                // the toggle runs.
                activity.interstitialLayout.setVisibility(View.GONE);
                activity.toggleConnection();
        }
    }
}
