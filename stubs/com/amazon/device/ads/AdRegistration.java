/* Stand-in for the Amazon Publisher Services SDK (stubs/, not shipped). */
package com.amazon.device.ads;

import android.content.Context;

public class AdRegistration {
    public static AdRegistration getInstance(String appKey, Context context) {
        return new AdRegistration();
    }

    public static void setAdNetworkInfo(DTBAdNetworkInfo adNetworkInfo) {
    }

    public static void setMRAIDSupportedVersions(String[] versions) {
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
    }
}
