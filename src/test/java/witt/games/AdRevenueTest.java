/*
 * Feeds paid ad impressions into WittMax.onAdRevenuePaid under Robolectric and reads back what the
 * Facebook, AppsFlyer, Firebase and ThinkingAnalytics classes recorded, plus the messages to Unity
 * and the saved ad record. The tests cover revenue fan-out, count milestones, revenue tiers,
 * batched ROAS purchases, record merging and the country check, with helpers reducing the recorded
 * lists to names or values in logging order.
 */
package witt.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.StandInAd;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import cn.thinkingdata.analytics.TDAnalytics;
import witt.games.WittAppsFlyer.WittAppsFlyer;
import witt.games.WittCommon.WittCommon;
import witt.games.WittMax.AdStates;
import witt.games.WittMax.WittMax;
import witt.games.Wittfirebase.WittFirebase;

@RunWith(RobolectricTestRunner.class)
public class AdRevenueTest extends UnityHost {
    /**
     * Every impression gets unit name unit-<format>, network AppLovin and placement level_end,
     * which the first test reads back; idle(0) follows each one before anything is asserted.
     */
    private static void pay(MaxAdFormat format, double revenue) {
        WittMax.getInstance().onAdRevenuePaid(new StandInAd(format, "unit-" + format, revenue, "AppLovin", "level_end"));
        idle(0);
    }

    private static List<String> firebaseEvents() {
        List<String> names = new ArrayList<>();
        for (Pair<String, Bundle> event : WittFirebase.mFirebaseAnalytics.events) names.add(event.first);
        return names;
    }

    /**
     * Collects the value double of each event with this name in logging order; Bundle.getDouble
     * gives 0.0 when the key is absent.
     */
    private static List<Double> firebaseValues(String name) {
        List<Double> values = new ArrayList<>();
        for (Pair<String, Bundle> event : WittFirebase.mFirebaseAnalytics.events) {
            if (event.first.equals(name)) values.add(event.second.getDouble("value"));
        }
        return values;
    }

    private static List<String> appsFlyerEvents() {
        List<String> names = new ArrayList<>();
        for (Pair<String, Map<String, Object>> event : AppsFlyerLib.getInstance().events) names.add(event.first);
        return names;
    }

    private static double purchase(int index) {
        return ((BigDecimal) AppEventsLogger.purchases.get(index)[0]).doubleValue();
    }

    private static JsonObject record() {
        return JsonParser.parseString(WittCommon.getAdsRecord()).getAsJsonObject();
    }

    @Test
    public void revenueReachesEveryServiceAndIsRecorded() throws Exception {
        // Empty record, an AppsFlyer key and a zeroed ads config; messages are cleared after init
        // so only the revenue message remains for AdsDelegate.
        WittCommon.init("{}");
        WittAppsFlyer.init("{\"AFDevKey\":\"af-key\",\"AppID\":\"app\"}");
        WittMax.init(adsConfig(0, 0, ""));
        idle(0);
        UnityPlayer.messages.clear();

        // A single 0.012 interstitial is the first insertion, so it should raise the count-1
        // milestone along with the revenue events on each service.
        pay(MaxAdFormat.INTERSTITIAL, 0.012);

        assertEquals(Arrays.asList("InsertionADs_1", "ad_revenue001"), AppEventsLogger.events);
        assertEquals(0.012, purchase(0), 1e-12);
        assertEquals(Arrays.asList("af_InsertionADs_1", "ad_revenue_0002"), appsFlyerEvents());
        // Firebase order: milestone, three revenue events, the ROAS event, then ad_impression,
        // ad_impression_revenue and the four scaled impression events; index 5 below is
        // ad_impression.
        assertEquals(Arrays.asList("InsertionADs_1", "ad_revenue_0002", "ad_revenue_0005", "ad_revenue_001", "tch_ad_rev_roas_001",
                "ad_impression", "ad_impression_revenue", "ad_impression90", "ad_impression80", "ad_impression70", "ad_impression60"),
                firebaseEvents());
        Bundle impression = WittFirebase.mFirebaseAnalytics.events.get(5).second;
        assertEquals("AppLovin", impression.getString("ad_source"));
        assertEquals("1.2.3", impression.getString("version"));

        Object[] revenue = AppsFlyerAdRevenue.getInstance().revenues.get(0);
        assertEquals(Arrays.asList("AppLovin", 0.012), Arrays.asList(revenue[0], revenue[3]));
        Map<?, ?> params = (Map<?, ?>) revenue[4];
        assertEquals(Arrays.asList("unit-INTERSTITIAL", "INTERSTITIAL", "level_end"),
                Arrays.asList(params.get("ad_unit"), params.get("ad_type"), params.get("placement")));

        JSONObject ta = TDAnalytics.events.get(0).second;
        assertEquals("ad_impression_revenue", TDAnalytics.events.get(0).first);
        // total equals this impression's revenue because it is the first one, matching WittTA's
        // running-total rule.
        assertEquals(0.012, ta.getDouble("total"), 1e-12);
        assertEquals("level_end", ta.getString("placement"));

        JsonObject sent = JsonParser.parseString(received("AdsDelegate").get(0)).getAsJsonObject();
        assertEquals(AdStates.Ad_Revenue, sent.get("adState").getAsInt());
        // AdType 1 is expected for the interstitial, and the saved prefs should hold an insertion
        // count of 1.
        assertEquals(1, sent.get("AdType").getAsInt());
        String saved = activity.getSharedPreferences("WittPrefs", Context.MODE_PRIVATE).getString("AdsPrefs", "");
        assertEquals(1, JsonParser.parseString(saved).getAsJsonObject().get("nWatchInsertionADsCount").getAsInt());
    }

