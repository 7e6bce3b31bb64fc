package witt.games.WittFacebook;

import android.os.Bundle;
import android.util.Log;

import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

import witt.games.WittUtils.WittUtils;

/**
 * Sends app events and purchases to Facebook App Events.
 */
public class WittFacebook {
    /**
     * The logger is tied to whichever activity is current on the first call. Later calls reuse it,
     * even after that activity has changed.
     */
    public static String TAG = "WittFacebook";
    private static WittFacebook instance = null;
    private AppEventsLogger logger;

    WittFacebook() {}

    /**
     * Needs a current activity, because the logger is made for it on the first call.
     */
    public static WittFacebook getInstance() {
        if(instance == null)
        {
            instance = new WittFacebook();
            instance.logger = AppEventsLogger.newLogger(WittUtils.getCurrentActivity());
        }
        return instance;
    }

    public static void LogPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        Log.d(TAG, "LogPurchase:" + purchaseAmount + " " + currency);
        // Each call goes through getInstance, so whichever log method runs first creates the
        // logger.
        getInstance().logger.logPurchase(purchaseAmount, currency, parameters);
    }

    public static void LogAppEvent(String eventName) {
        Log.d(TAG, "LogAppEvent:" + eventName);
        getInstance().logger.logEvent(eventName);
    }
}
