/*
 * Fixes an int code, 0 to 12, for each ad outcome, with separate codes for rewarded and banner
 * loads; the values travel as plain numbers, so renumbering one breaks any receiver.
 */
package witt.games.WittMax;

/**
 * The states WittMax sends to Unity's WittLibs.AdsDelegate, as AdEventDataInfo.adState.
 */
public class AdStates {
    public static final int InitOk = 0;
    public static final int LoadSuccess = 1;
    public static final int LoadFailed = 2;
    public static final int Closed = 3;
    public static final int PlayError = 4;
    public static final int Reward_LoadSuccess = 5;
    public static final int Reward_LoadFailed = 6;
    public static final int Reward_Closed = 7;
    public static final int Reward_PlayError = 8;
    public static final int Reward_Completed = 9;
    public static final int Banner_LoadSuccess = 10;
    public static final int Banner_LoadFailed = 11;
    /**
     * AdRevenueTest expects this as the adState sent to AdsDelegate after a paid impression.
     */
    public static final int Ad_Revenue = 12;
}
