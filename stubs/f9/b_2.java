// Plain stand-in for Google Mobile Ads' InterstitialAdLoadCallback under its R8 name (f9.b_2).
package f9;

public abstract class b_2 {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(u8.j_2 adError) {
    }
}
