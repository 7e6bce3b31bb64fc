/* Stand-in for the AppLovin MAX SDK's configuration, handed to onSdkInitialized (stubs/, not shipped). */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
