/*
 * Drives the main VPN screen: a connect button toggles an OpenVPN session, and the status text,
 * Lottie animations and traffic speeds follow state broadcasts. Connecting checks the network and
 * asks for VPN consent through VpnService.prepare. startVpn then reads the server's .ovpn asset
 * and passes it, with the credentials, to VpnLauncher; disconnecting stops VpnCore's controller
 * and process. A local receiver, registered in onResume and removed in onPause, feeds the "state",
 * "in" and "out" extras of "connectionState" broadcasts into updateVpnState and the two speed
 * formatters. The vpnConnected flag decides which way toggleConnection goes, the server profile is
 * loaded from ServerPreferences and written back in onStop, and hiding the interstitial ad toggles
 * the connection.
 */
package com.callavan.myanmarvpnmaster;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.VpnService;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import vpn.VpnCore;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import de.blinkt.openvpn.core.OpenVPNService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Objects;

import app.ui.click.MainBackClickListener;
import app.ui.click.MainMenuClickListener;

import ads.AdConfig;
import ads.BannerAds;
import ads.NativeAdHolder;
import ads.ServerPreferences;

import views.NetworkHelper;

import model.ServerConfig;

import launch.VpnLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends AppCompatActivity {
    public static final int defaultFlag;
    /**
     * Profile that startVpn reads for the asset name, user and password, and that onStop saves;
     * startVpn throws from checkNotNull while it is still null.
     */
    public ServerConfig server;
    public NetworkHelper networkHelper;
    /**
     * Direction flag for toggleConnection: false means the next toggle connects. startVpn sets it
     * true as soon as the launcher returns, and a CONNECTED broadcast sets it true; DISCONNECTED
     * and a successful stop set it false.
     */
    public boolean vpnConnected;
    public ServerPreferences serverPreferences;
    public LottieAnimationView btnConnection;
    public LottieAnimationView world;
    public TextView txtstatus;
    public TextView dwnSpeed;
    public TextView dwnview;
    public TextView uploadSpeed;
    public TextView uploadview;
    public MaxInterstitialAd interstitialAd;
    /**
     * Overlay whose visibility onBackPressed checks and that onResume hides each time the screen
     * returns; both checkNotNull it, so onCreate must have bound it first.
     */
    public RelativeLayout interstitialLayout;
    public ImageView imageContainer;
    public ImageView closeImage;
    public CardView progressLayout;
    /**
     * Created once in the constructor, so the same instance is registered in onResume and
     * unregistered in onPause.
     */
    public BroadcastReceiver broadcastReceiver;


    static {
        defaultFlag = 0;
    }


    public MainActivity() {
        super();
        // Each broadcast is handled in two separate try blocks, so a failure while updating the
        // status text does not stop the speed labels from updating, and the reverse.
        this.broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                try {
                    // A missing "state" extra gives null, which updateVpnState ignores.
                    updateVpnState(intent.getStringExtra("state"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Missing counters default to 0, which the formatters render as 0 in the byte
                    // unit.
                    long inBytes = intent.getLongExtra("in", 0L);
                    long outBytes = intent.getLongExtra("out", 0L);
                    Resources resources = MainActivity.this.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "resources");
                    // The counters are halved before formatting; passing true makes the formatter
                    // convert to bits and step units by 1000.
                    updateDownloadStats(MainActivity.this, inBytes / 2, true, resources);
                    Resources resources1 = MainActivity.this.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources1, "resources");
                    updateUploadStats(MainActivity.this, outBytes / 2, true, resources1);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        };
    }

    /**
     * Formats a byte count as a bit speed for the download labels: dwnSpeed gets the number
     * through volume_speed and dwnview gets the unit string. Example: 150000 bytes gives 1,200,000
     * bits; log base 1000 is about 2.03, so digitGroups is 2, the value is 1.2 and the unit is
     * volume_mb. The only callers here pass inBits true. The views must be bound by onCreate, or
     * an UninitializedPropertyAccessException is thrown.
     */
    public static final void updateDownloadStats(MainActivity activity, long bytes, boolean inBits, Resources resources) {
        Objects.requireNonNull(activity);
        Long speed = inBits ? bytes * 8 : null;
        int unit = inBits ? 1000 : 1024;
        Intrinsics.checkNotNull(speed);
        // Pick the unit (B, KB, MB, GB) from the magnitude of the speed
        double log = Math.log(speed.longValue());
        double base = unit;
        // Clamped to 0..3, so speeds of 1000^3 or more stay in the GB branch with a value above
        // 1000. A zero speed gives a log of negative infinity, which the int cast turns into
        // Integer.MIN_VALUE and the max lifts to 0, so the label shows 0 in the B unit.
        int digitGroups = Math.max(0, Math.min((int) (log / Math.log(base)), 3));
        float value = (float) (speed.longValue() / Math.pow(base, digitGroups));
        TextView unitView;
        int unitText;
        switch (digitGroups) {
            case 1: {
                TextView speedView = activity.dwnSpeed;
                if (speedView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dwnSpeed");
                    throw null;
                }
                speedView.setText(resources.getString(R.string.volume_speed, Float.valueOf(value)));
                unitView = activity.dwnview;
                if (unitView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dwnview");
                    throw null;
                }
                unitText = R.string.volume_kb;
                break;
            }
            case 2: {
                TextView speedView = activity.dwnSpeed;
                if (speedView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dwnSpeed");
                    throw null;
                }
                speedView.setText(resources.getString(R.string.volume_speed, Float.valueOf(value)));
                unitView = activity.dwnview;
                if (unitView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dwnview");
                    throw null;
                }
                unitText = R.string.volume_mb;
                break;
            }
            case 0: {
                TextView speedView = activity.dwnSpeed;
                if (speedView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dwnSpeed");
                    throw null;
                }
                speedView.setText(resources.getString(R.string.volume_speed, Float.valueOf(value)));
                unitView = activity.dwnview;
                if (unitView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dwnview");
                    throw null;
                }
                unitText = R.string.volume_b;
                break;
            }
            // Reached only for digitGroups 3, because of the clamp above.
            default: {
                TextView speedView = activity.dwnSpeed;
                if (speedView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dwnSpeed");
                    throw null;
                }
                speedView.setText(resources.getString(R.string.volume_speed, Float.valueOf(value)));
                unitView = activity.dwnview;
                if (unitView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dwnview");
                    throw null;
                }
                unitText = R.string.volume_gb;
            }
        }
        // Every branch leaves unitView and unitText set, so the unit label is written once, after
        // the switch.
        unitView.setText(resources.getString(unitText));
    }

    /**
     * Builds a fresh MaxInterstitialAd for the configured unit, attaches the listener and starts
     * loading. Any exception from construction or loading is logged and swallowed, so
     * interstitialAd keeps whatever was last assigned before the failure.
     */
    public final void loadInterstitial() {
        try {
            String adUnitId = AdConfig.shared.interstitialAdUnitId;
            this.interstitialAd = new MaxInterstitialAd(adUnitId, this);
            this.interstitialAd.setListener(new MaxAdListener() {
                @Override
                public void onAdClicked(MaxAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    Intrinsics.checkNotNullParameter(error, "error");
                    Log.e("zzzz", Intrinsics.stringPlus("onAdDisplayFailed: ", error.getMessage()));
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    Log.e("zzzz", "onAdDisplayed: ");
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    // Closing the ad continues the connect or disconnect flow, and a new ad object
                    // is loaded right away for the next toggle. Load and display failures only
                    // log, and they never call toggleConnection.
                    toggleConnection();
                    loadInterstitial();
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
                    Intrinsics.checkNotNullParameter(error, "error");
                    Log.e("zzzz", Intrinsics.stringPlus("onAdLoadFailed: ", error.getMessage()));
                }

                @Override
                public void onAdLoaded(MaxAd ad) {
                    Intrinsics.checkNotNullParameter(ad, "ad");
                    Log.e("zzzz", "onAdLoaded: ");
                }
            });
            MaxInterstitialAd loadedAd = this.interstitialAd;
            Intrinsics.checkNotNull(loadedAd);
            loadedAd.loadAd();
        }
        catch(Exception exception) {
            Log.e("zzzz", Intrinsics.stringPlus("loadMaxInterstitial: ", exception.getMessage()));
        }
    }

    /**
     * Same formatting as updateDownloadStats, but written to uploadSpeed and uploadview. Example:
     * 5000 bytes gives 40,000 bits; log base 1000 is about 1.53, so the KB branch is taken with
     * the value 40.0.
     */
    public static final void updateUploadStats(MainActivity activity, long bytes, boolean inBits, Resources resources) {
        Objects.requireNonNull(activity);
        Long speed = inBits ? bytes * 8 : null;
        int unit = inBits ? 1000 : 1024;
        Intrinsics.checkNotNull(speed);
        // Pick the unit (B, KB, MB, GB) from the magnitude of the speed
        double log = Math.log(speed.longValue());
        double base = unit;
        // Clamped to 0..3 as in the download formatter, so digitGroups 3 falls to the default GB
        // branch and zero traffic lands in the B branch.
        int digitGroups = Math.max(0, Math.min((int) (log / Math.log(base)), 3));
        float value = (float) (speed.longValue() / Math.pow(base, digitGroups));
        TextView unitView;
        int unitText;
        switch (digitGroups) {
            case 1: {
                TextView speedView = activity.uploadSpeed;
                if (speedView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uploadSpeed");
                    throw null;
                }
                speedView.setText(resources.getString(R.string.volume_speed, Float.valueOf(value)));
                unitView = activity.uploadview;
                if (unitView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uploadview");
                    throw null;
                }
                unitText = R.string.volume_kb;
                break;
            }
            case 2: {
                TextView speedView = activity.uploadSpeed;
                if (speedView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uploadSpeed");
                    throw null;
                }
                speedView.setText(resources.getString(R.string.volume_speed, Float.valueOf(value)));
                unitView = activity.uploadview;
                if (unitView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uploadview");
                    throw null;
                }
                unitText = R.string.volume_mb;
                break;
            }
            case 0: {
                TextView speedView = activity.uploadSpeed;
                if (speedView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uploadSpeed");
                    throw null;
                }
                speedView.setText(resources.getString(R.string.volume_speed, Float.valueOf(value)));
                unitView = activity.uploadview;
                if (unitView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uploadview");
                    throw null;
                }
                unitText = R.string.volume_b;
                break;
            }
            default: {
                TextView speedView = activity.uploadSpeed;
                if (speedView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uploadSpeed");
                    throw null;
                }
                speedView.setText(resources.getString(R.string.volume_speed, Float.valueOf(value)));
                unitView = activity.uploadview;
                if (unitView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("uploadview");
                    throw null;
                }
                unitText = R.string.volume_gb;
            }
        }
        unitView.setText(resources.getString(unitText));
    }

    /**
     * Connects when vpnConnected is false and disconnects otherwise. Connecting needs
     * networkHelper from onCreate. With no network it only shows a toast and leaves the status
     * text unchanged.
     */
    public final void toggleConnection() {
        if(!this.vpnConnected) {
            NetworkHelper helper = this.networkHelper;
            Intrinsics.checkNotNull(helper);
            if(!helper.isNetworkAvailable(this)) {
                Toast.makeText(this, "you have no internet connection !!", Toast.LENGTH_SHORT).show();
                return;
            }
            // The status is set to "connecting" before both paths, so it shows while the consent
            // dialog is still open and startVpn can replace it if the start fails.
            this.updateStatusUi("connecting");
            // prepare returns an Intent only when VPN consent has not been granted yet. Its result
            // returns to onActivityResult, which calls startVpn on RESULT_OK. A null Intent means
            // consent is already held, so the VPN starts at once.
            Intent intent = VpnService.prepare(this);
            if(intent != null) {
                this.startActivityForResult(intent, 1);
            }
            else {
                this.startVpn();
            }
            return;
        }
        try {
            // Stop and destroy run in this order inside one try. If either throws, the status and
            // vpnConnected keep their old values, so the next tap tries to disconnect again.
            VpnCore.controller.stop();
            VpnCore.process.destroy();
            this.updateStatusUi("connect");
            this.vpnConnected = false;
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Maps a state string from the service to status text and colour; null and unrecognised states
     * return without touching the UI. CONNECTED and DISCONNECTED also set vpnConnected and swap
     * the animations through updateStatusUi before overwriting its text. The final text is
     * therefore "Connected.." in green or "Disconnected.." in red.
     */
    @SuppressLint({"SetTextI18n"})
    public final void updateVpnState(String state) {
        if(state != null) {
            TextView statusView;
            int color;
            switch(state) {
                case "AUTH": {
                    TextView textView = this.txtstatus;
                    if(textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                        throw null;
                    }
                    textView.setText("server authenticating!!");
                    statusView = this.txtstatus;
                    if(statusView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                        throw null;
                    }
                    color = ContextCompat.getColor(this, R.color.Yellow);
                    break;
                }
                case "CONNECTED": {
                    this.vpnConnected = true;
                    // updateStatusUi sets "Disconnect" in red and starts the connected animations;
                    // the lines below replace only the text and the colour.
                    this.updateStatusUi("connected");
                    TextView textView = this.txtstatus;
                    if(textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                        throw null;
                    }
                    textView.setText("Connected..");
                    statusView = this.txtstatus;
                    if(statusView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                        throw null;
                    }
                    color = ContextCompat.getColor(this, R.color.green);
                    break;
                }
                case "DISCONNECTED": {
                    this.updateStatusUi("connect");
                    this.vpnConnected = false;
                    // OpenVPNService.E is cleared here. onCreate and startVpn pass it back into
                    // this method, and an empty string matches no case, so it changes nothing.
                    OpenVPNService.E = "";
                    TextView textView = this.txtstatus;
                    if(textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                        throw null;
                    }
                    textView.setText("Disconnected..");
                    statusView = this.txtstatus;
                    if(statusView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                        throw null;
                    }
                    color = ContextCompat.getColor(this, R.color.red);
                    break;
                }
                case "NONETWORK": {
                    TextView textView = this.txtstatus;
                    if(textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                        throw null;
                    }
                    textView.setText("No network connection");
                    statusView = this.txtstatus;
                    if(statusView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                        throw null;
                    }
                    color = ContextCompat.getColor(this, R.color.red);
                    break;
                }
                case "WAIT": {
                    TextView textView = this.txtstatus;
                    if(textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                        throw null;
                    }
                    textView.setText("waiting for server connection!!");
                    statusView = this.txtstatus;
                    if(statusView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                        throw null;
                    }
                    color = ContextCompat.getColor(this, R.color.Yellow);
                    break;
                }
                case "RECONNECTING": {
                    // The "connecting" status sets only text and a yellow colour, so the
                    // animations of the last connect or connected state keep running; the text is
                    // then replaced.
                    this.updateStatusUi("connecting");
                    TextView textView = this.txtstatus;
                    if(textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                        throw null;
                    }
                    textView.setText("Reconnecting...");
                    statusView = this.txtstatus;
                    if(statusView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                        throw null;
                    }
                    color = ContextCompat.getColor(this, R.color.Yellow);
                    break;
                }
                default: {
                    return;
                }
            }
            // Shared by every case that breaks out of the switch; the default case returns before
            // reaching it.
            statusView.setTextColor(color);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any result returning OK starts the VPN. In this
        // class, toggleConnection issues only request code 1.
        if(resultCode == RESULT_OK) {
            this.startVpn();
            return;
        }
        // Any other result code, for any request, shows this toast. The status text stays at
        // "Connecting" as toggleConnection set it, and vpnConnected stays false.
        Toast.makeText(this, "Permission Deny !! ", Toast.LENGTH_SHORT).show();
    }

    /**
     * While the interstitial layout is showing, back hides it and toggles the connection instead
     * of leaving the activity.
     */
    @Override
    public void onBackPressed() {
        RelativeLayout layout = this.interstitialLayout;
        Intrinsics.checkNotNull(layout);
        if(layout.getVisibility() == View.VISIBLE) {
            RelativeLayout layout1 = this.interstitialLayout;
            Intrinsics.checkNotNull(layout1);
            layout1.setVisibility(View.GONE);
            // toggleConnection reads vpnConnected, so this connects or disconnects depending on
            // the current flag.
            this.toggleConnection();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_main);

        // The views used by the status and speed methods are bound first; the formatters and
        // updateStatusUi throw UninitializedPropertyAccessException if they run before this.
        View view0 = this.findViewById(R.id.btnConnection);
        Intrinsics.checkNotNullExpressionValue(view0, "findViewById(R.id.btnConnection)");
        this.btnConnection = (LottieAnimationView)view0;
        View view1 = this.findViewById(R.id.world);
        Intrinsics.checkNotNullExpressionValue(view1, "findViewById(R.id.world)");
        this.world = (LottieAnimationView)view1;
        View view2 = this.findViewById(R.id.status);
        Intrinsics.checkNotNullExpressionValue(view2, "findViewById(R.id.status)");
        this.txtstatus = (TextView)view2;
        View view3 = this.findViewById(R.id.dwnSpeed);
        Intrinsics.checkNotNullExpressionValue(view3, "findViewById(R.id.dwnSpeed)");
        this.dwnSpeed = (TextView)view3;
        View view4 = this.findViewById(R.id.dwnview);
        Intrinsics.checkNotNullExpressionValue(view4, "findViewById(R.id.dwnview)");
        this.dwnview = (TextView)view4;
        View view5 = this.findViewById(R.id.uploadSpeed);
        Intrinsics.checkNotNullExpressionValue(view5, "findViewById(R.id.uploadSpeed)");
        this.uploadSpeed = (TextView)view5;
        View view6 = this.findViewById(R.id.uploadview);
        Intrinsics.checkNotNullExpressionValue(view6, "findViewById(R.id.uploadview)");
        this.uploadview = (TextView)view6;
        // These four lookups are not null-checked. onBackPressed, onResume and the close-image
        // listener below depend on them being found in activity_main.
        this.progressLayout = (CardView)this.findViewById(R.id.mainPbLayoput);
        this.interstitialLayout = (RelativeLayout)this.findViewById(R.id.interstitialLayout);
        this.imageContainer = (ImageView)this.findViewById(R.id.ivImageContainer);
        this.closeImage = (ImageView)this.findViewById(R.id.ivClose);
        // Starts the first interstitial load here; later loads start from onAdHidden.
        this.loadInterstitial();
        ((ImageView)findViewById(R.id.ivBack)).setOnClickListener(new MainBackClickListener(this, 0));
        ImageView imageView = this.btnConnection;
        if(imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnConnection");
            throw null;
        }
        // The connect button and the close image share MainMenuClickListener, told apart by the
        // second argument.
        imageView.setOnClickListener(new MainMenuClickListener(this, 0));
        this.closeImage.setOnClickListener(new MainMenuClickListener(this, 1));
        this.server = new ServerConfig("Burma", NetworkHelper.resourceUri(R.drawable.burma), "korea.ovpn", "vpn", "vpn");
        this.serverPreferences = new ServerPreferences(this);
        // server ends up as whatever ServerPreferences returns. If that is null, onResume tries
        // again, and until then startVpn throws from checkNotNull.
        this.server = this.serverPreferences.getServerConfig();
        this.networkHelper = new NetworkHelper();
        new BannerAds().loadMaxBanner(this, (RelativeLayout) findViewById(R.id.bannerAdContainer));
        new NativeAdHolder().loadNativeAd(this, getLayoutInflater(), (RelativeLayout) findViewById(R.id.nativeAdContainer), "");

        // Syncs the status UI with OpenVPNService.E on creation, since broadcasts sent while the
        // receiver was unregistered were never delivered.
        this.updateVpnState(OpenVPNService.E);
    }

    @Override
    public void onPause() {
        // While the activity is paused, state and speed broadcasts are not received, so the labels
        // freeze until onResume registers again and later broadcasts arrive.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.broadcastReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Only broadcasts with the "connectionState" action reach the receiver; it starts
        // receiving again each time the activity comes to the front.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.broadcastReceiver, new IntentFilter("connectionState"));
        if(this.server == null) {
            ServerPreferences preferences = this.serverPreferences;
            Intrinsics.checkNotNull(preferences);
            // Retries loading the profile when onCreate left server null, so a later startVpn can
            // find it.
            this.server = preferences.getServerConfig();
        }
        RelativeLayout layout = this.interstitialLayout;
        Intrinsics.checkNotNull(layout);
        // An overlay left visible when the user left the activity is hidden on return.
        layout.setVisibility(View.GONE);
        super.onResume();
    }

    @Override
    public void onStop() {
        // Saves the current profile on each stop. The country key is written as the constant
        // "Burma" rather than from a field of server, and the five values are committed together
        // at the end.
        if(this.server != null) {
            ServerPreferences preferences = this.serverPreferences;
            Intrinsics.checkNotNull(preferences);
            ServerConfig serverConfig = this.server;
            preferences.editor.putString("server_country", "Burma");
            preferences.editor.putString("server_flag", serverConfig.flag);
            preferences.editor.putString("server_ovpn", serverConfig.ovpn);
            preferences.editor.putString("server_ovpn_user", serverConfig.ovpnUser);
            preferences.editor.putString("server_ovpn_password", serverConfig.ovpnPassword);
            preferences.editor.commit();
        }
        super.onStop();
    }

    /**
     * Sets the status text, colour and Lottie animations for a status name used inside this class.
     * "connect" and "connected" also load and play the button and world animations, then return
     * before the shared colour line, so "connect" keeps whatever colour the text already had.
     * Unknown names change nothing, and a null status would throw from the string switch.
     */
    @SuppressLint({"SetTextI18n"})
    public final void updateStatusUi(String status) {
        TextView statusView;
        int color;
        switch(status) {
            case "authenticationCheck": {
                TextView textView = this.txtstatus;
                if(textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                    throw null;
                }
                textView.setText("Authentication Checking...");
                statusView = this.txtstatus;
                if(statusView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                    throw null;
                }
                color = ContextCompat.getColor(this, R.color.Yellow);
                break;
            }
            case "connect": {
                TextView textView = this.txtstatus;
                if(textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                    throw null;
                }
                textView.setText("Connect");
                LottieAnimationView button = this.btnConnection;
                if(button == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnConnection");
                    throw null;
                }
                button.setAnimation(R.raw.btn_connected);
                LottieAnimationView worldView = this.world;
                if(worldView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("world");
                    throw null;
                }
                worldView.setAnimation(R.raw.world_disconnect);
                LottieAnimationView button1 = this.btnConnection;
                if(button1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnConnection");
                    throw null;
                }
                button1.playAnimation();
                LottieAnimationView worldView1 = this.world;
                if(worldView1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("world");
                    throw null;
                }
                worldView1.playAnimation();
                return;
            }
            case "connected": {
                TextView textView = this.txtstatus;
                if(textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                    throw null;
                }
                textView.setText("Disconnect");
                TextView textView1 = this.txtstatus;
                if(textView1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                    throw null;
                }
                // Colour is set here because this case returns before the shared setTextColor.
                textView1.setTextColor(ContextCompat.getColor(this, R.color.red));
                LottieAnimationView button = this.btnConnection;
                if(button == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnConnection");
                    throw null;
                }
                button.setAnimation(R.raw.btn_disconnected);
                LottieAnimationView worldView = this.world;
                if(worldView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("world");
                    throw null;
                }
                worldView.setAnimation(R.raw.world_connected);
                LottieAnimationView button1 = this.btnConnection;
                if(button1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnConnection");
                    throw null;
                }
                button1.playAnimation();
                LottieAnimationView worldView1 = this.world;
                if(worldView1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("world");
                    throw null;
                }
                worldView1.playAnimation();
                return;
            }
            case "connecting": {
                TextView textView = this.txtstatus;
                if(textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                    throw null;
                }
                textView.setText("Connecting");
                statusView = this.txtstatus;
                if(statusView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                    throw null;
                }
                color = ContextCompat.getColor(this, R.color.Yellow);
                break;
            }
            case "invalidDevice": {
                TextView textView = this.txtstatus;
                if(textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                    throw null;
                }
                textView.setText("Invalid Device");
                statusView = this.txtstatus;
                if(statusView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                    throw null;
                }
                color = ContextCompat.getColor(this, R.color.red);
                break;
            }
            case "loading": {
                TextView textView = this.txtstatus;
                if(textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                    throw null;
                }
                textView.setText("Loading Server..");
                statusView = this.txtstatus;
                if(statusView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                    throw null;
                }
                color = ContextCompat.getColor(this, R.color.Yellow);
                break;
            }
            case "tryDifferentServer": {
                TextView textView = this.txtstatus;
                if(textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                    throw null;
                }
                textView.setText("Try Again!!");
                statusView = this.txtstatus;
                if(statusView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("txtstatus");
                    throw null;
                }
                color = ContextCompat.getColor(this, R.color.red);
                break;
            }
            default: {
                return;
            }
        }
        // Reached only by the text-only cases; "connect", "connected" and unknown names return
        // earlier.
        statusView.setTextColor(color);
    }

    /**
     * Loads the .ovpn asset named by server.ovpn and hands its text to VpnLauncher. server must be
     * non-null, otherwise checkNotNull throws; that exception is not caught here. A missing asset or
     * a profile the engine refuses shows "Try Again!!" and leaves vpnConnected false.
     */
    public final void startVpn() {
        try {
            AssetManager assetManager = this.getAssets();
            ServerConfig serverConfig = this.server;
            Intrinsics.checkNotNull(serverConfig);
            InputStream inputStream = assetManager.open(serverConfig.ovpn);
            Intrinsics.checkNotNullExpressionValue(inputStream, "assets.open(server!!.ovpn)");
            String config = "";
            // Reads the whole profile line by line and adds a newline after each line, so a
            // profile without a trailing newline gains one. try-with-resources closes the reader
            // and the asset stream on every path.
            try(BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
                while(true) {
                    String line = bufferedReader.readLine();
                    if(line != null) {
                        config = config + line + '\n';
                        continue;
                    }
                    break;
                }
                bufferedReader.readLine();
            }
            ServerConfig serverConfig1 = this.server;
            Intrinsics.checkNotNull(serverConfig1);
            String user = serverConfig1.ovpnUser;
            ServerConfig serverConfig2 = this.server;
            Intrinsics.checkNotNull(serverConfig2);
            // The profile name is passed as the constant "Burma", while the user and password come
            // from server.
            VpnLauncher.startVpn(this, config, "Burma", user, serverConfig2.ovpnPassword);
            // vpnConnected turns true as soon as the launcher accepts the profile, before any
            // CONNECTED broadcast, so a tap while connecting takes the stop path in
            // toggleConnection.
            this.vpnConnected = true;
            // Refreshes the status from OpenVPNService.E right away instead of waiting for the
            // next broadcast.
            this.updateVpnState(OpenVPNService.E);
        }
        catch(IOException ioException) {
            Log.e("zzzz", Intrinsics.stringPlus("startVpn: ", ioException.getMessage()));
            ioException.printStackTrace();
            // A missing or unreadable asset ends here, before the launcher is called, so
            // vpnConnected is not changed.
            this.updateStatusUi("tryDifferentServer");
            return;
        }
        catch(RemoteException remoteException) {
            Log.e("zzzz", Intrinsics.stringPlus("startVpn: ", remoteException.getMessage()));
            remoteException.printStackTrace();
            // Only IOException and RemoteException are caught; any other exception from the
            // launcher propagates to the caller.
            this.updateStatusUi("tryDifferentServer");
        }
    }
}
