/* Stand-in for the AppLovin MAX SDK's banner view (stubs/, not shipped): a real View whose loads answer on the main looper. */
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.StandInAd;

public class MaxAdView extends View {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    public boolean autoRefresh = true;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /** No revenue is invented here: callers report their own through the listener. */
    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
    }

    public void setLocalExtraParameter(String key, Object value) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdLoaded(new StandInAd(MaxAdFormat.BANNER, adUnitId, 0, null, null));
        });
    }

    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public void destroy() {
        listener = null;
    }
}
