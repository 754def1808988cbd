package app.teltevan.core.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbsk;
import com.google.android.gms.internal.ads.zzcat;

import j9.g_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;

/**
 * Exposes one shared native-ad flow; the loading block runs inside the flow builder, not in the
 * constructor.
 */
public final class NativeAdDataSource {
    public final Context context;
    public final SharedFlow nativeAdStream;

    public NativeAdDataSource(Context context) {
        this.context = context;
        NativeAdDataSource$nativeAd$1 block = new NativeAdDataSource$nativeAd$1(this, null);
        // The flow is shared in a long-lived scope and stays active for 100 ms after the last
        // collector leaves, so quick resubscribes reuse the same ad.
        this.nativeAdStream = FlowKt.shareIn(FlowKt.flow(block), GlobalScope.INSTANCE, SharingStarted.Companion.WhileSubscribed(100L, Long.MAX_VALUE), 0);
    }

    /**
     * Suspends until one of the two callbacks resumes the SafeContinuation with an ad or an error.
     */
    public static Object loadNativeAd(NativeAdDataSource dataSource, Continuation continuation) {
        SafeContinuation safeContinuation = new SafeContinuation(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation));
        xh.c_2.a.f("load native ad");
        u8.d_2 adLoaderBuilder = new u8.d_2(dataSource.context, "ca-app-pub-0000000000000000/0000000000");
        NativeAdLoadListener nativeAdLoadListener = new NativeAdLoadListener(safeContinuation);
        try {
            // A RemoteException while registering the listener is only logged, so the load still
            // goes ahead without it.
            adLoaderBuilder.b.zzk(new zzbsk(nativeAdLoadListener));
        } catch (RemoteException e) {
            zzcat.zzk("Failed to add google native ad listener", e);
        }
        // Both listeners share one SafeContinuation; only the first resume counts, and a second
        // resume throws.
        NativeAdFailureCallback nativeAdFailureCallback = new NativeAdFailureCallback(safeContinuation);
        adLoaderBuilder.b(nativeAdFailureCallback);
        j9.f_2 builder = new j9.f_2();
        adLoaderBuilder.c(new g_2(builder));
        u8.e_2 adLoader = adLoaderBuilder.a();
        adLoader.a(new u8.f_2());
        // Returns the ad right away if a callback has already resumed; otherwise this returns the
        // suspended marker.
        Object result = safeContinuation.getOrThrow();
        return result;
    }
}
