/*
 * Connects a host application to the AppsFlyer SDK through one lazily created instance, with
 * static entry points that each forward to an instance method. init reads the developer key from a
 * JSON config and stores it on the instance, then initialises AppsFlyerLib and ad-revenue
 * reporting on the UI thread. startSDK reuses that stored key, so init must be called first.
 * Events and ad revenue also go to the SDK on the UI thread, and the instance itself is the
 * conversion and request listener, whose callbacks only write to the log.
 */
package witt.games.WittAppsFlyer;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import witt.games.WittThinkingAnalytics.WittTA;
import witt.games.WittUtils.WittUtils;

/** @noinspection ALL*/
public class  WittAppsFlyer implements AppsFlyerConversionListener, AppsFlyerRequestListener

{

    /**
     * Shared instance behind every static entry point; created on the first getInstance call and
     * reused after that.
     */
    static  private WittAppsFlyer instance = null;
    static public  WittAppsFlyer getInstance() {

        if(instance== null)
        {
            instance= new WittAppsFlyer();
        }
        return instance;
    }
    public static String TAG = "WittAppsFlyer_Java";
    private  boolean canDebug = false;
    /**
     * Developer key saved by init_inner and read by startSDK_inner; it stays empty until init has
     * run.
     */
    String AF_DEV_KEY = "";

