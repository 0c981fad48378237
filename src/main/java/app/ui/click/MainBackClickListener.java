/*
 * Click handler that hands every tap to MainActivity.onBackPressed, so the arrow does whatever
 * back does on that screen at that moment, whether that is closing the overlay or finishing.
 */
package app.ui.click;

import android.view.View;

import com.callavan.myanmarvpnmaster.MainActivity;

/**
 * The back arrow: leaves the screen as back does.
 */
public final class MainBackClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public MainBackClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
