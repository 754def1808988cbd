package app.teltevan.core.ads;

import android.content.Context;

/**
 * Shared state between the interstitial load and content callbacks; interstitialAd stays null
 * until a load succeeds.
 */
public final class InterstitialAdHolder {
    public final Context context;
    public boolean waitingForLoad;
    public f9.a interstitialAd;
    /** Set once MobileAds.initialize has been called (MainViewModel). */
    public boolean mobileAdsInitialized;

    public InterstitialAdHolder(Context context) {
        this.context = context;
    }

}
