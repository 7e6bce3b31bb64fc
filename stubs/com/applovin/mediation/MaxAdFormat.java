/* Stand-in for the AppLovin MAX SDK (stubs/, not shipped). */
package com.applovin.mediation;

import com.applovin.sdk.AppLovinSdkUtils;

public enum MaxAdFormat {
    /**
     * Only four formats; the SDK itself also has MREC and others.
     */
    BANNER(320, 50), LEADER(728, 90), INTERSTITIAL(0, 0), REWARDED(0, 0);

    private final int width;
    private final int height;

    MaxAdFormat(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public String getLabel() {
        return name();
    }

    public AppLovinSdkUtils.Size getSize() {
        return new AppLovinSdkUtils.Size(width, height);
    }

    public boolean isBannerOrLeaderAd() {
        return this == BANNER || this == LEADER;
    }
}
