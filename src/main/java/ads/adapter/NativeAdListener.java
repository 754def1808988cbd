/*
 * Callback interface through which a native mediation adapter reports a load, together with its
 * NativeAdData, and reports failure as an AdError. It also reports opening, closing, clicks,
 * impressions, a mapped custom-format ad and custom events.
 */
package ads.adapter;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

import adsapi.AdError;
import formats.CustomFormatAd;

/** Listener class for listening to Native Ad Events */
public interface NativeAdListener {

  void onAdLoaded(MediationNativeAdapter mediationNativeAdapter,
                  NativeAdData nativeAdData);

  void onAdFailedToLoad(MediationNativeAdapter mediationNativeAdapter,
                        AdError error);

  void onAdOpened(MediationNativeAdapter mediationNativeAdapter);

  void onAdClosed(MediationNativeAdapter mediationNativeAdapter);

  void onAdClicked(MediationNativeAdapter mediationNativeAdapter);

  void onAdImpression(MediationNativeAdapter mediationNativeAdapter);

  void onMappedAd(MediationNativeAdapter mediationNativeAdapter, CustomFormatAd nativeAd);

  /**
   * assetName identifies which asset of the custom-format ad the event concerns.
   */
  void onCustomAdEvent(MediationNativeAdapter mediationNativeAdapter, CustomFormatAd nativeAd,
                       String assetName);
}
