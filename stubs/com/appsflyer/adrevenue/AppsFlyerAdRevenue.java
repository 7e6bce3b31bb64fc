/* Stand-in for the AppsFlyer ad-revenue module (stubs/, not shipped): once initialised, keeps every revenue it is handed. */
package com.appsflyer.adrevenue;

import android.app.Application;

import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Map;

public class AppsFlyerAdRevenue {
    private static AppsFlyerAdRevenue instance;
    public final Application application;
    /** Each revenue as {network, mediation, currency, revenue, parameters}. */
    public final List<Object[]> revenues = new ArrayList<>();

    private AppsFlyerAdRevenue(Application application) {
        this.application = application;
    }

    public static void initialize(AppsFlyerAdRevenue adRevenue) {
        instance = adRevenue;
    }

    public static AppsFlyerAdRevenue getInstance() {
        return instance;
    }

    /** Dropped until the module is initialised. */
    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork, Currency currency, double revenue, Map<String, Object> parameters) {
        if (instance != null) instance.revenues.add(new Object[] {monetizationNetwork, mediationNetwork, currency, revenue, parameters});
    }

    public static class Builder {
        private final Application application;

        public Builder(Application application) {
            this.application = application;
        }

        public AppsFlyerAdRevenue build() {
            return new AppsFlyerAdRevenue(application);
        }
    }
}
