package app.teltevan.core.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.SafeContinuation;

import org.junit.Test;

/** The native ad card's rule: an ad without body text is destroyed, never shown, and the load ends. */
public class NativeAdLoadListenerTest {

    static final class Ad extends j9.e_2 {
        final String body;
        boolean destroyed;

        Ad(String body) {
            this.body = body;
        }

        @Override public String getHeadline() { return "headline"; }
        @Override public String getBody() { return body; }
        @Override public String getCallToAction() { return "install"; }
        @Override public void destroy() { destroyed = true; }
    }

    static SafeContinuation<Object> waiting() {
        return new SafeContinuation<>(new Continuation<Object>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object value) { }
        });
    }

    @Test
    public void emptyBodyIsDestroyedAndNotShown() {
        SafeContinuation<Object> continuation = waiting();
        Ad ad = new Ad("");
        new NativeAdLoadListener(continuation).onNativeAdLoaded(ad);
        assertTrue(ad.destroyed);
        assertNull(continuation.getOrThrow());
    }

    @Test
    public void adWithBodyIsShown() {
        SafeContinuation<Object> continuation = waiting();
        Ad ad = new Ad("Body text");
        new NativeAdLoadListener(continuation).onNativeAdLoaded(ad);
        assertFalse(ad.destroyed);
        assertSame(ad, continuation.getOrThrow());
    }
}
