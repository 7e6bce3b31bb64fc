package witt.games.WittMax;

/**
 * One ad event for Unity: Gson turns its fields into the JSON that WittLibs.AdsDelegate reads.
 */
public class AdEventDataInfo {
    /**
     * Holds one of the AdStates values. For example, a revenue event carries Ad_Revenue (12).
     */
    public int adState = 0;
    public int AdType = 0;          //0:banner, 1:插屏, 2:激励
    public double Revenue = 0;
    public String ad_format = "";
    public String ad_unit_name = "";
    public String ad_source = "";
    public String NetworkName = "";
    public String placement = "";
}
