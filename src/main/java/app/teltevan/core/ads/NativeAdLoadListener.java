package app.teltevan.core.ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

/**
 * Resumes the waiting coroutine with a loaded native ad, but only when the ad has body text.
 */
public final class NativeAdLoadListener implements j9.c_2 {
    public final Continuation continuation;

    public NativeAdLoadListener(SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onNativeAdLoaded(j9.e_2 nativeAd) {
        xh.c_2.a.f(com.google.i18n.phonenumbers.b_2.k("native ad loaded: ", nativeAd.getHeadline()));
        String body = nativeAd.getBody();
        boolean isNullOrEmpty = (body == null || body.length() == 0);
        // An ad with a null or empty body is destroyed and the waiting coroutine is resumed with null.
        if (isNullOrEmpty) {
            xh.c_2.a.f("Don't show empty ad");
            nativeAd.destroy();
            continuation.resumeWith(null);
        } else {
            continuation.resumeWith(nativeAd);
        }
    }
}
