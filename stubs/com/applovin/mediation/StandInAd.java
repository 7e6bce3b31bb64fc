/* Stand-in for an ad that the AppLovin MAX SDK hands its listeners (stubs/, not shipped); its revenue is the caller's. */
package com.applovin.mediation;

public class StandInAd implements MaxAd {
    private final MaxAdFormat format;
    private final String adUnitId;
    private final double revenue;
    private final String networkName;
    private final String placement;

    public StandInAd(MaxAdFormat format, String adUnitId, double revenue, String networkName, String placement) {
        this.format = format;
        this.adUnitId = adUnitId;
        this.revenue = revenue;
        this.networkName = networkName;
        this.placement = placement;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public String getPlacement() {
        return placement;
    }
}
