// Plain stand-in for Google Mobile Ads' AdLoader under its R8 name (u8.e_2). It loads no ad: every
// request ends in the ad listener's onAdFailedToLoad with a no-fill error, so the app's no-ad path runs.
package u8;

public final class e_2 {
    private final d_2 builder;

    e_2(d_2 builder) {
        this.builder = builder;
    }

    public void a(f_2 request) {
        xh.c_2.a.f("no ad for " + builder.adUnitId);
        if (builder.adListener != null) {
            builder.adListener.onAdFailedToLoad(new j_2(j_2.ERROR_CODE_NO_FILL, "No fill."));
        }
    }
}
