/*
 * Reads the selected VPN server's country, flag, config file name and credentials from the private
 * MyanmarPreference SharedPreferences file into a ServerConfig.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.callavan.myanmarvpnmaster.R;

import model.ServerConfig;
import views.NetworkHelper;

public class ServerPreferences {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public ServerPreferences(Context context){
        this.prefs = context.getSharedPreferences("MyanmarPreference", Context.MODE_PRIVATE);
        // The editor is created once, up front; getServerConfig only reads through prefs.
        editor = prefs.edit();

    }

    public ServerConfig getServerConfig(){
        // Each key falls back to its own default, so a server that was only partly saved mixes
        // stored values with defaults.
        return new ServerConfig( prefs.getString("server_country", "Burma"),
                                        prefs.getString("server_flag", NetworkHelper.resourceUri(R.drawable.burma)),
                                        prefs.getString("server_ovpn", "japan.ovpn"),
                                        prefs.getString("server_ovpn_user", "vpn"),
                                        prefs.getString("server_ovpn_password", "vpn"));
    }
}
