// Stand-in for the AppLovin MAX ad SDK (not served; there is no ad server here): a loaded ad.
package com.applovin.mediation;

/**
 * Empty here; the SDK's MaxAd has getters such as getAdUnitId.
 */
public interface MaxAd {
}
