/*
 * One shared, mutable set of ad settings; the banner, native and click code read their unit IDs
 * and link from it.
 */
package ads;

public final class AdConfig {

    public static AdConfig shared = new AdConfig();

    public boolean enabled;

    public String bannerAdUnitId = "";

    public String interstitialAdUnitId = "";

    public String nativeAdUnitId = "";

    public String linkUrl = "";

    public AdConfig() {
    }

}
