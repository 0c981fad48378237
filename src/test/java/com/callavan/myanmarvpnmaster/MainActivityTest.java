/*
 * Robolectric tests of MainActivity's connect cycle. Each test builds a fresh activity. Helpers
 * walk the user's path (tap connect, then close the overlay), do the host's part of granting VPN
 * consent and starting OpenVPNService by hand, and read the status text and color. Other tests
 * send connectionState broadcasts straight to the activity to check how engine states and traffic
 * are shown, and check that the chosen server survives a stop and a rebuild.
 */
package com.callavan.myanmarvpnmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import de.blinkt.openvpn.core.OpenVPNService;
import launch.VpnLauncher;
import model.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // statusFollowsEngineStates assigns this static field, so it is reset before each build to
        // keep one test's value out of the next activity.
        OpenVPNService.E = "";
        // setup runs create, start and resume. The controller is kept so that a test can take the
        // activity on to pause and stop.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void tapConnectThroughOverlay() {
        // With no interstitial ready, the connect tap only shows the overlay. Its close button
        // then both hides the overlay and toggles the connection.
        activity.findViewById(R.id.btnConnection).performClick();
        assertEquals(View.VISIBLE, activity.interstitialLayout.getVisibility());
        activity.findViewById(R.id.ivClose).performClick();
        assertEquals(View.GONE, activity.interstitialLayout.getVisibility());
    }

    /** Does the host's part: the user grants VPN consent, then the engine's service starts. */
    private Intent startEngineService() {
        // The activity asks for consent with startActivityForResult. Feeding RESULT_OK back is
        // what makes it start the engine service.
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, null);
        // The shadow only records the started service without running it, so the service is built
        // and started here to let it act.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(OpenVPNService.class.getName(), intent.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and a start id of 1.
        Robolectric.buildService(OpenVPNService.class, intent).create().startCommand(0, 1);
        // Idling runs whatever the service posted to the main looper, such as the status change
        // checked next.
        shadowOf(Looper.getMainLooper()).idle();
        return intent;
    }

    private void assertStatus(String text, int colorRes) {
        assertEquals(text, activity.txtstatus.getText().toString());
        // Colors are compared as resolved ints, because the view holds only the final color.
        assertEquals(ContextCompat.getColor(activity, colorRes), activity.txtstatus.getCurrentTextColor());
    }

    private void broadcast(Intent intent) {
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        // LocalBroadcastManager delivers on the main looper, so the looper is idled before the
        // views are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectHandsSavedServerToEngineUntilConnected() {
        tapConnectThroughOverlay();
        assertStatus("Connecting", R.color.Yellow);
        Intent engine = startEngineService();
        // The saved default server must reach the engine with its remote line and its vpn/vpn
        // credentials.
        assertTrue(engine.getStringExtra("config").contains("remote localhost 1194\n"));
        assertEquals("vpn", engine.getStringExtra("user"));
        assertEquals("vpn", engine.getStringExtra("password"));
        assertStatus("Connected..", R.color.green);
        assertTrue(activity.vpnConnected);
    }

    @Test
    public void secondTapStopsEngine() {
        tapConnectThroughOverlay();
        startEngineService();
        // The second pass through the overlay toggles the connection off. The Connect text appears
        // at once, but the red Disconnected status appears only after the looper runs.
        tapConnectThroughOverlay();
        assertEquals("Connect", activity.txtstatus.getText().toString());
        assertFalse(activity.vpnConnected);
        assertEquals(OpenVPNService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertStatus("Disconnected..", R.color.red);
        assertEquals("", OpenVPNService.E);
    }

    @Test
    public void noNetworkOrRefusedConsentStartsNothing() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Null active network info is the offline case; the original info is kept so it can be
        // restored.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.toggleConnection();
        assertEquals("you have no internet connection !!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        // Restoring the network lets the next toggle reach the consent request.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        activity.toggleConnection();
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled consent must toast and start nothing. The third toggle then runs the full
        // path, which shows that a refusal leaves nothing blocking a later attempt.
        shadowOf(activity).receiveResult(consent, Activity.RESULT_CANCELED, null);
        assertEquals("Permission Deny !! ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());

        activity.toggleConnection();
        startEngineService();
        assertStatus("Connected..", R.color.green);
    }

    @Test
    public void engineRefusesProfileWithoutRemote() {
        // The only RemoteException startVpn raises comes from its IOException catch, so the
        // refusal happens in prepareStart, before any service is started.
        assertThrows(RemoteException.class,
                () -> VpnLauncher.startVpn(app, "client\ndev tun\n", "Burma", "vpn", "vpn"));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void statusFollowsEngineStates() {
        // Each state is paired with the text and color it must show: yellow while in progress, red
        // for no network or disconnected, and green once connected.
        String[][] states = {
                {"WAIT", "waiting for server connection!!"}, {"AUTH", "server authenticating!!"},
                {"RECONNECTING", "Reconnecting..."}, {"NONETWORK", "No network connection"},
                {"DISCONNECTED", "Disconnected.."}, {"CONNECTED", "Connected.."}};
        int[] colors = {R.color.Yellow, R.color.Yellow, R.color.Yellow, R.color.red, R.color.red, R.color.green};
        for (int i = 0; i < states.length; i++) {
            broadcast(new Intent("connectionState").putExtra("state", states[i][0]));
            assertStatus(states[i][1], colors[i]);
        }

        // An activity built after the static is set to AUTH must show the authenticating status
        // without any broadcast.
        OpenVPNService.E = "AUTH";
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertStatus("server authenticating!!", R.color.Yellow);
    }

    @Test
    public void trafficShowsInUnits() {
        // The expected texts are four times the broadcast counts in units of 1000: 3000000 × 4 =
        // 12000000 gives 12.0 MB, and 500 × 4 = 2000 gives 2.0 KB.
        broadcast(new Intent("connectionState").putExtra("in", 3000000L).putExtra("out", 500L));
        assertEquals("12.0 MB", activity.dwnSpeed.getText() + " " + activity.dwnview.getText());
        assertEquals("2.0 KB", activity.uploadSpeed.getText() + " " + activity.uploadview.getText());
    }

    @Test
    public void unitIsChosenByMagnitudeAndStaysGbAboveIt() {
        // The expected texts are eight times the byte count in units of 1000: 500 × 8 = 4000 gives
        // 4.0 KB, and 250000000000 × 8 = 2000000000000 gives 2000.0 GB, with no larger unit than
        // GB.
        long[] bytes = {0L, 500L, 250000000000L};
        String[] shown = {"0.0 B", "4.0 KB", "2000.0 GB"};
        for (int i = 0; i < bytes.length; i++) {
            MainActivity.updateDownloadStats(activity, bytes[i], true, activity.getResources());
            assertEquals(shown[i], activity.dwnSpeed.getText() + " " + activity.dwnview.getText());
        }
    }

    @Test
    public void serverSavedOnStopIsReadBack() {
        // Pausing and stopping must write the server out, so a second activity built afterwards
        // reads it back instead of using the default.
        activity.server = new ServerConfig("Burma", "flag", "korea.ovpn", "user1", "secret1");
        controller.pause().stop();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("korea.ovpn", again.server.ovpn);
        assertEquals("user1", again.server.ovpnUser);
        assertEquals("secret1", again.server.ovpnPassword);
    }

    @Test
    public void backArrowLeavesAndBackOverOverlayConnects() {
        // Back while the overlay is up must act like the close button: it hides the overlay and
        // starts connecting instead of leaving.
        activity.findViewById(R.id.btnConnection).performClick();
        activity.onBackPressed();
        assertEquals(View.GONE, activity.interstitialLayout.getVisibility());
        assertFalse(activity.isFinishing());
        assertEquals("Connecting", activity.txtstatus.getText().toString());

        // With no overlay showing, the arrow's call to onBackPressed finishes the screen.
        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
