/*
 * Connects a game to the AppLovin MAX mediation SDK for banner, interstitial and rewarded ads,
 * with Amazon bidding on the banner and app info for PubMatic. Static entry points forward to one
 * lazily created instance. Its _init parses a JSON config and starts the SDK, and the init
 * callback then sets up Amazon, the banner, the interstitial and the rewarded ad in that order.
 * The instance listens to all three ad kinds, so callbacks branch on ad format or ad unit id, send
 * each state to the game as JSON, and reload after a close or a failure. Each paid impression also
 * runs revenue tracking, which builds running totals in WittCommon's shared ads record and fires
 * threshold events.
 */
package witt.games.WittMax;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdNetwork;
import com.amazon.device.ads.DTBAdNetworkInfo;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.MRAIDPolicy;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.facebook.ads.AdSettings;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.pubmatic.sdk.common.OpenWrapSDK;
import com.pubmatic.sdk.common.models.POBApplicationInfo;

import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Currency;
import java.util.Locale;

import witt.games.WittAppsFlyer.WittAppsFlyer;
import witt.games.WittCommon.WittCommon;
import witt.games.WittFacebook.WittFacebook;
import witt.games.WittThinkingAnalytics.WittTA;
import witt.games.WittUtils.WittUtils;
import witt.games.Wittfirebase.WittFirebase;

/**
 * One object serves as the listener for the banner view, the interstitial and the rewarded ad, and
 * as the revenue listener for all three, so each callback below must work out which ad it
 * concerns.
 */
