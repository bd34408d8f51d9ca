// Stand-in for Google's Mobile Ads SDK (not served): no real ads.
package com.google.android.gms.ads.interstitial;

/** A blank interstitial: it has nothing to show. */
public class InterstitialAd {
    private final String adUnitId;

    /**
     * Public here; the SDK's InterstitialAd is abstract and comes only from its static load.
     */
    public InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
