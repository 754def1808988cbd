package ads.adapter;

import adsapi.AdError;

/**
 * Listens to ad failures.
 */
public interface AdFailureCallback {
    /**
     * Called with the error that explains why the ad failed.
     */
    void onFailure(AdError error);
}
