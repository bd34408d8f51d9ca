// Stand-in for Google's Mobile Ads SDK (not served): no real ads.
package com.google.android.gms.ads.nativead;

/** A blank native ad: no assets. */
public class NativeAd {
}
