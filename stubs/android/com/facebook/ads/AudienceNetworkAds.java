// Stand-in for Facebook's Audience Network SDK (not served; there is no ad network here): its
// initialisation answers the listener that no ad network is reachable.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        String getMessage();
    }

    public interface InitSettingsBuilder {
        InitSettingsBuilder withInitListener(InitListener listener);

        void initialize();
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder() {
            private InitListener listener;

            @Override
            public InitSettingsBuilder withInitListener(InitListener listener) {
                this.listener = listener;
                return this;
            }

            @Override
            public void initialize() {
                if (listener != null) {
                    listener.onInitialized(() -> "Audience Network is not reachable: no ad network here");
                }
            }
        };
    }
}
