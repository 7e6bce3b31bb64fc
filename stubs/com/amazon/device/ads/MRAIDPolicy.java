/* Stand-in for the Amazon Publisher Services SDK (stubs/, not shipped). */
package com.amazon.device.ads;

public enum MRAIDPolicy {
    CUSTOM
}
