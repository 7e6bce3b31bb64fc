/*
 * Exercises the service wrappers under Robolectric: debug switches, Firebase event bundles and
 * consent, remote config delivery to Unity, AppsFlyer startup and events, JSON-to-Bundle
 * conversion, UI-thread dispatch and Unity messaging. Each test asserts on what the SDK classes
 * recorded, such as event lists, consent maps and start keys.
 */
package witt.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.Pair;

import com.applovin.sdk.AppLovinSdk;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus;
import com.google.gson.JsonParser;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import cn.thinkingdata.analytics.TDAnalytics;
import witt.games.WittAppsFlyer.WittAppsFlyer;
import witt.games.WittMax.WittMax;
import witt.games.WittUtils.WittUtils;
import witt.games.Wittfirebase.WittFirebase;
import witt.games.Wittfirebase.WittRemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends UnityHost {
    private static Bundle firebaseBundle(int index) {
        return WittFirebase.mFirebaseAnalytics.events.get(index).second;
    }

    /**
     * Scans the log lines under WittFirebase's tag for the text, so a test can tell whether an
     * event's JSON was written to the log.
     */
    private static boolean firebaseLogged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(WittFirebase.TAG)) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    @Test
    public void debugSwitchesReachEachService() {
        WittMax.setDebug(true);
        WittMax.showDebugger();
        WittAppsFlyer.setDebug(true);
        // Logged before setDebug(true), so its JSON should stay out of the log, while the event
        // after the switch should appear.
        WittFirebase.logEvent("quiet", "{\"raw\":1}");
        WittFirebase.setDebug(true);
        WittFirebase.logEvent("loud", "{\"raw\":2}");

        AppLovinSdk sdk = AppLovinSdk.getInstance(activity.getApplicationContext());
        assertTrue(sdk.getSettings().isVerboseLoggingEnabled() && sdk.mediationDebuggerShown);
        assertTrue(AppsFlyerLib.getInstance().debugLog);
        assertFalse(firebaseLogged("{\"raw\":1}"));
        assertTrue(firebaseLogged("{\"raw\":2}"));
    }

    @Test
    public void firebaseEventsCarryTheBundleThatJsonToBundleMakes() {
        WittFirebase.initfirebase();
        // Seven keys go in and five come out: the gone and empty entries are dropped, n returns as
        // a double, and the nested object and array come back as JSON text.
        WittFirebase.logEvent("level", "{\"gone\":null,\"n\":5,\"ok\":true,\"name\":\"x\",\"empty\":\"\",\"nested\":{\"a\":1},\"list\":[1]}");
        // Malformed JSON still logs the event with an empty bundle, as does the call without
        // parameters; a given Bundle is passed on as the same instance.
        WittFirebase.logEvent("bad", "{not json");
        WittFirebase.logEvent("plain");
        Bundle given = new Bundle();
        WittFirebase.logEvent("given", given);

        Bundle level = firebaseBundle(0);
        assertEquals(5, level.size());
        assertEquals(5.0, level.getDouble("n"), 0);
        assertTrue(level.getBoolean("ok"));
        assertEquals("x", level.getString("name"));
        assertEquals("{\"a\":1}", level.getString("nested"));
        assertEquals("[1]", level.getString("list"));
        assertTrue(firebaseBundle(1).isEmpty() && firebaseBundle(2).isEmpty());
        assertSame(given, firebaseBundle(3));
        assertEquals("plain", WittFirebase.mFirebaseAnalytics.events.get(2).first);
    }

    @Test
    public void consentSetsAllFourTypes() {
        WittFirebase.setConsent(true);
        // Every consent value is compared against four copies of one status, once for granted and
        // once for denied.
        assertEquals(Collections.nCopies(4, ConsentStatus.GRANTED), List.copyOf(WittFirebase.mFirebaseAnalytics.consent.values()));
        WittFirebase.setConsent(false);
        assertEquals(Collections.nCopies(4, ConsentStatus.DENIED), List.copyOf(WittFirebase.mFirebaseAnalytics.consent.values()));
    }

    @Test
    public void remoteConfigSendsTheFirstKeysAfterTheDefaultsAndAfterTheFetch() {
        // The second call's keys never reach Unity: both messages carry the first call's keys,
        // Version with 1.0.0 and missing with an empty value, once after the defaults and once
        // after the fetch.
        WittRemoteConfig.initremoteConfig("{\"Keys\":[\"Version\",\"missing\"]}");
        idle(0);
        WittRemoteConfig.initremoteConfig("{\"Keys\":[\"other\"]}");
        idle(0);

        List<String> sent = received("RemoteConfigDelegate");
        assertEquals(2, sent.size());
        for (String values : sent) {
            assertEquals(JsonParser.parseString("{\"Version\":\"1.0.0\",\"missing\":\"\"}"), JsonParser.parseString(values));
        }
    }

    @Test
    public void remoteConfigWithoutKeysSendsTheDefaultEmptyKey() {
        // With no Keys entry the same default message is sent twice, after the defaults and after
        // the fetch.
        WittRemoteConfig.initremoteConfig("{}");
        idle(0);
        assertEquals(Collections.nCopies(2, "{\"\":\"\"}"), received("RemoteConfigDelegate"));
    }

    @Test
    public void appsFlyerStartsWithItsKeyAndTheDistinctIdAndLogsEvents() {
        WittAppsFlyer.init("{\"AFDevKey\":\"af-key\",\"AppID\":\"app\"}");
        WittAppsFlyer.startSDK();
        // Numbers come back as doubles, so price 2 is expected as 2.0; the call without JSON logs
        // an empty map.
        WittAppsFlyer.sendEvent("purchase", "{\"price\":2,\"item\":\"gem\"}");
        WittAppsFlyer.sendEvent("open");

        AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
        assertEquals("af-key", appsFlyer.devKey);
        assertSame(WittAppsFlyer.getInstance(), appsFlyer.conversionListener);
        assertNotNull(AppsFlyerAdRevenue.getInstance());
        assertEquals("af-key", appsFlyer.startedWithKey);
        // Before any explicit id, the customer user id is the ThinkingAnalytics distinct id;
        // setCustomerUserId then replaces it.
        assertEquals(TDAnalytics.getDistinctId(), appsFlyer.customerUserId);
        Map<String, Object> purchase = Map.of("price", 2.0, "item", "gem");
        assertEquals(Arrays.asList(Pair.create("purchase", purchase), Pair.create("open", Map.of())), appsFlyer.events);

        WittAppsFlyer.setCustomerUserId("user-1");
        assertEquals("user-1", appsFlyer.customerUserId);
    }

    @Test
    public void dicToBundleKeepsScalarsAndNestedValuesAsJsonText() throws Exception {
        // 12345678901 is above the int maximum 2147483647, so it is expected as a long while 1
        // stays an int; jsonStrToMap instead turns 1 into 1.0.
        Bundle bundle = WittUtils.DictoBundle(new JSONObject(
                "{\"i\":1,\"l\":12345678901,\"d\":1.5,\"b\":true,\"s\":\"x\",\"arr\":[1,2],\"obj\":{\"k\":\"v\"}}"));
        assertEquals(1, bundle.getInt("i"));
        assertEquals(12345678901L, bundle.getLong("l"));
        assertEquals(1.5, bundle.getDouble("d"), 0);
        assertTrue(bundle.getBoolean("b"));
        assertEquals("x", bundle.getString("s"));
        assertEquals("[1,2]", bundle.getString("arr"));
        assertEquals("{\"k\":\"v\"}", bundle.getString("obj"));
        assertEquals(Map.of("a", "b", "n", 1.0), WittUtils.jsonStrToMap("{\"a\":\"b\",\"n\":1}"));
    }

    @Test
    public void uiThreadCallbacksRunOnTheMainThreadAndAreDroppedWithoutAnActivity() throws Exception {
        // Start values are the opposite of what is expected, so each assertion passes only if its
        // slot was written: slot 1 by the worker, slot 0 by the posted callback.
        boolean[] onMain = {false, true, false};
        Thread worker = new Thread(() -> {
            onMain[1] = WittUtils.isMainThread();
            WittUtils.runSafelyOnUiThread(() -> onMain[0] = WittUtils.isMainThread());
        });
        worker.start();
        worker.join();
        idle(0);
        assertTrue(onMain[0]);
        assertFalse(onMain[1]);

        // Without a current activity the callback is expected never to run, so slot 2 stays false.
        UnityPlayer.currentActivity = null;
        WittUtils.runSafelyOnUiThread(() -> onMain[2] = true);
        idle(0);
        assertFalse(onMain[2]);
    }

    @Test
    public void messagesReachUnityAndTheVersionIsNamed() {
        // Unity should receive the object, method and payload as one record, in that order.
        WittUtils.SendMsgToUnity("Game", "OnEvent", "payload");
        assertEquals(Arrays.asList("Game", "OnEvent", "payload"), Arrays.asList(UnityPlayer.messages.get(0)));
        assertEquals("WittGames 1.0.0", WittUtils.GetVersion());
    }
}
