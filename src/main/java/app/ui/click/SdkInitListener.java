/*
 * Volley error callback with no state, so the one static instance can be passed to every request
 * that needs it.
 */
package app.ui.click;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs a failed config request; the splash stays.
 */
public final class SdkInitListener implements Response.ErrorListener {
    public static final SdkInitListener instance = new SdkInitListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("zzzz", "onErrorResponse: " + error);
    }
}
