package views;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.constraintlayout.widget.R;

public final class NetworkHelper {

    /** The layout attributes that ReferencedGroup reads: 6 is android:visibility, 22 android:elevation. */
    public static final int[] layoutAttrs = R.styleable.ConstraintLayout_Layout;

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /** The android.resource address of one of this app's drawables. */
    public static String resourceUri(int resId) {
        return "android.resource://com.callavan.myanmarvpnmaster/" + resId;
    }
}