    @Test
    public void milestonesFireOnlyAtTheirListedCounts() {
        // Starting at 19 insertions, the two interstitials make counts 20 and 21, while the five
        // rewarded ads count 1 to 5.
        WittCommon.init("{\"nWatchInsertionADsCount\":19}");
        for (int i = 0; i < 5; i++) pay(MaxAdFormat.REWARDED, 0);
        pay(MaxAdFormat.INTERSTITIAL, 0);
        pay(MaxAdFormat.INTERSTITIAL, 0);
        pay(MaxAdFormat.BANNER, 0);

        // Only counts 1, 5 and 20 produce events; counts 2 to 4 and 21, and the banner, add none.
        assertEquals(Arrays.asList("AdRewardAD_1", "AdRewardAD_5", "InsertionADs_20"), AppEventsLogger.events);
        assertEquals(Arrays.asList("af_AdRewardAD_1", "af_AdRewardAD_5", "af_InsertionADs_20"), appsFlyerEvents());
        assertEquals(21, record().get("nWatchInsertionADsCount").getAsInt());
        assertEquals(5, record().get("nWatchRewardADsCount").getAsInt());
    }

    @Test
    public void revenueTiersAdvanceOneStepAtATimeAndFirebaseTotalsReset() {
        // For 0.05 then 0.06, Facebook moves one tier per impression and the per-impression
        // Firebase tiers log each value, while ad_revenue_01 fires once with the sum 0.11.
        pay(MaxAdFormat.BANNER, 0.05);
        pay(MaxAdFormat.BANNER, 0.06);

        assertEquals(Arrays.asList("ad_revenue001", "ad_revenue002"), AppEventsLogger.events);
        assertEquals(Arrays.asList("ad_revenue_0002", "ad_revenue_0005"), appsFlyerEvents());
        assertEquals(Arrays.asList(0.05, 0.06), firebaseValues("ad_revenue_0002"));
        assertEquals(Arrays.asList(0.05, 0.06), firebaseValues("ad_revenue_001"));
        assertEquals(1, firebaseValues("ad_revenue_01").size());
        assertEquals(0.11, firebaseValues("ad_revenue_01").get(0), 1e-12);
        // ad_impression80 logs 80 percent of an impression: 0.06 * 0.8 = 0.048 for the second.
        assertEquals(0.06 * 0.8, firebaseValues("ad_impression80").get(1), 1e-12);
    }

    @Test
    public void roasEventBatchesFacebookPurchasesUnlessFbLogStyleIsOne() {
        // 0.004 alone logs no ROAS event and no purchase; after 0.006 the batch reaches 0.01 and
        // both are logged once with 0.01.
        pay(MaxAdFormat.BANNER, 0.004);
        assertTrue(firebaseValues("tch_ad_rev_roas_001").isEmpty());
        assertTrue(AppEventsLogger.purchases.isEmpty());
        pay(MaxAdFormat.BANNER, 0.006);
        assertEquals(0.01, firebaseValues("tch_ad_rev_roas_001").get(0), 1e-12);
        assertEquals(0.01, purchase(0), 1e-12);

        // With second argument 1, Facebook gets one purchase per impression, 0.004 and 0.006 at
        // indices 1 and 2, while Firebase still batches them into one more ROAS event.
        WittMax.init(adsConfig(0, 1, ""));
        idle(0);
        pay(MaxAdFormat.BANNER, 0.004);
        pay(MaxAdFormat.BANNER, 0.006);
        assertEquals(3, AppEventsLogger.purchases.size());
        assertEquals(0.004, purchase(1), 1e-12);
        assertEquals(0.006, purchase(2), 1e-12);
        assertEquals(2, firebaseValues("tch_ad_rev_roas_001").size());
    }

    @Test
    public void adRecordKeepsTheLargerOfEachFieldAndIsReadBackOnTheNextStart() throws Exception {
        // Prefs hold 3 insertions and 0.5 revenue, init passes 2 insertions and 4 rewarded; the
        // record should keep the larger of each: 3, 4 and 0.5.
        activity.getSharedPreferences("WittPrefs", Context.MODE_PRIVATE).edit()
                .putString("AdsPrefs", "{\"nWatchInsertionADsCount\":3,\"ad_AF_sum_revenue\":0.5}").commit();
        WittCommon.init("{\"nWatchInsertionADsCount\":2,\"nWatchRewardADsCount\":4}");
        assertEquals(3, record().get("nWatchInsertionADsCount").getAsInt());
        assertEquals(4, record().get("nWatchRewardADsCount").getAsInt());
        assertEquals(0.5, record().get("ad_AF_sum_revenue").getAsDouble(), 0);

        // After saving, the singleton is cleared and init gets an empty record, so the 4 rewarded
        // ads can only come from prefs.
        WittCommon.getInstance().saveAdsRecord();
        clearSingletons("witt.games.WittCommon.WittCommon");
        WittCommon.init("{}");
        assertEquals(4, record().get("nWatchRewardADsCount").getAsInt());
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void countryCheckMatchesTheLocaleCountryInAnyCase() {
        // The locale country is US; lowercase us matches, while FR and BR do not.
        assertTrue(WittCommon.isCountrys("{\"countries\":[\"us\",\"BR\"]}"));
        assertFalse(WittCommon.isCountrys("{\"countries\":[\"FR\",\"BR\"]}"));
    }
}
