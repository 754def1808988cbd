package i7;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Stands in for the R8-merged class i7.a. Each member hands on to the real one or does what its
 * callers show: n = ViewBindings.findChildViewById, f = media3's Assertions.checkState,
 * D = the ad callbacks' check of a Google Mobile Ads error (logs it; true for a network error,
 * which is worth waiting out until the next load, false for any other).
 */
public final class a {
    private a() {
    }

    public static View n(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static void f(boolean expression) {
        androidx.media3.common.util.Assertions.checkState(expression);
    }

    public static boolean D(u8.a adError) {
        xh.c_2.a.n(adError.toString());
        return adError.a == 2;
    }
}
