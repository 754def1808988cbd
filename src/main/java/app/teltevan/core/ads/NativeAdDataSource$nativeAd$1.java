package app.teltevan.core.ads;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The block of NativeAdDataSource's flow: emits a native ad every minute while collected
 * (NativeAdCollector.collectNativeAds).
 */
final class NativeAdDataSource$nativeAd$1 implements Function2<FlowCollector<Object>, Continuation<? super Unit>, Object> {

    private final NativeAdDataSource dataSource;

    NativeAdDataSource$nativeAd$1(NativeAdDataSource dataSource, Continuation<?> completion) {
        this.dataSource = dataSource;
    }

    @Override
    public Object invoke(FlowCollector<Object> collector, Continuation<? super Unit> continuation) {
        return NativeAdCollectorKt.collectNativeAds(dataSource, collector, continuation);
    }
}
