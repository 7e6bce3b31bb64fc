/* Stand-in for the AppsFlyer SDK (stubs/, not shipped): keeps its key, listener, user id and every event it is handed. */
package com.appsflyer;

import android.content.Context;
import android.util.Pair;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static AppsFlyerLib instance;
    public String devKey;
    public AppsFlyerConversionListener conversionListener;
    public String startedWithKey;
    public String customerUserId;
    public boolean debugLog;
    public final List<Pair<String, Map<String, Object>>> events = new ArrayList<>();

    public static synchronized AppsFlyerLib getInstance() {
        if (instance == null) instance = new AppsFlyerLib();
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.devKey = devKey;
        this.conversionListener = conversionListener;
        return this;
    }

    public void start(Context context, String devKey) {
        startedWithKey = devKey;
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public void setDebugLog(boolean enabled) {
        debugLog = enabled;
    }

    /**
     * Only records the event and calls onSuccess at once; the SDK sends it over the network and
     * may call onError.
     */
    public void logEvent(Context context, String eventName, Map<String, Object> eventValues, AppsFlyerRequestListener listener) {
        events.add(new Pair<>(eventName, eventValues));
        if (listener != null) listener.onSuccess();
    }
}
