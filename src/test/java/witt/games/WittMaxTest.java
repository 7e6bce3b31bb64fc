/*
 * Checks WittMax's ad flow against the stub MAX SDK. Each test starts from the cleared singletons
 * and fresh activity that UnityHost sets up, then calls the plug-in or its listener methods
 * directly and advances the main looper. It then asserts on the AdsDelegate states sent to Unity,
 * the banner view in the activity and the ready flags. Because the stubs post their loads to the
 * main looper, the idle durations decide which callbacks, including delayed reloads, have happened
 * at each assertion.
 */
package witt.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.StandInAd;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.pubmatic.sdk.common.OpenWrapSDK;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import witt.games.WittMax.AdStates;
import witt.games.WittMax.WittMax;

@RunWith(RobolectricTestRunner.class)
public class WittMaxTest extends UnityHost {
    /**
     * Looks only at the direct children of the activity's content frame; null means WittMax has
     * not added a banner view yet.
     */
    private MaxAdView banner() {
        FrameLayout content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof MaxAdView) return (MaxAdView) content.getChildAt(i);
        }
        return null;
    }

    /**
     * Leaves the SDK initialised and the first ads loaded, then clears Unity's messages so that
     * each test asserts only on states its own calls cause.
     */
    private void startAds(int bannerStyle, String appStoreUrl) {
        WittMax.init(adsConfig(bannerStyle, 0, appStoreUrl));
        idle(0);
        UnityPlayer.messages.clear();
    }

    @Test
    public void initSendsInitOkAndAddsTheBannerAtTheTop() {
        WittMax.init(adsConfig(0, 0, "https://example.com/app"));
        idle(0);

        assertEquals(AdStates.InitOk, (int) adStates().get(0));
        assertEquals("sdk-key", AppLovinSdk.getInstance(activity).configuration.getSdkKey());
        assertEquals("https://example.com/app", OpenWrapSDK.getApplicationInfo().getStoreURL().toString());
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity);
        // The order of the three first loads is not checked, only that each format reported
        // success.
        assertTrue(adStates().containsAll(Arrays.asList(AdStates.Banner_LoadSuccess, AdStates.LoadSuccess, AdStates.Reward_LoadSuccess)));
        assertTrue(WittMax.isInterstitialReady() && WittMax.isRewardAdReady());
        // No showBanner yet: the loaded banner follows the hidden state.
        assertEquals(View.GONE, banner().getVisibility());
    }

    @Test
    public void bannerStyleOnePutsTheBannerAtTheBottomAndAMalformedStoreUrlIsIgnored() {
        // A style of 1 moves the banner to the bottom. The unparsable store URL leaves OpenWrap's
        // store URL unset, while initialisation still finishes.
        startAds(1, "not a url");

        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity);
        assertNull(OpenWrapSDK.getApplicationInfo().getStoreURL());
        assertTrue(WittMax.isInterstitialReady());
    }

    @Test
    public void bannerIsBuiltOnLoadAndFollowsTheLastShowOrHide() {
        // Without WittMax.init, a forced load and a show build no banner and send Unity nothing.
        // The banner appears only once loadBanner runs, and it is visible then because showBanner
        // was the last call.
        WittMax.loadBannerForce();
        WittMax.showBanner();
        idle(0);
        assertNull(banner());
        assertTrue(adStates().isEmpty());

        WittMax.loadBanner();
        idle(0);
        assertTrue(adStates().contains(AdStates.Banner_LoadSuccess));
        assertEquals(View.VISIBLE, banner().getVisibility());

        WittMax.hideBanner();
        assertEquals(View.GONE, banner().getVisibility());
        assertFalse(banner().autoRefresh);
        UnityPlayer.messages.clear();
        // A forced reload while hidden reports exactly one load success and keeps the view gone,
        // so visibility follows the last show or hide rather than the load.
        WittMax.loadBannerForce();
        idle(0);
        assertEquals(Collections.singletonList(AdStates.Banner_LoadSuccess), adStates());
        assertEquals(View.GONE, banner().getVisibility());

        WittMax.showBanner();
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertTrue(banner().autoRefresh);
    }

    @Test
    public void loadBannerBeforeTheSdkIsReadyBuildsOneBanner() {
        // loadBanner runs before the SDK's posted init callback. Once both are processed, the
        // content frame holds a single view, so the two requests do not build two banners.
        WittMax.init(adsConfig(0, 0, ""));
        WittMax.loadBanner();
        idle(0);
        assertEquals(1, ((FrameLayout) activity.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void failedBannerLoadIsReportedAndRequestedAgain() {
        startAds(0, "");
        // An anonymous MaxError stands for any failure. The reload it triggers is answered within
        // idle(0), so the banner retry has no delay.
        WittMax.getInstance().onAdLoadFailed("banner-unit", new MaxError() {});
        idle(0);
        assertEquals(Arrays.asList(AdStates.Banner_LoadFailed, AdStates.Banner_LoadSuccess), adStates());
    }

    @Test
    public void interstitialShowsClosesAndReloads() {
        startAds(0, "");
        WittMax.showInterstialAd("{}");
        // The stub shows and hides the ad synchronously, so Closed arrives at once and the ad is
        // no longer ready.
        idle(0);
        assertEquals(Collections.singletonList(AdStates.Closed), adStates());
        assertFalse(WittMax.isInterstitialReady());

        WittMax.showInterstialAd("{}");
        // The second show finds no ready ad and sends nothing. The reload queued by the first
        // close lands only at 1000 ms, as the 999 plus 1 split shows.
        idle(999);
        assertEquals(Collections.singletonList(AdStates.Closed), adStates());
        idle(1);
        assertEquals(Arrays.asList(AdStates.Closed, AdStates.LoadSuccess), adStates());
        assertTrue(WittMax.isInterstitialReady());
    }

    /** The SDK reports a failed load, then a failed display: each is sent to Unity and followed by a reload. */
    private void failLoadThenDisplay(String adUnitId, MaxAdFormat format, Integer... expectedStates) {
        startAds(0, "");
        WittMax.getInstance().onAdLoadFailed(adUnitId, new MaxError() {});
        // One second is enough for the delayed reload after each failure, so every failure state
        // is followed by a load success.
        idle(1000);
        WittMax.getInstance().onAdDisplayFailed(new StandInAd(format, adUnitId, 0, null, null), new MaxError() {});
        idle(1000);
        assertEquals(Arrays.asList(expectedStates), adStates());
    }

    @Test
    public void interstitialLoadAndDisplayFailuresLeadToAReload() {
        failLoadThenDisplay("inter-unit", MaxAdFormat.INTERSTITIAL, AdStates.LoadFailed, AdStates.LoadSuccess, AdStates.PlayError, AdStates.LoadSuccess);
    }

    @Test
    public void rewardedAdRewardsClosesAndReloads() {
        startAds(0, "");
        WittMax.showRewardAd("{}");
        // The first show clears readiness, so the second shows nothing and only one completed,
        // closed and reload sequence is sent. The reward comes before the close because the stub
        // rewards the user before it hides the ad.
        WittMax.showRewardAd("{}");
        idle(1000);
        assertEquals(Arrays.asList(AdStates.Reward_Completed, AdStates.Reward_Closed, AdStates.Reward_LoadSuccess), adStates());
        assertTrue(WittMax.isRewardAdReady());
    }

    @Test
    public void rewardedLoadAndDisplayFailuresLeadToAReload() {
        failLoadThenDisplay("rewarded-unit", MaxAdFormat.REWARDED, AdStates.Reward_LoadFailed, AdStates.Reward_LoadSuccess, AdStates.Reward_PlayError, AdStates.Reward_LoadSuccess);
    }
}
