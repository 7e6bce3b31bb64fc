package witt.games;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Unity's part for the tests: a fresh activity as UnityPlayer.currentActivity, the plug-in's and the
 * services' singletons cleared, and the messages Unity received.
 */
public abstract class UnityHost {
    protected Activity activity;

    @Before
    public void startUnity() throws Exception {
        // Each class must declare its own static field named instance, or setup fails. Clearing
        // them makes every test start as a fresh launch of the game.
        clearSingletons("witt.games.WittMax.WittMax", "witt.games.WittCommon.WittCommon",
                "witt.games.WittFacebook.WittFacebook", "witt.games.Wittfirebase.WittFirebase",
                "witt.games.Wittfirebase.WittRemoteConfig", "witt.games.WittAppsFlyer.WittAppsFlyer",
                "com.applovin.sdk.AppLovinSdk", "com.google.firebase.analytics.FirebaseAnalytics",
                "com.google.firebase.remoteconfig.FirebaseRemoteConfig", "com.appsflyer.AppsFlyerLib",
                "com.appsflyer.adrevenue.AppsFlyerAdRevenue");
        // These lists are static, so they would otherwise carry messages and events over from
        // earlier tests.
        UnityPlayer.messages.clear();
        com.facebook.appevents.AppEventsLogger.events.clear();
        com.facebook.appevents.AppEventsLogger.purchases.clear();
        cn.thinkingdata.analytics.TDAnalytics.events.clear();
        // setup() takes the activity through create, start and resume, so its content view exists
        // for the banner.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set after the singletons are cleared, so plug-in code that reads currentActivity gets
        // this test's activity.
        UnityPlayer.currentActivity = activity;
    }

    /** Drops each class's singleton, as a new start of the game would. */
    protected static void clearSingletons(String... classNames) throws Exception {
        for (String name : classNames) {
            // getDeclaredField finds only fields declared by the class itself, not inherited ones.
            // set(null, ...) works only on a static field.
            Field instance = Class.forName(name).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Runs the main looper, with the given delay past, as the host's frames would. */
    protected static void idle(long millis) {
        // Runs every main-looper task that falls due within the given time. idle(0) runs only the
        // tasks already posted, such as the stubs' load answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The messages Unity's WittLibs object got for the method, in order. */
    protected static List<String> received(String method) {
        List<String> found = new ArrayList<>();
        for (String[] message : UnityPlayer.messages) {
            // A message is {object, method, argument}. Only the argument is kept.
            if (message[0].equals("WittLibs") && message[1].equals(method)) found.add(message[2]);
        }
        return found;
    }

    /** The adState of each WittLibs.AdsDelegate message, in order. */
    protected static List<Integer> adStates() {
        List<Integer> states = new ArrayList<>();
        for (String message : received("AdsDelegate")) {
            // Each message must be a JSON object with an integer adState, or this throws.
            states.add(JsonParser.parseString(message).getAsJsonObject().get("adState").getAsInt());
        }
        return states;
    }

    /** Every key WittMax._init reads. */
    protected static String adsConfig(int bannerStyle, int fbLogStyle, String appStoreUrl) {
        // appStoreUrl is inserted unescaped, so a quote or backslash in it breaks the JSON.
        return "{\"AdsAppKey\":\"sdk-key\",\"RewardvideoID\":\"rewarded-unit\",\"InterstitialID\":\"inter-unit\","
                + "\"BannerID\":\"banner-unit\",\"Amazon_AppKey\":\"amazon-key\",\"Amazon_Banner_UID\":\"amazon-banner\","
                + "\"Amazon_Interstitial_UID\":\"amazon-inter\",\"Amazon_Rewarded_UID\":\"amazon-rewarded\","
                + "\"App_Ver\":\"1.2.3\",\"AppStoreUrl\":\"" + appStoreUrl + "\",\"Bannerstyle\":" + bannerStyle
                + ",\"FBLogStyle\":" + fbLogStyle + "}";
    }
}
