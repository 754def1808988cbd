/*
 * Callback interface through which a banner mediation adapter reports a load, a load failure
 * carried as an AdError, opening, closing, clicks and custom events, each call passing the adapter
 * that raised it.
 */
package ads.adapter;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

import adsapi.AdError;

/** Listens to banner ad related events. */
public interface BannerAdListener {

    void onAdLoaded(MediationBannerAdapter mediationBannerAdapter);

    void onAdFailedToLoad(MediationBannerAdapter mediationBannerAdapter,
                          AdError error);

    void onAdOpened(MediationBannerAdapter mediationBannerAdapter);

    void onAdClosed(MediationBannerAdapter mediationBannerAdapter);

    void onAdClicked(MediationBannerAdapter mediationBannerAdapter);

    void onCustomEvent(MediationBannerAdapter mediationBannerAdapter, String className,
                       String data);
}
