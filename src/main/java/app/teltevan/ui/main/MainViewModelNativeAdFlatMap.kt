package app.teltevan.ui.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

private suspend fun MainViewModel.nativeAdFlatMap(collector: FlowCollector<Any?>, subscribed: Boolean) {
    collector.emitAll(
        when (subscribed) {
            // Subscribers get no native ads: the current ad is cleared and nothing more is
            // emitted.
            true -> {
                uiState = uiState.copy(
                    nativeAd = null,
                )
                emptyFlow()
            }

            else -> nativeAdDataSource.nativeAdStream
        }
    )
}

/**
 * The flatMapLatest step of the main screen's native-ad flow: for each subscription flag (null
 * while there is no user session, which counts as free) it switches to no ads or to the ad stream.
 */
class MainViewModelLoadNativeAdFlatMap(
    completion: kotlin.coroutines.Continuation<*>?,
    private val model: MainViewModel,
) : suspend (FlowCollector<Any?>, Boolean?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, subscribed: Boolean?) {
        model.nativeAdFlatMap(collector, subscribed == true)
    }
}
