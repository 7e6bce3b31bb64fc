/* Stand-in for the AppLovin MAX SDK's full-screen ads (stubs/, not shipped): loads answer on the main looper. */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.StandInAd;

abstract class FullscreenAd {
    final MaxAd ad;
    MaxAdListener listener;
    private boolean ready;

    FullscreenAd(String adUnitId, MaxAdFormat format) {
        ad = new StandInAd(format, adUnitId, 0, null, null);
    }

    /** No revenue is invented here: callers report their own through the listener. */
    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Shows and hides at once here. In MAX, the ad hides when the user closes it.
     */
    public void showAd(Activity activity) {
        ready = false;
        listener.onAdDisplayed(ad);
        onShown();
        listener.onAdHidden(ad);
    }

    void onShown() {
    }
}
