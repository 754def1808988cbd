package ads.adapter;

import java.util.Map;

/**
 * Represents targeting information that can optionally be sent to adapters when requesting a native
 * ad, including information about the user, user's preferences, and requesting application.
 */
public interface NativeAdTargeting extends RequestTargeting {

    /**
     * Adds native-specific options on top of the base request targeting.
     */
    boolean isUnifiedNativeAdRequested();

    boolean isImageUrlsOnly();

    nativead.NativeAdRequestOptions getNativeAdRequestOptions();

    formats.NativeAdOptions getNativeAdOptions();

    /**
     * Returns a raw Map, so callers cast keys and values.
     */
    Map getMediationExtras();
}
