/* Stand-in for the AppsFlyer SDK (stubs/, not shipped). */
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int errorCode, String errorDescription);
}
