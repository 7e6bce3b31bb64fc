/* Stand-in for the Amazon Publisher Services SDK (stubs/, not shipped): every request bids, on the main looper. */
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

public class DTBAdRequest {
    public void setSizes(DTBAdSize... sizes) {
    }

    /**
     * Always bids here. Amazon's SDK can call onFailure.
     */
    public void loadAd(DTBAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new DTBAdResponse()));
    }
}
