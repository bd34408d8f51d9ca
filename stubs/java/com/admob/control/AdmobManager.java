// Stand-in for the maker's ad library com.admob.control (not served): no real ads.
package com.admob.control;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.admob.control.funtion.AdCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import mylibsutil.util.UtilLib;

public class AdmobManager {
    private static AdmobManager instance;

    public static synchronized AdmobManager getInstance() {
        if (instance == null) instance = new AdmobManager();
        return instance;
    }

    /** Online: a blank interstitial; offline: a load error. Posted to the main thread. */
    public void loadInterAds(Activity activity, String id, AdCallback callback) {
        boolean online = UtilLib.getInstance().haveNetworkConnection(activity);
        post(() -> {
            if (online) callback.interCallback(new InterstitialAd(id));
            else callback.onAdFailedToLoad(networkError());
        });
    }

    /** Online: a blank native ad; offline: a load error. Posted to the main thread. */
    public void loadUnifiedNativeAd(Context context, String id, AdCallback callback) {
        boolean online = UtilLib.getInstance().haveNetworkConnection(context);
        post(() -> {
            if (online) callback.onNativeAds(new NativeAd());
            else callback.onAdFailedToLoad(networkError());
        });
    }

    /** Nothing to show: reports the ad closed at once. */
    public void showInterstitial(Activity activity, InterstitialAd interstitialAd, AdCallback callback) {
        callback.onAdClosed();
    }

    /** Shows nothing. */
    public void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
    }

    /** Shows nothing and reports an impression. */
    public void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView, AdCallback callback) {
        callback.onAdImpression();
    }

    private static LoadAdError networkError() {
        return new LoadAdError(2, "Network error", "com.google.android.gms.ads");
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
