// Stand-in for the maker's ad library com.admob.control (not served): no real ads.
package com.admob.control.funtion;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdCallback {
    public AdCallback() {
    }

    public void interCallback(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError i) {
    }

    public void onNativeAds(NativeAd nativeAd) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdClosed() {
    }
}
