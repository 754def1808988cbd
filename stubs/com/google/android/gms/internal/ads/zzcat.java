// Plain stand-in for Google Mobile Ads'' internal logger zzcat (not in play-services-ads 19.0.1):
// zzk(message, error) logs a warning.
package com.google.android.gms.internal.ads;

public final class zzcat {
    private zzcat() {
    }

    public static void zzk(String message, Throwable error) {
        xh.c_2.a.n(error, message);
    }
}
