/* Stand-in for the AppLovin MAX SDK's init configuration (stubs/, not shipped). */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkInitializationConfiguration {
    private final String sdkKey;

    private AppLovinSdkInitializationConfiguration(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public static Builder builder(String sdkKey, Context context) {
        return new Builder(sdkKey);
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public static class Builder {
        private final String sdkKey;

        Builder(String sdkKey) {
            this.sdkKey = sdkKey;
        }

        /** Only MAX mediation is stood in for here. */
        public Builder setMediationProvider(String mediationProvider) {
            return this;
        }

        public AppLovinSdkInitializationConfiguration build() {
            return new AppLovinSdkInitializationConfiguration(sdkKey);
        }
    }
}
