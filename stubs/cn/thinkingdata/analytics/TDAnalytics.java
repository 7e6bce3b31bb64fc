/* Stand-in for the ThinkingAnalytics SDK (stubs/, not shipped): a distinct id made once, and every event it is handed. */
package cn.thinkingdata.analytics;

import android.util.Pair;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TDAnalytics {
    private static String distinctId;
    public static final List<Pair<String, JSONObject>> events = new ArrayList<>();

    public static synchronized String getDistinctId() {
        if (distinctId == null) distinctId = UUID.randomUUID().toString();
        return distinctId;
    }

    public static void track(String eventName, JSONObject properties) {
        events.add(new Pair<>(eventName, properties));
    }
}