public class WittMax implements MaxAdViewAdListener,
        MaxRewardedAdListener,
        MaxAdRevenueListener {
    /**
     * Tag used by every Log.d call in this class.
     */
    public static String TAG = "WittMax_Java";
    /**
     * Holds the last value passed to setDebug_inter; it only drives AppLovin verbose logging.
     */
    private boolean canDebug = false;
    /**
     * Set to true only inside onSdkInitialized; nothing shown here sets it back to false.
     */
    public static boolean InitOK = false;
    /**
     * This field and the config fields below are filled by _init from JSON keys of the same names,
     * and keep their empty defaults until then.
     */
    public String AdsAppKey = "";
    public String RewardvideoID = "";
    public String InterstitialID = "";
    public String BannerID = "";
    public String Amazon_AppKey = "";
    public String Amazon_Banner_UID = "";
    public String Amazon_Interstitial_UID = "";
    public String Amazon_Rewarded_UID = "";
    public String App_Ver = "";         //app版本号
    public String AppStoreUrl = "";     //AppStoreUrl
    /**
     * initBanner places the banner at the bottom only when this is 1; any other value puts it at
     * the top.
     */
    public int Bannerstyle = 0;         //0:悬浮，1：底部
    /**
     * Chooses where the Facebook purchase is logged: 0 logs in Do_tch_ad_rev_roas_001 each time
     * 0.01 builds up, 1 logs every impression in Do_ad_impression_revenue, and any other value
     * logs neither.
     */
    public int FBLogStyle = 0;          //fb purchase发送方式
    /**
     * Captured in _init only to reach the application context.
     */
    public static Activity mActivity = null;

    /**
     * Created on the first getInstance call and shared by every static entry point and by the SDK
     * init callback.
     */
    private static WittMax instance = null;

    public static WittMax getInstance() {
        if(WittMax.instance == null) {
            WittMax.instance = new WittMax();
        }
        return WittMax.instance;
    }

    /**
     * Package-private, so code outside the package reaches the object only through getInstance.
     */
    WittMax() {

    }

    /**
     * Expects a JSON object holding all twelve keys read below. A missing key makes get return
     * null, and the following getAsString or getAsInt then throws, which stops init before the SDK
     * starts. Bannerstyle and FBLogStyle must be numeric. The static init runs this on the UI
     * thread.
     */
    public void  _init(final String adConfigs) {
        // Passes an empty option list to the Facebook SDK before any ad network starts.
        AdSettings.setDataProcessingOptions(new String[0]);
        mActivity = WittUtils.getCurrentActivity();
        // The application context is captured here for the callback below, which passes it to
        // Amazon, the banner and the interstitial.
        final Context ctx = mActivity.getApplicationContext();

        //解析参数
        JsonElement jsonAds = JsonParser.parseString(adConfigs);
        // Each call repeats getAsJsonObject on the same element, so a config that is not a JSON
        // object fails on this first read.
        AdsAppKey = jsonAds.getAsJsonObject().get("AdsAppKey").getAsString();
        RewardvideoID = jsonAds.getAsJsonObject().get("RewardvideoID").getAsString();
        InterstitialID = jsonAds.getAsJsonObject().get("InterstitialID").getAsString();
        BannerID = jsonAds.getAsJsonObject().get("BannerID").getAsString();
        Amazon_AppKey = jsonAds.getAsJsonObject().get("Amazon_AppKey").getAsString();
        Amazon_Banner_UID = jsonAds.getAsJsonObject().get("Amazon_Banner_UID").getAsString();
        Amazon_Interstitial_UID = jsonAds.getAsJsonObject().get("Amazon_Interstitial_UID").getAsString();
        Amazon_Rewarded_UID = jsonAds.getAsJsonObject().get("Amazon_Rewarded_UID").getAsString();
        App_Ver = jsonAds.getAsJsonObject().get("App_Ver").getAsString();
        AppStoreUrl = jsonAds.getAsJsonObject().get("AppStoreUrl").getAsString();
        Bannerstyle = jsonAds.getAsJsonObject().get("Bannerstyle").getAsInt();
        FBLogStyle = jsonAds.getAsJsonObject().get("FBLogStyle").getAsInt();

        Log.d(TAG,"Java init key:" + AdsAppKey);

        //设置PubMatic
        SetInfoForPubmatic();

        // Starts the SDK with the app key and names "max" as the mediation provider; all ad
        // objects are created only after the callback below fires.
        AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration.builder(AdsAppKey, ctx)
                .setMediationProvider("max")
                .build();
        AppLovinSdk.getInstance( ctx ).initialize(initConfig, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                Log.d(TAG,"Java onSdkInitialized:" + configuration.toString());
                // InitOK and the InitOk state go out before any ad object exists, so a show call
                // or ready check made right away finds null ads and returns false or does nothing.
                // Amazon is registered before initBanner because initBanner ends with an Amazon
                // banner request.
                InitOK = true;
                SendAdState(AdStates.InitOk);
                //初始化Amazon
                getInstance().initAmazon(ctx);
                //初始化Banner
                getInstance().initBanner(ctx);
                //创建插屏广告
                getInstance().createInterstitialAd(ctx);
                //创建激励视频
                getInstance().createRewardedAd();
            }
        } );
    }

    /**
     * Null until createRewardedAd's runnable runs, which is why every rewarded method checks it
     * for null.
     */
    private MaxRewardedAd rewardedAd;
    /**
     * Incremented on each rewarded load failure and reset to 0 when a rewarded ad loads, so it
     * counts failures since the last success.
     */
    private int rewardretryAttempt;
    /**
     * Builds the rewarded ad for the current activity on the UI thread and wires this object as
     * its listener and revenue listener before the first load.
     */
    void createRewardedAd()
    {
        final Activity uactivity = WittUtils.getCurrentActivity();
        final WittMax that = this;
        WittUtils.runSafelyOnUiThread(uactivity,new Runnable() {
            public void run() {
                rewardedAd = MaxRewardedAd.getInstance( RewardvideoID, uactivity );
                rewardedAd.setListener( that );
                rewardedAd.setRevenueListener(that);
                // Only the first load happens here; every later load goes through
                // preloadRewardedAd_inner.
                rewardedAd.loadAd();
            }
        });
    }

    /**
     * Waits 1000 ms, then reloads on the UI thread. The no-argument Handler binds to the calling
     * thread's Looper, so this must be called from a thread that has one, such as the main thread.
     */
    public void preloadRewardedAd_inner() {
        Log.d(TAG,"Java preloadRewardedAd_inner");

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                WittUtils.runSafelyOnUiThread(new Runnable() {
                    public void run() {
                        // Covers a preload requested through the static preloadRewardedAd before
                        // SDK init has created the ad.
                        if(rewardedAd != null)
                            rewardedAd.loadAd();
                    }
                });
            }
        }, 1000);
    }

    /**
     * Shows the ad only when it exists and isReady. Otherwise it returns without sending any
     * state, so the game is told nothing of the attempt.
     */
    public void showRewardAd_inner(String adInfoJson) {
        Log.d(TAG,"Java showRewardAd_inner");
        if(rewardedAd != null) {
            if ( rewardedAd.isReady() ) {
                WittUtils.runSafelyOnUiThread(WittUtils.getCurrentActivity(), new Runnable() {
                    public void run() {
                        rewardedAd.showAd(WittUtils.getCurrentActivity());
                    }
                });
            }
        }
    }

    /**
     * Returns false until the rewarded ad has been created, as well as while it is loading.
     */
    public boolean isRewardAdReady_inner() {
        boolean bReady = false;
        if(rewardedAd != null)
            bReady = rewardedAd.isReady();

        Log.d(TAG,"Java isRewardAdReady_inner: "+String.valueOf(bReady));
        return bReady;
    }

    /**
     * Interstitial counterpart of rewardretryAttempt: incremented on each load failure and reset
     * to 0 on load.
     */
    private int retryAttempt;
    private MaxInterstitialAd interstitialAd;
    /**
     * ctx is the application context from _init. The interstitial is built on the UI thread and
     * gets this object as its listener and revenue listener.
     */
    void createInterstitialAd(final Context ctx)
    {
        final WittMax that = this;
        WittUtils.runSafelyOnUiThread(WittUtils.getCurrentActivity(), new Runnable() {
            public void run() {
                interstitialAd = new MaxInterstitialAd( InterstitialID, ctx);
                interstitialAd.setListener( that );
                interstitialAd.setRevenueListener(that);
                // 设置本地额外参数
                SetInfoForBigoAd();
                // SetInfoForBigoAd runs before every interstitial load, both here and in
                // preloadInterstialAd_inner. This resets the activation-time extra to the current
                // clock for each request.
                if(interstitialAd != null)
                    interstitialAd.loadAd();
            }
        });
    }

    /**
     * Same one-second delayed reload as preloadRewardedAd_inner, with the same Looper requirement,
     * but it also sets the Bigo extras again before loading.
     */
    public void preloadInterstialAd_inner() {
        Log.d(TAG,"Java preloadInterstialAd_inner");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                WittUtils.runSafelyOnUiThread(new Runnable() {
                    public void run() {
                        // 设置本地额外参数
                        SetInfoForBigoAd();
                        if(interstitialAd != null)
                            interstitialAd.loadAd();
                    }
                });
            }
        }, 1000);
    }

    /**
     * Only affects the interstitial, and does nothing while it is null. The age and gender values
     * are fixed constants.
     */
    public void SetInfoForBigoAd()
    {
        if(interstitialAd != null) {
            // 设置本地额外参数
            interstitialAd.setLocalExtraParameter("bigoads_age", 45);//Bigo 年龄
            interstitialAd.setLocalExtraParameter("bigoads_gender", 1); //Bigo 性别
            // Milliseconds since the epoch at the moment of the call, not at app install.
            interstitialAd.setLocalExtraParameter("bigoads_activated_time", System.currentTimeMillis());//Bigo 激活时间
        }
    }

    /**
     * Reads AppStoreUrl, so it has to run after _init has parsed the config, as it does there.
     */
    public void SetInfoForPubmatic()
    {
        //设置Pubmatic
        POBApplicationInfo appInfo = new POBApplicationInfo();
        // A malformed URL leaves the store URL unset, and the app info is still registered with
        // OpenWrapSDK below.
        try {
            appInfo.setStoreURL(new URL(AppStoreUrl));
        } catch (MalformedURLException e) {

        }
        OpenWrapSDK.setApplicationInfo(appInfo);
    }

    /**
     * Behaves like showRewardAd_inner: if the interstitial is missing or not ready, nothing is
     * shown and no state is sent.
     */
    public void showInterstialAd_inner(String adInfoJson) {
        Log.d(TAG,"Java showInterstialAd_inner");
        if(interstitialAd != null  ) {
            if ( interstitialAd.isReady() ) {
                WittUtils.runSafelyOnUiThread(WittUtils.getCurrentActivity(), new Runnable() {
                    public void run() {
                        interstitialAd.showAd(WittUtils.getCurrentActivity());
                    }
                });
            }
        }
    }

    /**
     * Returns false before the interstitial exists and while it loads.
     */
    public boolean isInterstitialReady_inner() {
        boolean bReady = false;
        if(interstitialAd != null)
            bReady = interstitialAd.isReady();
        Log.d(TAG,"Java isInterstitialReady_inner: "+String.valueOf(bReady));
        return bReady;
    }


    private RelativeLayout bannerContainer = null;
    /**
     * Null until initBanner builds the view. destroyBanner sets it back to null, which lets
     * initBanner's early return pass and rebuild the view.
     */
    MaxAdView adView = null;
    /**
     * One Amazon request object is reused for every banner bid; preloadBannerAd sets its size
     * again before each load.
     */
    DTBAdRequest adBannerLoader = new DTBAdRequest();
    /**
     * Holds the game's latest show or hide request. onAdLoaded compares it with the view's current
     * visibility after each banner load.
     */
    boolean bShowBanner = false;    //广告是否应该显示
    /**
     * The activity's root view, cast to FrameLayout so the banner can be added with gravity.
     */
    private FrameLayout _rootlayout = null;

    /**
     * Builds the banner view once on the UI thread, attaches it to the root layout, creates the
     * Amazon callback and starts the first bid. The root view must be a FrameLayout, or the cast
     * throws.
     */
    public void initBanner(final Context ctx) {
        final Activity uactivity = WittUtils.getCurrentActivity();
        Log.d(TAG,"initBanner");
        final WittMax that = this;
        WittUtils.runSafelyOnUiThread(uactivity,new Runnable() {
            public void run() {
                // loadBanner may have built the banner before the SDK callback calls this again.
                if(adView != null) return;
                View view = WittUtils.getCurrentActivityView();
                _rootlayout = (FrameLayout)view;

                //设置广告加载器
                adView = new MaxAdView(BannerID, ctx );
                adView.setListener(that);
                adView.setRevenueListener(that);

                boolean isTablet = AppLovinSdkUtils.isTablet( ctx );
                // The height follows the same isTablet test that preloadBannerAd uses to choose
                // LEADER or BANNER, so the view and the bid size stay in step. On a density-3.0
                // phone, 50 dp becomes 150 px.
                int heightDp = isTablet ? 90 : 50;
                int heightPx = AppLovinSdkUtils.dpToPx( ctx, heightDp );
                Log.d(TAG,String.format("heightPx:%d ,heightPixels: %d",heightPx,ctx.getResources().getDisplayMetrics().heightPixels));
                adView.setBackgroundColor( Color.TRANSPARENT );

                // Full width and heightPx tall, at the top unless Bannerstyle is 1.
                FrameLayout.LayoutParams layerlayoutParam = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT ,  heightPx , Gravity.TOP);
                if(Bannerstyle == 1) {
                    layerlayoutParam = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT ,  heightPx , Gravity.BOTTOM);
                }

                adView.setLayoutParams(layerlayoutParam);

                // The view is attached before any ad loads. Its final visibility is decided in
                // onAdLoaded from bShowBanner.
                _rootlayout.addView(adView,layerlayoutParam);

                // Every banner bid uses this callback, and it passes the Amazon result to MAX
                // either way: a response under "amazon_ad_response" or an error under
                // "amazon_ad_error". MAX then loads in both cases.
                amazonBannerAdCallBack = new DTBAdCallback() {
                    @Override
                    public void onSuccess(@NonNull DTBAdResponse adResponse) {
                        // Guards against destroyBanner having cleared the view while an Amazon
                        // request was still pending.
                        if(adView == null) {
                            Log.d(TAG,"Amazon onSuccess but adview is null");
                            return;
                        }
                        adView.setLocalExtraParameter( "amazon_ad_response",adResponse);
                        // The MAX load is posted to the UI thread whatever thread the Amazon
                        // callback arrives on.
                        WittUtils.runSafelyOnUiThread(new Runnable() {
                            public void run() {
                                adView.loadAd();
                            }
                        });
                    }
                    @Override
                    public void onFailure(@NonNull AdError adError) {
                        if(adView == null) {
                            Log.d(TAG,"Amazon onSuccess but adview is null");
                            return;
                        }
                        adView.setLocalExtraParameter( "amazon_ad_error", adError );
                        WittUtils.runSafelyOnUiThread(new Runnable() {
                            public void run() {
                                adView.loadAd();
                            }
                        });
                    }
                };

                // First request of the chain: Amazon bid, then the callback above starts the MAX
                // load.
                preloadBannerAd();
            }
        });
    }

    /**
     * Registers the Amazon app key, tells Amazon it runs under MAX mediation, allows MRAID 1.0 to
     * 3.0 and selects the custom MRAID policy. The init callback calls this before initBanner.
     */
    public void initAmazon(Context context) {
        AdRegistration.getInstance(Amazon_AppKey, context);

        //设置Applovin适配器的名字
        DTBAdNetworkInfo adNetworkInfo = new DTBAdNetworkInfo(DTBAdNetwork.MAX);
        AdRegistration.setAdNetworkInfo(adNetworkInfo);
        AdRegistration.setMRAIDSupportedVersions(new String[] { "1.0", "2.0", "3.0" });
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM);
    }

    /**
     * Assigned in initBanner. preloadBannerAd sends this field with each request, and its callers
     * only reach it once adView exists.
     */
    private DTBAdCallback amazonBannerAdCallBack = null;

    /**
     * Requests an Amazon bid sized from the MAX format, for example 320x50 for BANNER or 728x90
     * for LEADER on a tablet, under the Amazon banner slot id. The result then reaches
     * amazonBannerAdCallBack.
     */
    void preloadBannerAd()
    {
        final Activity uactivity = WittUtils.getCurrentActivity();
        Log.d(TAG,"preloadBannerAd");
        WittUtils.runSafelyOnUiThread(uactivity,new Runnable() {
            public void run() {
                final String slotId = Amazon_Banner_UID;
                MaxAdFormat adFormat = AppLovinSdkUtils.isTablet(uactivity.getApplicationContext()) ? MaxAdFormat.LEADER : MaxAdFormat.BANNER;
                Log.d(TAG,"Amazon adBannerLoader");

                AppLovinSdkUtils.Size formatSize = adFormat.getSize();

                DTBAdSize adSize = new DTBAdSize(formatSize.getWidth(),formatSize.getHeight(),slotId );
                // setSizes replaces the size on the shared request each time, so repeated calls do
                // not add sizes.
                adBannerLoader.setSizes(adSize);
                adBannerLoader.loadAd(amazonBannerAdCallBack);
            }
        });
    }

    /**
     * Does nothing until initBanner has built the view; after that it starts a fresh
     * Amazon-then-MAX load.
     */
    public void loadBannerForce_inner() {
        if(adView != null && adBannerLoader != null)
            preloadBannerAd();
    }

    /**
     * With no view yet, initBanner builds one and starts a bid, and a second UI runnable then
     * stops auto-refresh and requests another bid. Its inner adView check covers the case where
     * the view was not built. With an existing view, only a new bid is requested.
     */
    public void loadBanner_inner() {
        if(adView == null) {
            final Activity uactivity = WittUtils.getCurrentActivity();
            initBanner(uactivity.getApplicationContext());
            Log.d(TAG,"loadBanner_inner");
            final WittMax that = this;
            WittUtils.runSafelyOnUiThread(uactivity,new Runnable() {
                public void run() {
                    if(adView != null) {
                        // Auto-refresh stays off until showBanner_inner turns it on.
                        adView.stopAutoRefresh();
                        if(adBannerLoader != null)
                            that.preloadBannerAd();
                    }
                }
            });
        }
        else{
            preloadBannerAd();
        }
    }


    /**
     * The flag is set even while adView is null, so a banner that loads later is made visible by
     * onAdLoaded.
     */
    public void showBanner_inner() {
        bShowBanner = true;
        if(adView != null) {
            WittUtils.runSafelyOnUiThread(WittUtils.getCurrentActivity(),new Runnable() {
                public void run() {
                    Log.d(TAG,"showBanner_inner");
                    adView.setVisibility(View.VISIBLE);
                    adView.startAutoRefresh();
                }
            });
        }
    }

    /**
     * Clears the flag before touching the view, so a load already in progress is hidden when
     * onAdLoaded runs.
     */
    public void hideBanner_inner() {
        bShowBanner = false;
        if(adView != null) {
            WittUtils.runSafelyOnUiThread(WittUtils.getCurrentActivity(),new Runnable() {
                public void run() {
                    Log.d(TAG,"hideBanner_inner");
                    adView.stopAutoRefresh();
                    adView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * After this, loadBanner_inner sees a null view and rebuilds the banner through initBanner.
     */
    public void destroyBanner() {
        WittUtils.runSafelyOnUiThread(WittUtils.getCurrentActivity(),new Runnable() {
            public void run() {
                adView.destroy();
                adView = null;
            }
        });
    }

    //Event AD Complete
    public void DoCompleteInterstitialAdsCount() {
        // Called from onAdRevenuePaid for each paid interstitial impression. The counter is
        // incremented before the lookup: the 7th impression fires InsertionADs_7, the 21st fires
        // nothing, and the 25th fires again. The record is saved only when a milestone fires.
        WittCommon.getInstance().recordad.nWatchInsertionADsCount++;
        int ADsCount = WittCommon.getInstance().recordad.nWatchInsertionADsCount;

        // Arrays.asList over the Integer array boxes ADsCount, and contains compares with
        // Integer.equals, so the numeric value is what matches.
        boolean isContain = Arrays.asList(mCompleteInterstitialCountList).contains(ADsCount);
        Log.d(TAG,"DoCompleteInterstitialAdsCount :" + String.valueOf(ADsCount) + " is Countain:"+ String.valueOf(isContain) );
        if(isContain)
        {
            WittAppsFlyer.sendEvent("af_InsertionADs_" + String.valueOf(ADsCount));
            WittFacebook.LogAppEvent("InsertionADs_" + String.valueOf(ADsCount));
            WittFirebase.logEvent("InsertionADs_" + String.valueOf(ADsCount));
            WittCommon.getInstance().saveAdsRecord();
        }
    }

    /**
     * Milestones cover every count from 1 to 20, then the sparser steps up to 150.
     */
    private static Integer[] mCompleteInterstitialCountList = new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 25, 30, 35, 40, 50, 80, 100, 150};

    /**
     * Fires milestone events only on the 1st and 5th rewarded impression, but saves the ads record
     * on every call.
     */
    public static void DoCompleteRewardAdsCount() {
        WittCommon.getInstance().recordad.nWatchRewardADsCount++;
        int ADsCount = WittCommon.getInstance().recordad.nWatchRewardADsCount;
        if (ADsCount == 1 || ADsCount == 5) {
            Log.d(TAG,"DoCompleteRewardAdsCount :" + String.valueOf(ADsCount));
            WittAppsFlyer.sendEvent("af_AdRewardAD_" + String.valueOf(ADsCount));
            WittFacebook.LogAppEvent("AdRewardAD_" + String.valueOf(ADsCount));
            WittFirebase.logEvent("AdRewardAD_" + String.valueOf(ADsCount));
        }
        WittCommon.getInstance().saveAdsRecord();
    }


    /**
     * Cumulative revenue thresholds for the Facebook ladder, indexed by ad_fb_LeiJia_tag.
     */
    private static Double[] mFbTagList = new Double[] { 0.01, 0.02, 0.03, 0.05 };
    /**
     * Cumulative thresholds for the AppsFlyer ladder, indexed by ad_af_LeiJia_tag; there are
     * twelve steps.
     */
    private static Double[] mAFTagList = new Double[] { 0.002, 0.005, 0.01, 0.03, 0.07, 0.1, 0.3, 0.5, 0.7, 0.9, 1.1, 1.3 };
    /**
     * Thresholds for the four Firebase buckets, in the order 0002, 0005, 001, 01.
     */
    private static Double[] mFireTagList = new Double[] { 0.002, 0.005, 0.01, 0.1 };


    //发送广告所在的所有事件
    public static void SendAdState(int adState) {
        // Wraps a bare state in an AdEventDataInfo with all other fields at their defaults,
        // serializes it with Gson, and sends it to AdsDelegate on the WittLibs object.
        AdEventDataInfo  adInfo = new AdEventDataInfo();
        adInfo.adState = adState;
        String adStr = new Gson().toJson(adInfo);
        Log.d(TAG,"AdState:" + String.valueOf(adState));
        WittUtils.SendMsgToUnity("WittLibs","AdsDelegate",adStr);
    }

    //发送广告所在的所有事件
    public static void SendAdState(AdEventDataInfo  adInfo) {
        // Overload for events that carry full data, such as the revenue event, so every field
        // reaches the game.
        String adStr = new Gson().toJson(adInfo);
        Log.d(TAG,"Java SendAdState:" + String.valueOf(adInfo.adState));
        WittUtils.SendMsgToUnity("WittLibs","AdsDelegate",adStr);
    }

    //记录并上报广告收入
    public void DealAdRecordRevenue(AdEventDataInfo  adInfo)
    {
        // Do_tch_ad_rev_roas_001 runs first because it adds this revenue to ad_LeiJia_sum_revenue,
        // so WittTA below gets the total that includes this impression.
        Do_tch_ad_rev_roas_001(adInfo);
        Do_ad_impression_revenue(adInfo);
        WittAppsFlyer.getInstance().logAdRevenue_inner(adInfo.NetworkName, adInfo.Revenue,  adInfo.ad_unit_name, adInfo.ad_format, adInfo.placement);

        //广告ThinkingAnalytics
        WittCommon.AdsRecord recordad = WittCommon.getInstance().recordad;
        WittTA.trackAds_ad_impression_revenue(adInfo.placement, adInfo.ad_source, adInfo.ad_unit_name,  adInfo.ad_format, adInfo.Revenue, recordad.ad_LeiJia_sum_revenue);
    }

    //Tracking: tch_ad_rev_roas_001
    public void Do_tch_ad_rev_roas_001(AdEventDataInfo  adInfo)
    {
        // Runs three kinds of tracking on the shared record: one-shot ladders for Facebook and
        // AppsFlyer, rolling Firebase buckets, and a rolling 0.01 bucket that also drives the
        // Facebook purchase. Ladder totals never reset.
        double adRevenue = adInfo.Revenue;
        WittCommon.AdsRecord recordad = WittCommon.getInstance().recordad;
        recordad.ad_LeiJia_sum_revenue += adRevenue;
        //===================fb
        if (recordad.ad_fb_LeiJia_tag < mFbTagList.length && recordad.ad_LeiJia_sum_revenue >= mFbTagList[recordad.ad_fb_LeiJia_tag]) {
            if (recordad.ad_fb_LeiJia_tag == 0) {
                WittFacebook.LogAppEvent("ad_revenue001");
            } else if (recordad.ad_fb_LeiJia_tag == 1) {
                WittFacebook.LogAppEvent("ad_revenue002");
            } else if (recordad.ad_fb_LeiJia_tag == 2) {
                WittFacebook.LogAppEvent("ad_revenue003");
            } else if (recordad.ad_fb_LeiJia_tag == 3) {
                WittFacebook.LogAppEvent("ad_revenue005");
            }
            recordad.ad_fb_LeiJia_tag++;
        }
        //===========================AF
        recordad.ad_AF_sum_revenue += adRevenue;
        // Same ladder on its own total, ad_AF_sum_revenue. Once the tag reaches 12 nothing more
        // fires.
        if (recordad.ad_af_LeiJia_tag < mAFTagList.length && recordad.ad_AF_sum_revenue >= mAFTagList[recordad.ad_af_LeiJia_tag]) {
            if (recordad.ad_af_LeiJia_tag == 0) {
                WittAppsFlyer.sendEvent("ad_revenue_0002");
            } else if (recordad.ad_af_LeiJia_tag == 1) {
                WittAppsFlyer.sendEvent("ad_revenue_0005");
            } else if (recordad.ad_af_LeiJia_tag == 2) {
                WittAppsFlyer.sendEvent("ad_revenue_001");
            } else if (recordad.ad_af_LeiJia_tag == 3) {
                WittAppsFlyer.sendEvent("ad_revenue_003");
            } else if (recordad.ad_af_LeiJia_tag == 4) {
                WittAppsFlyer.sendEvent("ad_revenue_007");
            } else if (recordad.ad_af_LeiJia_tag == 5) {
                WittAppsFlyer.sendEvent("ad_revenue_01");
            } else if (recordad.ad_af_LeiJia_tag == 6) {
                WittAppsFlyer.sendEvent("ad_revenue_03");
            } else if (recordad.ad_af_LeiJia_tag == 7) {
                WittAppsFlyer.sendEvent("ad_revenue_05");
            } else if (recordad.ad_af_LeiJia_tag == 8) {
                WittAppsFlyer.sendEvent("ad_revenue_07");
            } else if (recordad.ad_af_LeiJia_tag == 9) {
                WittAppsFlyer.sendEvent("ad_revenue_09");
            } else if (recordad.ad_af_LeiJia_tag == 10) {
                WittAppsFlyer.sendEvent("ad_revenue_11");
            } else if (recordad.ad_af_LeiJia_tag == 11) {
                WittAppsFlyer.sendEvent("ad_revenue_13");
            }
            recordad.ad_af_LeiJia_tag++;
        }
        //===========================Fire
        recordad.ad_LeiJia_sum_revenue_0002 += adRevenue;
        // Each Firebase bucket adds up revenue, fires once it reaches its threshold with the
        // summed value, then resets to 0. With the 0.002 bucket, impressions of 0.0015 and then
        // 0.001 fire on the second one with value 0.0025.
        recordad.ad_LeiJia_sum_revenue_0005 += adRevenue;
        recordad.ad_LeiJia_sum_revenue_001 += adRevenue;
        recordad.ad_LeiJia_sum_revenue_01 += adRevenue;

        Log.d(TAG,String.format("ADEvent ad_LeiJia_sum_revenue_0002:%.4f ,ad_LeiJia_sum_revenue_0005:%.4f ad_LeiJia_sum_revenue_001:%.4f ad_LeiJia_sum_revenue_01:%.4f",recordad.ad_LeiJia_sum_revenue_0002,recordad.ad_LeiJia_sum_revenue_0005,recordad.ad_LeiJia_sum_revenue_001,recordad.ad_LeiJia_sum_revenue_01));

        //0.002
        if (recordad.ad_LeiJia_sum_revenue_0002 >= mFireTagList[0]) {
            // The value sent is the bucket's summed revenue, not this impression's; the ad fields
            // come from the impression that crossed the threshold.
            final Bundle params = new Bundle();
            params.putString("ad_source", adInfo.ad_source);
            params.putString("ad_unit_name", adInfo.ad_unit_name);
            params.putString("ad_format", adInfo.ad_format);
            params.putDouble("value", recordad.ad_LeiJia_sum_revenue_0002);
            params.putString("currency", "USD");
            params.putString("version", App_Ver);
            WittFirebase.logEvent("ad_revenue_0002", params);
            recordad.ad_LeiJia_sum_revenue_0002 = 0;
        }
        //0.005
        if (recordad.ad_LeiJia_sum_revenue_0005 >= mFireTagList[1]) {
            final Bundle params = new Bundle();
            params.putString("ad_source", adInfo.ad_source);
            params.putString("ad_unit_name", adInfo.ad_unit_name);
            params.putString("ad_format", adInfo.ad_format);
            params.putDouble("value", recordad.ad_LeiJia_sum_revenue_0005);
            params.putString("currency", "USD");
            params.putString("version", App_Ver);
            WittFirebase.logEvent("ad_revenue_0005", params);
            recordad.ad_LeiJia_sum_revenue_0005 = 0;
        }
        //0.01
        if (recordad.ad_LeiJia_sum_revenue_001 >= mFireTagList[2]) {
            final Bundle params = new Bundle();
            params.putString("ad_source", adInfo.ad_source);
            params.putString("ad_unit_name", adInfo.ad_unit_name);
            params.putString("ad_format", adInfo.ad_format);
            params.putDouble("value", recordad.ad_LeiJia_sum_revenue_001);
            params.putString("currency", "USD");
            params.putString("version", App_Ver);
            WittFirebase.logEvent("ad_revenue_001", params);
            recordad.ad_LeiJia_sum_revenue_001 = 0;
        }
        //0.1
        if (recordad.ad_LeiJia_sum_revenue_01 >= mFireTagList[3]) {
            final Bundle params = new Bundle();
            params.putString("ad_source", adInfo.ad_source);
            params.putString("ad_unit_name", adInfo.ad_unit_name);
            params.putString("ad_format", adInfo.ad_format);
            params.putDouble("value", recordad.ad_LeiJia_sum_revenue_01);
            params.putString("currency", "USD");
            params.putString("version", App_Ver);
            WittFirebase.logEvent("ad_revenue_01", params);
            recordad.ad_LeiJia_sum_revenue_01 = 0;
        }
        //================fb firebase
        recordad.ad_LeiJia_001_revenue += adRevenue;
        Log.d(TAG,"ADEvent tch_ad_rev_roas_001 total: " + String.valueOf(recordad.ad_LeiJia_001_revenue));
        // Once 0.01 has built up, the Firebase event always fires, the Facebook purchase fires
        // only when FBLogStyle is 0, and the bucket resets to 0.
        if( recordad.ad_LeiJia_001_revenue >= 0.01f ) {

            Bundle bundle = new Bundle();
            bundle.putString("ad", "AppLovin");
            bundle.putDouble("value", recordad.ad_LeiJia_001_revenue);

            // new BigDecimal(double) keeps the exact binary expansion of the summed double.
            BigDecimal purchaseAmount = new BigDecimal(recordad.ad_LeiJia_001_revenue);
            if(FBLogStyle == 0)
                WittFacebook.LogPurchase(purchaseAmount, Currency.getInstance(Locale.US), bundle);


            Bundle params = new Bundle();
            params.putString("ad_source", adInfo.ad_source);
            params.putString("ad_unit_name", adInfo.ad_unit_name);
            params.putString("ad_format", adInfo.ad_format);
            params.putDouble("value", recordad.ad_LeiJia_001_revenue);
            params.putString("currency", "USD");
            params.putString("version", App_Ver);
            params.putString("ad_platform", "AppLovin");
            WittFirebase.logEvent("tch_ad_rev_roas_001", params);
            recordad.ad_LeiJia_001_revenue = 0;
        }
        // Saves once, after every counter and tag above has been updated.
        WittCommon.getInstance().saveAdsRecord();
    }

    //Tracking: ad_impression, ad_impression_revenue
    public void Do_ad_impression_revenue(AdEventDataInfo  adInfo) {
        // Logs per-impression events with this impression's own revenue; nothing here builds up
        // totals.
        double value = adInfo.Revenue;
        final Bundle params = new Bundle();
        params.putString("ad_source", adInfo.ad_source);
        params.putString("ad_unit_name", adInfo.ad_unit_name);
        params.putString("ad_format", adInfo.ad_format);
        params.putDouble("value", value);
        params.putString("currency", "USD");
        params.putString("ad_platform", "AppLovin");
        params.putString("version", App_Ver);
        WittFirebase.logEvent("ad_impression", params);
        
        //从AppLovin发送给FB
        WittFirebase.logEvent("ad_impression_revenue", params);
        // With FBLogStyle 1, every impression logs a Facebook purchase of its own revenue.
        // Do_tch_ad_rev_roas_001 handles the 0 case.
        if (FBLogStyle == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("ad", "AppLovin");
            bundle.putDouble("value", value);
            WittFacebook.LogPurchase(new BigDecimal(value), Currency.getInstance(Locale.US), bundle);
        }
        
        //打点KPI数据
        String[] keys = new String[]{"ad_impression90","ad_impression80","ad_impression70","ad_impression60"};
        // Each key logs a scaled copy of the revenue. An impression worth 0.02 logs 0.018, 0.016,
        // 0.014 and 0.012.
        double[] values = new double[]{0.9,0.8,0.7,0.6};
        for (int i = 0; i < keys.length; ++i) {
            String key = keys[i];
            double rate = values[i];
            final Bundle _params = new Bundle();
            _params.putString("ad_source", adInfo.ad_source);
            _params.putString("ad_unit_name", adInfo.ad_unit_name);
            _params.putString("ad_format", adInfo.ad_format);
            _params.putDouble("value", value * rate);
            _params.putString("currency", "USD");
            _params.putString("version", App_Ver);
            _params.putString("ad_platform", "AppLovin");
            WittFirebase.logEvent(key, _params);
        }
    }

    /**
     * Needs a current activity, since setDebug_inter gets the application context from it.
     */
    static public void setDebug(boolean debug)
    {
        Log.d(TAG,"Call Java setDebug");
        WittMax.getInstance().setDebug_inter(debug);
    }

    public void setDebug_inter(boolean debug)
    {
        canDebug = debug;
        // Turns AppLovin verbose logging on or off to match the flag.
        AppLovinSdk.getInstance( WittUtils.getCurrentActivity().getApplicationContext() ).getSettings().setVerboseLogging( canDebug );
    }

    public boolean getDebug(){
        return this.canDebug;
    }

    /**
     * Opens the AppLovin mediation debugger for the current app.
     */
    static public void showDebugger() {
        WittMax.getInstance()._showDebugger();
    }
    public void _showDebugger() {
        AppLovinSdk.getInstance( WittUtils.getCurrentActivity().getApplicationContext() ).showMediationDebugger();
    }

    /**
     * Entry point the game calls first. It runs _init on the UI thread, and no ad object exists
     * until the SDK init callback has fired.
     */
    static public void init(final String adConfigs) {
        WittUtils.runSafelyOnUiThread( WittUtils.getCurrentActivity(), new Runnable() {
            public void run() {
                WittMax.getInstance()._init(adConfigs);
            }
        });
    }


    //Banner 相关
    static public void loadBanner()
    {
        // The static banner, interstitial and rewarded entry points below each forward to the
        // matching instance method on the singleton.
        Log.d(TAG,"loadBanner");
        WittMax.getInstance().loadBanner_inner();
    }

    static public void loadBannerForce()
    {
        Log.d(TAG,"loadBanner");
        WittMax.getInstance().loadBannerForce_inner();
    }

    /**
     * Showing only sets the flag and updates the view if it exists; it does not request a load.
     */
    static public void showBanner(){
        WittMax.getInstance().showBanner_inner();
    }

    static public void hideBanner() {
        WittMax.getInstance().hideBanner_inner();
    }

    // 重载广告
    static public void preloadInterstialAd()
    {
        WittMax.getInstance().preloadInterstialAd_inner();
    }

    // 播放广告
    static public void showInterstialAd(final String adInfoJson)
    {
        WittMax.getInstance().showInterstialAd_inner(adInfoJson);
    }

    static public boolean isInterstitialReady()
    {
        return WittMax.getInstance().isInterstitialReady_inner();
    }

    // 加载激励
    static public void preloadRewardedAd()
    {
        WittMax.getInstance().preloadRewardedAd_inner();
    }

    // 播放激励
    static public void showRewardAd(final String adInfoJson)
    {
        WittMax.getInstance().showRewardAd_inner(adInfoJson);
    }

    static public boolean isRewardAdReady()
    {
        return WittMax.getInstance().isRewardAdReady_inner();
    }



    /**
     * Banner loads happen after every refresh. Each one reconciles the view with bShowBanner, so a
     * hide or show request made while a load was running still takes effect. adView is read
     * without a null check, since banner callbacks come only from that view.
     */
    @Override
    public void onAdLoaded(@NonNull MaxAd ad) {
        MaxAdFormat adFormat = ad.getFormat();
        if ( adFormat.isBannerOrLeaderAd() ) {
            SendAdState(AdStates.Banner_LoadSuccess);

            int visibility = adView.getVisibility();
            Log.d(TAG,"onAdLoaded bShowBanner: "+ String.valueOf(bShowBanner) + " now visible :"+String.valueOf(visibility));
            if(bShowBanner) {
                if (visibility != View.VISIBLE)
                    showBanner_inner();
            }
            else
            {
                if (visibility == View.VISIBLE)
                    hideBanner_inner();
            }
        } else if(adFormat == MaxAdFormat.INTERSTITIAL ){
            // Resets the failure count after a successful load.
            retryAttempt = 0;
            SendAdState(AdStates.LoadSuccess);
        }
        else if(adFormat == MaxAdFormat.REWARDED ) {
            rewardretryAttempt = 0;
            SendAdState(AdStates.Reward_LoadSuccess);
        }

    }


    /**
     * After a close the state is sent and a reload starts after one second, so another ad is
     * usually ready for the next show.
     */
    @Override
    public void onAdHidden(@NonNull MaxAd ad) {
        MaxAdFormat adFormat = ad.getFormat();
        if(adFormat == MaxAdFormat.INTERSTITIAL) {
            SendAdState(AdStates.Closed);
            preloadInterstialAd_inner();
        }
        else if(adFormat == MaxAdFormat.REWARDED) {
            SendAdState(AdStates.Reward_Closed);
            preloadRewardedAd_inner();
        }
    }

    /**
     * The failure arrives with only the ad unit id, so it is matched against the configured ids;
     * if two ids were equal, the first matching branch wins. A banner retry starts a new
     * Amazon-then-MAX load right away, while the other two retry after the one-second delay.
     */
    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
        Log.d(TAG,"onAdLoadFailed bShowBanner:"+String.valueOf(bShowBanner));
        if(BannerID.compareTo(adUnitId) == 0) {
            SendAdState(AdStates.Banner_LoadFailed);
            preloadBannerAd();
        }
        else if(InterstitialID.compareTo(adUnitId) == 0){
            SendAdState(AdStates.LoadFailed);
            retryAttempt++;
            preloadInterstialAd_inner();
        }
        else if(RewardvideoID.compareTo(adUnitId) == 0){
            SendAdState(AdStates.Reward_LoadFailed);
            rewardretryAttempt++;
            preloadRewardedAd_inner();
        }
    }

    /**
     * A display failure sends the play-error state and starts the delayed reload, so the failed ad
     * is replaced.
     */
    @Override
    public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
        MaxAdFormat adFormat = ad.getFormat();
        if(adFormat == MaxAdFormat.INTERSTITIAL){
            SendAdState(AdStates.PlayError);
            preloadInterstialAd_inner();
        }
        else if(adFormat == MaxAdFormat.REWARDED) {
            SendAdState(AdStates.Reward_PlayError);
            preloadRewardedAd_inner();
        }
    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd ad) {
    }

    @Override
    public void onAdClicked(@NonNull MaxAd ad) {
    }

    /**
     * Runs once for each paid impression of any format. AdType is 0 for banner or leader, 2 for
     * rewarded, and 1 for all else. The interstitial counter only runs for INTERSTITIAL. Milestone
     * counting happens first, then revenue tracking, then the full event goes to the game with the
     * Ad_Revenue state.
     */
    @Override
    public void onAdRevenuePaid(@NonNull final MaxAd ad) {
        Log.d(TAG,String.format("Java onAdRevenuePaid adformat:%s  value:%.5f",ad.getFormat().getLabel(),ad.getRevenue()));
        final AdEventDataInfo info = new AdEventDataInfo();
        info.adState = AdStates.Ad_Revenue;
        info.Revenue = ad.getRevenue();
        MaxAdFormat adFormat = ad.getFormat();
        info.ad_format = adFormat.getLabel();
        info.AdType = 0;
        if (adFormat == MaxAdFormat.BANNER || adFormat == MaxAdFormat.LEADER) {
            info.AdType = 0;
        } else if(adFormat == MaxAdFormat.REWARDED)
        {
            info.AdType = 2;
            WittMax.DoCompleteRewardAdsCount();
        } else {
            info.AdType = 1;
            if (adFormat == MaxAdFormat.INTERSTITIAL)
                DoCompleteInterstitialAdsCount();
        }
        info.ad_unit_name = ad.getAdUnitId();
        info.NetworkName = ad.getNetworkName();
        info.placement = ad.getPlacement();
        // ad_source and NetworkName both hold the network name; they travel under separate names
        // to the different trackers.
        info.ad_source = ad.getNetworkName();
        DealAdRecordRevenue(info);
        SendAdState(info);
    }

    @Override
    public void onAdExpanded(@NonNull MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(@NonNull MaxAd ad) {

    }

    @Override
    public void onUserRewarded(@NonNull MaxAd ad, @NonNull MaxReward reward) {
        // Sent on its own, apart from Reward_Closed, so the game gets the reward and the close as
        // separate events.
        SendAdState(AdStates.Reward_Completed);
    }
}
