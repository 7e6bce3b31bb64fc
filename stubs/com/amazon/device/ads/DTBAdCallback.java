/* Stand-in for the Amazon Publisher Services SDK (stubs/, not shipped). */
package com.amazon.device.ads;

public interface DTBAdCallback {
    void onSuccess(DTBAdResponse adResponse);

    void onFailure(AdError adError);
}
