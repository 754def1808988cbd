// Plain stand-in for Google Mobile Ads'' internal adapter zzbsk (not in play-services-ads 19.0.1): wraps
// the app's native-ad listener for the loader builder (u8.d_2).
package com.google.android.gms.internal.ads;

public final class zzbsk {
    public final j9.c_2 listener;

    public zzbsk(j9.c_2 listener) {
        this.listener = listener;
    }
}
