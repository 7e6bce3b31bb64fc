/* Stand-in for the PubMatic OpenWrap SDK (stubs/, not shipped): keeps the application info it is given. */
package com.pubmatic.sdk.common;

import com.pubmatic.sdk.common.models.POBApplicationInfo;

public class OpenWrapSDK {
    private static POBApplicationInfo applicationInfo;

    public static void setApplicationInfo(POBApplicationInfo info) {
        applicationInfo = info;
    }

    public static POBApplicationInfo getApplicationInfo() {
        return applicationInfo;
    }
}
