/* Stand-in for the Amazon Publisher Services SDK (stubs/, not shipped). */
package com.amazon.device.ads;

public class DTBAdSize {
    public DTBAdSize(int width, int height, String slotUUID) {
    }
}
