/*
 * Handle on the running OpenVPN engine, kept in two static fields that VpnLauncher sets.
 */
package vpn;

import android.content.Context;
import android.content.Intent;

import de.blinkt.openvpn.core.OpenVPNService;

/**
 * The engine that VpnLauncher started: controller.stop() ends its session and process.destroy()
 * lets its service go.
 */
public final class VpnCore {
    public static VpnCore controller;
    public static VpnCore process;

    private final Context context;

    public VpnCore(Context context) {
        // Keeping the application context rather than the caller's means the handle does not hold
        // an activity alive after it finishes.
        this.context = context.getApplicationContext();
    }

    public void stop() {
        OpenVPNService.stopVpn(context);
    }

    public void destroy() {
        context.stopService(new Intent(context, OpenVPNService.class));
    }
}
