package app.ui.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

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

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                // A ready interstitial opens the main screen when it is hidden; else the app's
                // own overlay shows until it is closed.
                if (activity.interstitialAd != null && activity.interstitialAd.isReady()) {
                    activity.interstitialAd.showAd();
                } else {
                    activity.interstitialLayout.setVisibility(View.VISIBLE);
                }
                return;
            case 1:
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                return;
            case 2:
                activity.exitDialog.dismiss();
                activity.finishAffinity();
                return;
            default:
                activity.interstitialLayout.setVisibility(View.GONE);
                activity.openMainActivity();
        }
    }
}
