/* Stand-in for the AppsFlyer SDK (stubs/, not shipped). */
package com.appsflyer.adrevenue.adnetworks.generic;

public enum MediationNetwork {
    applovinmax
}
