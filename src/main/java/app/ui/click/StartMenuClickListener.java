/*
 * Click handler for StartActivity's menu buttons, with one action per mode: a store search by
 * developer, a share chooser, the privacy page through BrowserLauncher, or Rate us. Rate us is
 * handed to StartViewClickListener mode 1, so both Rate us buttons open the same page.
 */
package app.ui.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.callavan.myanmarvpnmaster.R;
import com.callavan.myanmarvpnmaster.StartActivity;

import ads.BrowserLauncher;

/**
 * mode 0 is More apps, 1 Share, 2 Privacy policy, 3 Rate us in the exit dialog.
 */
public final class StartMenuClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final int mode;

    public StartMenuClickListener(StartActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                // Uri.encode escapes the app name for the query, so a space becomes %20, as in the
                // test's Sample%20Studio.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=" + Uri.encode(activity.appName))));
                return;
            case 1:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, StartViewClickListener.storePage(activity));
                // createChooser wraps the send intent, so the activity that starts is
                // ACTION_CHOOSER and the send intent travels in its EXTRA_INTENT.
                activity.startActivity(Intent.createChooser(share, "Share via"));
                return;
            case 2:
                BrowserLauncher.openUrl(activity, activity.getString(R.string.privacy_policy_url));
                return;
            default:
                // Every mode above 2 lands here, not only 3.
                new StartViewClickListener(activity, 1).onClick(v);
        }
    }
}
