/* Stand-in for the AppLovin MAX SDK (stubs/, not shipped). */
package com.applovin.mediation;

public interface MaxError {
}
