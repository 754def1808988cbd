package app.teltevan.core.ads

import android.content.Context

/**
 * The native-ad callback of NativeAdViewModel.loadAd: the loaded ad replaces the one shown (which
 * is destroyed) and the next reload is scheduled, as after a failed load.
 */
class NativeAdLoadedListener(
    private val viewModel: NativeAdViewModel,
    private val context: Context,
) : j9.c_2 {
    override fun onNativeAdLoaded(nativeAd: j9.e_2) {
        if (viewModel.cleared) {
            nativeAd.destroy()
            return
        }
        viewModel.nativeAd.value?.destroy()
        viewModel.nativeAd.value = nativeAd
        viewModel.updateAd(context)
    }
}
