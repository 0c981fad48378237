package util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Hands on to androidx.core's ContextCompat.
 */
public final class CustomTabsConnector {
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
