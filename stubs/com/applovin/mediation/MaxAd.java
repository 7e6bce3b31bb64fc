/* Stand-in for the AppLovin MAX SDK (stubs/, not shipped). */
package com.applovin.mediation;

public interface MaxAd {
    MaxAdFormat getFormat();

    double getRevenue();

    String getAdUnitId();

    String getNetworkName();

    String getPlacement();
}
