/*
 * Drives the plug-in through a game's startup in a single test. The common, Firebase, Remote
 * Config and AppsFlyer modules start first, then WittMax loads its ads and shows each of them, and
 * after that one ad revenue and one analytics event are reported by hand. The stub SDKs answer on
 * the main looper, so the idle calls decide which callbacks have already run when the output is
 * printed. Nothing is asserted; every result goes to standard output.
 */
package witt.games;

import android.os.Bundle;
import android.util.Pair;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.StandInAd;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.facebook.appevents.AppEventsLogger;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

import cn.thinkingdata.analytics.TDAnalytics;
import witt.games.WittAppsFlyer.WittAppsFlyer;
import witt.games.WittCommon.WittCommon;
import witt.games.WittMax.WittMax;
import witt.games.Wittfirebase.WittFirebase;
import witt.games.Wittfirebase.WittRemoteConfig;

/**
 * The start: Unity's part as a game does it, under Robolectric, printing what Unity received and what
 * each service was handed. Run it with: mvn -B -ntp test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample extends UnityHost {
    @Test
    public void run() {
        WittCommon.init("{}");
        WittFirebase.initfirebase();
        WittRemoteConfig.initremoteConfig("{\"Keys\":[\"Version\"]}");
        WittAppsFlyer.init("{\"AFDevKey\":\"my-dev-key\",\"AppID\":\"my-app\"}");
        WittAppsFlyer.startSDK();
        WittMax.init(adsConfig(1, 0, "https://example.com/app"));
        // Runs the callbacks posted by AppLovinSdk.initialize and the ad loads they start; without
        // this step, the shows below would find no ad ready.
        idle(0);
        WittMax.showBanner();
        WittMax.showInterstialAd("{}");
        WittMax.showRewardAd("{}");
        // The MAX SDK reports the revenue of the ad just shown.
        WittMax.getInstance().onAdRevenuePaid(new StandInAd(MaxAdFormat.REWARDED, "rewarded-unit", 0.015, "AppLovin", "shop"));
        WittFirebase.logEvent("level_end", "{\"level\":3}");
        // Covers the wait before the ads closed by the shows above are loaded again, so their
        // reload messages also appear in the output.
        idle(1000);

        System.out.println("Unity received:");
        for (String[] message : UnityPlayer.messages) System.out.println("  " + String.join(" ", message));
        System.out.println("Firebase Analytics events:");
        for (Pair<String, Bundle> event : WittFirebase.mFirebaseAnalytics.events) System.out.println("  " + event.first + " " + event.second);
        System.out.println("Facebook App Events: " + AppEventsLogger.events + ", purchases: " + AppEventsLogger.purchases.size());
        System.out.println("AppsFlyer events:");
        for (Pair<String, Map<String, Object>> event : AppsFlyerLib.getInstance().events) System.out.println("  " + event.first + " " + event.second);
        for (Object[] revenue : AppsFlyerAdRevenue.getInstance().revenues) System.out.println("AppsFlyer ad revenue: " + Arrays.toString(revenue));
        System.out.println("ThinkingAnalytics: " + TDAnalytics.events);
        System.out.println("Ad record: " + WittCommon.getAdsRecord());
    }
}
