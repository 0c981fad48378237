/*
 * Opens a URL by firing an ACTION_VIEW intent that carries Custom Tabs extras: an empty session,
 * instant apps, a toolbar color and share state. If the com.android.chrome package is installed,
 * the intent is pinned to that package; otherwise the system picks a handler. Any exception,
 * including there being no activity that can handle the intent, is printed and swallowed, so
 * callers get no failure signal.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class BrowserLauncher {

    public static void openUrl(Context context, String url) {

        try {

            boolean installed = false;
            try {
                PackageManager packageManager =
                        context.getPackageManager();
                // getApplicationInfo throws NameNotFoundException when the package is absent, and
                // that exception is the only install test used.
                packageManager.getApplicationInfo("com.android.chrome", 0);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }

            Intent intent = null;
            if (installed) {

                intent = new Intent(Intent.ACTION_VIEW);

                // OR-ing with 0xff000000 sets the alpha byte to full, so the toolbar color is
                // always fully opaque.
                Integer color = Color.parseColor("#08A3BE") | 0xff000000;
                if (!intent.hasExtra("android.support.customtabs.extra.SESSION"))
                {
                    Bundle bundle = new Bundle();
                    // Putting the session key, even with a null binder, is what marks the intent
                    // as a Custom Tabs launch.
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(bundle);
                }

                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                Bundle extras = new Bundle();
                if (color != null) {
                    extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
                }

                intent.putExtras(extras);

                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);

                // Set the `com.android.chrome` hard-coded to open in chrome
                intent.setPackage("com.android.chrome");
                // setFlags replaces any earlier flags. NEW_TASK lets the launch succeed when the
                // context passed in is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.setData(Uri.parse(url));
            } else {

                intent = new Intent(Intent.ACTION_VIEW);
                Integer color = Color.parseColor("#08A3BE");
                color = 0xff000000 | color;

                if (!intent.hasExtra("android.support.customtabs.extra.SESSION"))
                {
                    Bundle bundle = new Bundle();
                    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                    intent.putExtras(bundle);
                }
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                Bundle extras = new Bundle();
                if (color != null) {
                    extras.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", color);
                }
                intent.putExtras(extras);

                intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(url));
            }

            // The whole launch sits inside the outer try, so a malformed URL or a missing handler
            // ends up in the catch below.
            ContextCompat.startActivity(context, intent, null);
        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }
}
