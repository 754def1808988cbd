package app.teltevan.core.ads;

import u8.j_2;

/**
 * Handles the result of an interstitial load; on success it stores the ad in the shared holder so
 * it can be shown later.
 */
public final class InterstitialLoadCallback extends f9.b_2 {
    public final InterstitialAdHolder holder;

    public InterstitialLoadCallback(InterstitialAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAdLoaded(Object ad) {
        f9.a interstitialAd = (f9.a) ad;
        xh.c_2.a.f("InterstitialAd loaded");
        holder.interstitialAd = interstitialAd;
        // The content callback clears the holder when the ad is dismissed, so each loaded ad is
        // shown at most once.
        interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(holder));
    }

    @Override
    public void onAdFailedToLoad(j_2 adError) {
        // On failure nothing is stored, so the holder keeps whatever it already held.
        boolean retry = i7.a.D(adError);
        if (retry) {
            xh.c_2.a.f("Interstitail will wait for next start");
        }
    }

}
