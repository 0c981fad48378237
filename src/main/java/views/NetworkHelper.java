/*
 * Two small helpers: an instance method that checks whether the active network is connected, and a
 * static builder of android.resource addresses fixed to this app's package.
 */
package views;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkHelper {

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network, as in the offline tests, gives null and so false.
        return networkInfo != null && networkInfo.isConnected();
    }

    /** The android.resource address of one of this app's drawables. */
    public static String resourceUri(int resId) {
        return "android.resource://com.callavan.myanmarvpnmaster/" + resId;
    }
}
