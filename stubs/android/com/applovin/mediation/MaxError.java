// Stand-in for the AppLovin MAX ad SDK (not served; there is no ad server here): why a load failed.
package com.applovin.mediation;

/**
 * Only getMessage here; the SDK's MaxError also has getCode.
 */
public interface MaxError {
    String getMessage();
}
