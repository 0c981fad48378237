// Stand-in for the OpenVPN for Android engine's service (de.blinkt.openvpn, not served): the real
// tunnel needs the native openvpn daemon and the system's VPN device, neither of which is here.
// It takes the profile, refuses one with no "remote" line, and reports the engine's states as the
// local broadcast "connectionState" (extras "state", "in", "out"), keeping the last one in E.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.IOException;
import java.util.regex.Pattern;

public class OpenVPNService extends VpnService {
    public static String E = "";

    /** Checks the profile and gives the intent that starts the engine with it. */
    public static Intent prepareStart(Context context, String config, String name, String user, String password)
            throws IOException {
        if (config == null || !Pattern.compile("(?m)^\\s*remote\\s+\\S+").matcher(config).find()) {
            throw new IOException("Profile " + name + " names no remote server");
        }
        return new Intent(context, OpenVPNService.class).putExtra("config", config).putExtra("name", name)
                .putExtra("user", user).putExtra("password", password);
    }

    /** Ends the session that the engine runs. */
    public static void stopVpn(Context context) {
        report(context, "DISCONNECTED");
    }

    static void report(Context context, String state) {
        E = state;
        Intent intent = new Intent("connectionState").putExtra("state", state).putExtra("in", 0L).putExtra("out", 0L);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Broadcasts WAIT, AUTH and CONNECTED back to back without opening any tunnel; the real
        // service runs the native openvpn process and sets up the VPN interface.
        for (String state : new String[]{"WAIT", "AUTH", "CONNECTED"}) {
            report(this, state);
        }
        return START_NOT_STICKY;
    }
}
