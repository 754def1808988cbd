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
