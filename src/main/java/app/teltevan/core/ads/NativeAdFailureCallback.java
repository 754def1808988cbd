package app.teltevan.core.ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

/**
 * Resumes the waiting native-ad coroutine with an exception when a load fails.
 */
public final class NativeAdFailureCallback extends u8.b_2 {
    public final Continuation continuation;

    public NativeAdFailureCallback(SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onAdFailedToLoad(u8.j_2 loadAdError) {
        boolean retry = i7.a.D(loadAdError);
        // When this check returns true the continuation is not resumed here, so the caller keeps
        // waiting.
        if (retry) return;
        Object failure = kotlin.ResultKt.createFailure(new Exception(loadAdError.b));
        continuation.resumeWith(failure);
    }
}
