// Plain stand-in for Google Mobile Ads' AdListener under its R8 name (u8.b_2): the ad loader reports a
// failed load here.
package u8;

public abstract class b_2 {
    public void onAdFailedToLoad(j_2 loadAdError) {
    }
}
