/*
 * Keeps one shared AdsRecord of ad watch counts and revenue totals, persisted as JSON in the app's
 * SharedPreferences, and offers a locale-based country check. init must run first: it opens the
 * preferences, loads the saved record or a zeroed one, and merges a caller-supplied JSON record
 * into it. Merging keeps the larger value of each field, so counts and totals never go down
 * through init or updateAdsRecord_inner. Changes stay in memory until saveAdsRecord writes them
 * back, and getAdsRecord returns the in-memory record as JSON.
 */
package witt.games.WittCommon;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;

import com.google.gson.Gson;

import java.util.Locale;

import witt.games.WittUtils.WittUtils;

public class WittCommon {
    public static String TAG = "WittCommon";
    /**
     * In-memory record that every method here reads or writes; initAdsRecord replaces it and
     * saveAdsRecord stores it. Before init it is a fresh record with every field zero.
     */
    public AdsRecord recordad = new AdsRecord();

    static private WittCommon instance = null;
    private  boolean canDebug = false;
    private AdsRecord adsRecord = new AdsRecord();

    WittCommon() {}

    static public WittCommon getInstance() {

        if(instance== null)
        {
            instance= new WittCommon();
        }
        return instance;
    }
    public void init_inner(final String targetAds)
    {
        final Activity activity  = WittUtils.getCurrentActivity();

        // Must come before initAdsRecord, which reads the preferences without a null check.
        sharedPreferences = activity.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);

