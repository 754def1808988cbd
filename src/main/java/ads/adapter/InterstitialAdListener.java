/*
 * Callback interface through which an interstitial mediation adapter reports loading, opening and
 * closing. A load failure can arrive either as a plain int error code or as an AdError, through
 * two overloads.
 */
package ads.adapter;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

import adsapi.AdError;

/**
 * Listens to ad lifecycle events.
 */
public interface InterstitialAdListener {
    void onAdLoaded(MediationInterstitialAdapter mediationInterstitialAdapter);

    void onAdFailedToLoad(MediationInterstitialAdapter mediationInterstitialAdapter, int errorCode);

    void onAdFailedToLoad(MediationInterstitialAdapter mediationInterstitialAdapter,
                          AdError error);

    void onAdOpened(MediationInterstitialAdapter mediationInterstitialAdapter);

    void onAdClosed(MediationInterstitialAdapter mediationInterstitialAdapter);
}
