// Plain stand-in for Google Mobile Ads' InterstitialAd (absent from play-services-ads 19.0.1, the one
// served). load loads no ad: the callback gets a no-fill error, so no interstitial is shown.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd extends f9.a {
    public static void load(Context context, String adUnitId, AdRequest request, f9.b_2 callback) {
        xh.c_2.a.f("no interstitial for " + adUnitId);
        callback.onAdFailedToLoad(new u8.j_2(u8.j_2.ERROR_CODE_NO_FILL, "No fill."));
    }
}
