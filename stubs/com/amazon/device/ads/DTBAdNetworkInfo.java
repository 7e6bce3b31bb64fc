/* Stand-in for the Amazon Publisher Services SDK (stubs/, not shipped). */
package com.amazon.device.ads;

public class DTBAdNetworkInfo {
    public DTBAdNetworkInfo(DTBAdNetwork network) {
    }
}
