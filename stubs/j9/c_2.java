// Plain stand-in for Google Mobile Ads' NativeAd.OnNativeAdLoadedListener under its R8 name (j9.c_2).
package j9;

public interface c_2 {
    void onNativeAdLoaded(e_2 nativeAd);
}
