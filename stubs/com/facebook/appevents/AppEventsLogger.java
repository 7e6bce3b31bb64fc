/* Stand-in for Facebook App Events (stubs/, not shipped): keeps every event and purchase it is handed, in order. */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

public class AppEventsLogger {
    public static final List<String> events = new ArrayList<>();
    /** Each purchase as {amount, currency, parameters}. */
    public static final List<Object[]> purchases = new ArrayList<>();

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        events.add(eventName);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        purchases.add(new Object[] {purchaseAmount, currency, parameters});
    }
}