    public  void init_inner(final String config) {
        final Activity activity = WittUtils.getCurrentActivity();

        final Context ctx = activity.getApplicationContext();

        // Config must be a JSON object with string members AFDevKey and AppID. If a member is
        // missing, get returns null and getAsString throws before anything is posted to the UI
        // thread.
        JsonElement  root = JsonParser.parseString(config);
        String AF_DEV_KEY  = root.getAsJsonObject().get("AFDevKey").getAsString();
        String AppID =  root.getAsJsonObject().get("AppID").getAsString();
        // The key is stored synchronously here, not in the posted task, so a startSDK call made
        // right after init already sees it.
        this.AF_DEV_KEY = AF_DEV_KEY;
        Log.d(TAG, String.format("AFDevKey : %s ",AF_DEV_KEY));

        final WittAppsFlyer appsFlyer = this;


        // SDK setup runs on the UI thread, and this object is registered as the conversion
        // listener, so attribution results arrive in onConversionDataSuccess or
        // onConversionDataFail.
        WittUtils.runSafelyOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppsFlyerLib instance = AppsFlyerLib.getInstance();
                Log.d(TAG, String.format("Init with key AFDevKey : %s ",AF_DEV_KEY));
                instance.init(AF_DEV_KEY, appsFlyer, ctx);

                AppsFlyerAdRevenue.initialize(new AppsFlyerAdRevenue.Builder(activity.getApplication())
                        .build());

            }
        });



    }
    /**
     * Starts AppsFlyer with the key stored by init_inner, so init must have run first. The
     * distinct id from WittTA is then set as the customer user id.
     */
    public  void startSDK_inner() {


        final Context ctx=  WittUtils.getCurrentActivity().getApplicationContext();
        final WittAppsFlyer appsFlyer = this;
        WittUtils.runSafelyOnUiThread(new Runnable() {
            @Override
            public void run() {
                WittTA TA = WittTA.getInstance();
                String distinctId = TA.GetDistinctId();
                Log.d(TAG, "start with key :" + appsFlyer.AF_DEV_KEY + " TA GetDistinctId:" + distinctId);
                AppsFlyerLib.getInstance().start(ctx, appsFlyer.AF_DEV_KEY);
                // Setting a custom CustomerUserId
                AppsFlyerLib.getInstance().setCustomerUserId(distinctId);

            }
        });



    }

    /**
     * The params JSON becomes a map on the calling thread and only logEvent is posted to the UI
     * thread. This object is passed as the request listener, so the outcome reaches onSuccess or
     * onError.
     */
    public void sendEvent_inner(final String eventName, final String paramsJson)
    {
        final Activity activity  = WittUtils.getCurrentActivity();
        final   Map<String, Object>  map    =  WittUtils.jsonStrToMap(paramsJson);

        Log.d(TAG, String.format("Will LogEvent:%s paras:%s",eventName,paramsJson ));

        final WittAppsFlyer appsFlyer = this;
        WittUtils.runSafelyOnUiThread(new Runnable() {
            @Override
            public void run() {
                final  Context ctx=  activity.getApplicationContext();
                AppsFlyerLib instance = AppsFlyerLib.getInstance();
                instance.logEvent(ctx, eventName, map,appsFlyer);
            }
        });
    }
    /**
     * Sends the event with an empty JSON object, meaning no parameters.
     */
    public void sendEvent_inner(final String eventName)
    {
        this.sendEvent_inner(eventName,"{}");
    }
    /**
     * Unlike the other calls, this runs on the caller's thread without posting to the UI thread.
     */
    public void setDebug_inner(boolean isDebug)
    {

        AppsFlyerLib.getInstance().setDebugLog(isDebug);
    }

    /**
     * Reports revenue for one ad, always in US dollars with AppLovin MAX as the mediation network.
     * The ad unit, ad type and placement are passed along with the device's country.
     */
    public void logAdRevenue_inner(final String NetworkName,double Revenue,final String adUnit, final String adType, final String placement)
    {
        final  Map<String, Object> customParams = new HashMap<>();
        // This is a display name, not an ISO code: for locale en_US it puts "United States",
        // written in the default locale's language.
        customParams.put("country", Locale.getDefault().getDisplayCountry());
        customParams.put("ad_unit", adUnit);  // Ad unit ID string
        customParams.put("ad_type", adType);  // Ad type string
        customParams.put("placement", placement);  // Placement string
        customParams.put("ecpm_payload","encrypt");

        WittUtils.runSafelyOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppsFlyerAdRevenue.logAdRevenue(
                         NetworkName,
                        MediationNetwork.applovinmax,
                        Currency.getInstance(Locale.US),
                        Revenue,
                        customParams
                );
            }
        });

            }

    public  static  void init(String config)
    {

        WittAppsFlyer.getInstance().init_inner(config);

    }
    public  static void startSDK()
    {
        WittAppsFlyer.getInstance().startSDK_inner();

    }



    public static void sendEvent(String eventName,String paramsJson)
    {
        WittAppsFlyer.getInstance().sendEvent_inner(eventName,paramsJson);
    }
    public static void sendEvent(String eventName)
    {
        WittAppsFlyer.getInstance().sendEvent_inner(eventName,"{}");
    }
    public static void setDebug(boolean canDebug)
    {
        WittAppsFlyer.getInstance().setDebug_inner(canDebug);
    }

    /**
     * Sets the id directly on the SDK, without going through the instance or the UI thread.
     */
    public static void setCustomerUserId(String CustomerUserId)
    {
        AppsFlyerLib.getInstance().setCustomerUserId(CustomerUserId);
    }
    /**
     * Logs each attribution key and value between start and end markers; the data is not kept.
     */
    @Override
    public void onConversionDataSuccess(Map<String, Object> data) {
        Log.d(TAG, "onConversionDataSuccess:-------" );
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            String k = entry.getKey();
            Object v = entry.getValue();
            Log.d(TAG, "Key: " + k + ", Value: " + v);
        }
        Log.d(TAG, "onConversionDataSuccess ----end---" );
    }

    @Override
    public void onConversionDataFail(String errorMessage) {
        Log.d(TAG, "AF onConversionDataFail: "
                + errorMessage);

    }

    /**
     * Request-listener callbacks for the logEvent calls made in sendEvent_inner; both only log.
     */
    @Override
    public void onSuccess() {
        Log.d(TAG, "AppsFlyerRequestListener onSuccess");
    }

    @Override
    public void onError(int errorCode, @NonNull String errorDescription) {
        Log.d(TAG, "AppsFlyerRequestListener onError" + errorDescription);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {

    }

    @Override
    public void onAttributionFailure(String errorMessage) {

    }

}
