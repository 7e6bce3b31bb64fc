/*
 * Wraps ThinkingAnalytics: a lazily made singleton returns the SDK's distinct id, and a static
 * method packs one ad impression's revenue and placement fields into a JSON object and tracks it
 * as ad_impression_revenue.
 */
package witt.games.WittThinkingAnalytics;

import android.util.Log;

import cn.thinkingdata.analytics.TDAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ThinkingAnalytics: the user's distinct id and the ad revenue events.
 */
public class WittTA {
    public static String TAG = "WittTA";
    private static WittTA instance = null;

    WittTA() {}

    public static WittTA getInstance() {
        if(instance == null)
        {
            instance = new WittTA();
        }
        return instance;
    }

    /**
     * ServicesTest expects AppsFlyer's customer user id to equal this distinct id after startup.
     */
    public String GetDistinctId() {
        return TDAnalytics.getDistinctId();
    }

    /**
     * total is the running ad revenue, this impression included.
     */
    public static void trackAds_ad_impression_revenue(String placement, String ad_source, String ad_unit_name, String ad_format, double revenue, double total) {
        JSONObject properties = new JSONObject();
        // org.json's put throws JSONException for a NaN or infinite double; the error is printed
        // and the event is still tracked with the keys put before it.
        try {
            properties.put("placement", placement);
            properties.put("ad_source", ad_source);
            properties.put("ad_unit_name", ad_unit_name);
            properties.put("ad_format", ad_format);
            properties.put("revenue", revenue);
            properties.put("total", total);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "ad_impression_revenue:" + properties);
        TDAnalytics.track("ad_impression_revenue", properties);
    }
}
