/*
 * Builds the start menu, preloads an interstitial ad, and wires each menu button and exit-dialog
 * entry to the shared click-listener classes, passing this activity so they can call back into its
 * public fields and methods. Banner and native ads fill their containers, and a second native ad
 * goes inside the exit dialog, which is built once and reused. Back presses depend on
 * interstitialLayout: while it is visible, back hides it and opens MainActivity; otherwise back
 * shows the exit dialog. Dismissing a shown interstitial also opens MainActivity and immediately
 * loads a replacement ad.
 */
package com.callavan.myanmarvpnmaster;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import app.ui.click.StartMenuClickListener;
import app.ui.click.StartViewClickListener;

import ads.AdConfig;
import ads.BannerAds;
import ads.NativeAdHolder;

public final class StartActivity extends AppCompatActivity{

    public ImageView imageContainer;
    public ImageView closeButton;
    public ImageView btnMoreApps;
    public ImageView btnStart;
    public ImageView btnShare;
    public ImageView btnRateus;
    public ImageView btnPrivacy;
    /**
     * Acts as a state flag as well as a view: onBackPressed reads its visibility and onResume
     * resets it to GONE.
     */
    public RelativeLayout interstitialLayout;
    public CardView progressCard;
    /**
     * Replaced by a new instance on every loadInterstitial call, so callers must read the field
     * again after an ad is hidden.
     */
    public MaxInterstitialAd interstitialAd;
    public final String appName = "Sample Studio";
    public AlertDialog exitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        interstitialLayout = findViewById(R.id.interstitialLayout);
        imageContainer = findViewById(R.id.ivImageContainer);
        closeButton = findViewById(R.id.ivClose);
        progressCard = findViewById(R.id.mainPbLayoput);
        btnMoreApps = findViewById(R.id.btnMoreApps);
        btnStart = findViewById(R.id.btnStart);
        btnShare = findViewById(R.id.btnShare);
        btnRateus = findViewById(R.id.btnRateus);
        btnPrivacy = findViewById(R.id.btnPrivacy);
        // Called before the listeners are attached, so a click that arrives early sees an ad
        // already requested, even if it has not loaded yet.
        loadInterstitial();

        // The second argument selects the action each shared listener performs
        btnMoreApps.setOnClickListener(new StartMenuClickListener(this, 0));
        btnStart.setOnClickListener(new StartViewClickListener(this, 0));
        btnShare.setOnClickListener(new StartMenuClickListener(this, 1));
        btnRateus.setOnClickListener(new StartViewClickListener(this, 1));
        btnPrivacy.setOnClickListener(new StartMenuClickListener(this, 2));
        closeButton.setOnClickListener(new StartViewClickListener(this, 3));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // There is no parent view here because the builder, not a container, hosts the layout; the
        // views looked up below belong to this detached tree.
        View exitDialogLayout = getLayoutInflater().inflate(R.layout.exit_alert_dialog_layout, null);
        builder.setCancelable(true);
        builder.setView(exitDialogLayout);

        new NativeAdHolder().loadNativeAd(this,getLayoutInflater(),exitDialogLayout.findViewById(R.id.nativeAdContainer),"");

        TextView tvRateUs = exitDialogLayout.findViewById(R.id.tvRateUs);
        TextView tvExit = exitDialogLayout.findViewById(R.id.tvExit);

        tvRateUs.setOnClickListener(new StartMenuClickListener(this, 3));
        tvExit.setOnClickListener(new StartViewClickListener(this, 2));

        exitDialog = builder.create();

        // This must happen before the dialog is first shown; it is called right after create,
        // while the dialog is still hidden.
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window lets the custom layout's own shape show instead of the default
        // dialog frame.
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        new BannerAds().loadMaxBanner(this,findViewById(R.id.bannerAdContainer));
        new NativeAdHolder().loadNativeAd(this,getLayoutInflater(),findViewById(R.id.nativeAdContainer),"");

    }

    public final void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // A visible overlay means the user is mid-transition, so back finishes that transition
        // into MainActivity instead of offering to exit.
        if (interstitialLayout.getVisibility() == View.VISIBLE) {
            interstitialLayout.setVisibility(View.GONE);

            openMainActivity();
        } else {
            exitDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from MainActivity or from an ad clears the overlay, so the next back press
        // shows the exit dialog.
        interstitialLayout.setVisibility(View.GONE);
    }

    public final void loadInterstitial() {
        try {
            // The ad unit id comes from the shared AdConfig instance, so it must be set before
            // this activity is created.
            interstitialAd = new MaxInterstitialAd(AdConfig.shared.interstitialAdUnitId, this);
            interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    Log.e("zzzz", "onAdLoaded: ");
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    Log.e("zzzz", "onAdDisplayed: ");
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    // Opens MainActivity first and then preloads the next ad, so the next
                    // interstitial is ready without delaying navigation.
                    openMainActivity();
                    loadInterstitial();
                }

                @Override
                public void onAdClicked(MaxAd ad) {

                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Log.e("zzzz", "onAdLoadFailed: " + error.getMessage());
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Log.e("zzzz", "onAdDisplayFailed: " + error.getMessage());
                }
            });

            interstitialAd.loadAd();

        } catch (Exception e) {
            // Any failure while building or loading the ad is logged and swallowed, and the field
            // may keep its previous value, which is null on the first call.
            Log.e("zzzz", "loadMaxInterstitial: " + e.getMessage());
        }
    }
}
