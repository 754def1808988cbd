package app.teltevan.core.ads;

import u8.i_2;

/**
 * Clears the holder's ad once it has been used, so a used ad is never shown again.
 */
public final class InterstitialContentCallback extends i_2 {
    public final InterstitialAdHolder holder;

    public InterstitialContentCallback(InterstitialAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void b() {
        xh.c_2.a.f("Interstitial dismissed fullscreen content.");
        // After dismissal the ad object is spent; clearing it means a new load is needed before
        // the next show.
        holder.interstitialAd = null;
    }

    @Override
    public void c(u8.a adError) {
        // The ad is dropped only when this check returns true; otherwise the holder keeps it.
        boolean retry = i7.a.D(adError);
        if (retry) {
            holder.interstitialAd = null;
        }
    }

    @Override
    public void e() {
        xh.c_2.a.f("Interstitial showed fullscreen content.");
    }

    @Override
    public void d() {
        xh.c_2.a.f("Interstitial recorded an impression.");
    }

    @Override
    public void a() {
        xh.c_2.a.f("Interstitial was clicked.");
    }
}
