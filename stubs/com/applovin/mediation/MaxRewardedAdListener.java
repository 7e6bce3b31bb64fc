/* Stand-in for the AppLovin MAX SDK (stubs/, not shipped). */
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
