/*
 * Starts a VPN session from profile text and credentials. The OpenVPN engine builds the start
 * intent and the service is started with it. Only after that are the VpnCore handles replaced, so
 * a refused profile leaves the earlier handles in place.
 */
package launch;

import android.content.Context;
import android.os.RemoteException;

import java.io.IOException;

import de.blinkt.openvpn.core.OpenVPNService;
import vpn.VpnCore;

public final class VpnLauncher {

    /**
     * Hands the profile to the OpenVPN engine and keeps its handles in VpnCore. A profile that the
     * engine refuses surfaces as RemoteException.
     */
    public static void startVpn(Context context, String config, String name, String user, String password)
            throws RemoteException {
        try {
            context.startService(OpenVPNService.prepareStart(context, config, name, user, password));
        } catch (IOException e) {
            throw new RemoteException(e.getMessage());
        }
        // Both static fields point at one VpnCore, so stop and destroy act through the same
        // application context.
        VpnCore.controller = VpnCore.process = new VpnCore(context);
    }
}