        // Loading comes before merging, so the stored values are the base and targetAds can only
        // raise them.
        this.initAdsRecord();
        this.updateAdsRecord_inner(targetAds);
    }
    private static final String SHARED_PREFS_NAME = "WittPrefs";
    private static final String KEY_ADRECORD_NAME = "AdsPrefs";
    private SharedPreferences sharedPreferences;
    /**
     * Persists recordad as one JSON string, opening the preferences itself if init never ran.
     * apply updates the in-memory preferences at once and writes to disk in the background.
     */
    public void saveAdsRecord()
    {
        if(sharedPreferences == null)
        {
            final Activity activity  = WittUtils.getCurrentActivity();

            sharedPreferences = activity.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE);
        }
        if(sharedPreferences == null) return;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(recordad);
        Log.d(TAG, "saveAdsRecord recordad : " + json);
        editor.putString(KEY_ADRECORD_NAME, json);
        editor.apply();
    }
    public void initAdsRecord()
    {
        Gson gson = new Gson();
        String defaultJson = gson.toJson(new AdsRecord());
        // With no saved entry, the JSON of a fresh record is parsed instead, so a first run starts
        // with zero counts and totals.
        recordad = gson.fromJson( sharedPreferences.getString(KEY_ADRECORD_NAME, defaultJson), AdsRecord.class);
        Log.d(TAG, "initAdsRecord recordad" +recordad.toString());
    }
    public String getAdsRecord_inner()
    {
        Gson gson = new Gson();
        String json = gson.toJson(recordad);

        return json;
    }
    /**
     * Updates memory only; call saveAdsRecord to keep the result. A null or empty targetAds makes
     * fromJson return null, and updateData then throws a NullPointerException.
     */
    public void updateAdsRecord_inner(final String targetAds)
    {

        Gson gson = new Gson();
        AdsRecord targetRecord = gson.fromJson( targetAds, AdsRecord.class);
        Log.d(TAG, "updateAdsRecord_inner:" +targetAds);
        this.recordad.updateData(targetRecord);
    }

    public  static String getAdsRecord()
    {
        return  WittCommon.getInstance().getAdsRecord_inner();
    }



    public  static  void init(String targetAds)
    {

        WittCommon.getInstance().init_inner(targetAds);
    }


    /**
     * Expects JSON like {"countries":["US","BR"]} and compares each entry to the device region,
     * ignoring case. With locale en_US the region is US, so an entry "us" returns true at the
     * first match.
     */
    public static boolean isCountrys(String targets)
    {
        Log.d(TAG, "isCountrys:" + targets);
        Gson gson = new Gson();
        CountryConfig countryConfig = gson.fromJson(targets, CountryConfig.class);
        String currentCountryISO = "";
        // On API 24 and later the first entry of the user's locale list is used; on older versions
        // the default locale is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            currentCountryISO = LocaleList.getDefault().get(0).getCountry();
        } else {
            currentCountryISO = Locale.getDefault().getCountry();
        }
        Log.d(TAG, "Current country： " + currentCountryISO);
        for (String country : countryConfig.countries) {
            if (country.equalsIgnoreCase(currentCountryISO)) {
                Log.d(TAG, "Current country (" + currentCountryISO + ") found in the provided array.");
                return true;
            }
        }
        return false;
    }
    public  static void setDebug(boolean canDebug)
    {

    }
    /**
     * Shape of the JSON that isCountrys parses.
     */
    public class CountryConfig {
        public String[] countries = {""};
    }

    /**
     * Watch counts, revenue totals and integer tags stored as one JSON object. Field names are the
     * JSON keys, so renaming a field drops its saved value on the next load.
     */
    public class AdsRecord {
        // 字段用于存储记录数据
        public int nWatchInsertionADsCount = 0;
        public int nWatchRewardADsCount = 0;
        public double ad_LeiJia_001_revenue = 0;
        public double ad_LeiJia_sum_revenue = 0;
        public double ad_LeiJia_sum_revenue_0002 = 0;
        public double ad_LeiJia_sum_revenue_0005 = 0;
        public double ad_LeiJia_sum_revenue_001 = 0;
        public double ad_LeiJia_sum_revenue_01 = 0;
        public double ad_AF_sum_revenue = 0;
        public int ad_fb_LeiJia_tag = 0;
        public int ad_af_LeiJia_tag = 0;
        public int ad_fire_LeiJia_tag = 0;
        /**
         * Used for the log line in initAdsRecord.
         */
        @Override
        public String toString()
        {

            return  "nWatchInsertionADsCount:"+ nWatchInsertionADsCount +
                    " nWatchRewardADsCount:"+ nWatchRewardADsCount +
                    " ad_LeiJia_001_revenue:"+ ad_LeiJia_001_revenue+
                    " ad_LeiJia_sum_revenue:"+ ad_LeiJia_sum_revenue +
                    " ad_LeiJia_sum_revenue_0002:"+ ad_LeiJia_sum_revenue_0002 +
                    " ad_LeiJia_sum_revenue_0005:"+ ad_LeiJia_sum_revenue_0005 +
                    " ad_LeiJia_sum_revenue_001:"+ ad_LeiJia_sum_revenue_001+
                    " ad_LeiJia_sum_revenue_01:"+ ad_LeiJia_sum_revenue_01+
                    " ad_AF_sum_revenue:"+ ad_AF_sum_revenue+
                    " ad_fb_LeiJia_tag:"+ ad_fb_LeiJia_tag+
                    " ad_af_LeiJia_tag:"+ ad_af_LeiJia_tag+
                    " ad_fire_LeiJia_tag:"+ ad_fire_LeiJia_tag;
        }

        /**
         * Writes into this record the larger of each field here and in new_recordad. With 5 reward
         * ads here and 3 in new_recordad the count stays 5; with 7 it becomes 7. A stale or lower
         * record can never reduce a value, and new_recordad must not be null.
         */
        public void updateData(AdsRecord new_recordad)
        {
            if(new_recordad.nWatchInsertionADsCount > this.nWatchInsertionADsCount)
            {
                this.nWatchInsertionADsCount = new_recordad.nWatchInsertionADsCount;
            }
            if(new_recordad.nWatchRewardADsCount > this.nWatchRewardADsCount)
            {
                this.nWatchRewardADsCount = new_recordad.nWatchRewardADsCount;
            }
            if(new_recordad.ad_LeiJia_001_revenue > this.ad_LeiJia_001_revenue)
            {
                this.ad_LeiJia_001_revenue = new_recordad.ad_LeiJia_001_revenue;
            }
            if(new_recordad.ad_LeiJia_sum_revenue > this.ad_LeiJia_sum_revenue)
            {
                this.ad_LeiJia_sum_revenue = new_recordad.ad_LeiJia_sum_revenue;
            }
            if(new_recordad.ad_LeiJia_sum_revenue_0002 > this.ad_LeiJia_sum_revenue_0002)
            {
                this.ad_LeiJia_sum_revenue_0002 = new_recordad.ad_LeiJia_sum_revenue_0002;
            }
            if(new_recordad.ad_LeiJia_sum_revenue_0005 > this.ad_LeiJia_sum_revenue_0005)
            {
                this.ad_LeiJia_sum_revenue_0005 = new_recordad.ad_LeiJia_sum_revenue_0005;
            }
            if(new_recordad.ad_LeiJia_sum_revenue_001 > this.ad_LeiJia_sum_revenue_001)
            {
                this.ad_LeiJia_sum_revenue_001 = new_recordad.ad_LeiJia_sum_revenue_001;
            }
              if(new_recordad.ad_LeiJia_sum_revenue_01 > this.ad_LeiJia_sum_revenue_01)
            {
                this.ad_LeiJia_sum_revenue_01 = new_recordad.ad_LeiJia_sum_revenue_01;
            }
            if(new_recordad.ad_AF_sum_revenue > this.ad_AF_sum_revenue)
            {
                this.ad_AF_sum_revenue = new_recordad.ad_AF_sum_revenue;
            }
            if(new_recordad.ad_fb_LeiJia_tag > this.ad_fb_LeiJia_tag)
            {
                this.ad_fb_LeiJia_tag = new_recordad.ad_fb_LeiJia_tag;
            }
            if(new_recordad.ad_af_LeiJia_tag > this.ad_af_LeiJia_tag)
            {
                this.ad_af_LeiJia_tag = new_recordad.ad_af_LeiJia_tag;
            }
            if(new_recordad.ad_fire_LeiJia_tag > this.ad_fire_LeiJia_tag)
            {
                this.ad_fire_LeiJia_tag = new_recordad.ad_fire_LeiJia_tag;
            }
        }
    }
}
