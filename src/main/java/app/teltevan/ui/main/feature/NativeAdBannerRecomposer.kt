/*
 * Repeats the MainFeatureScreens.nativeAdBanner call with the stored ad and changed or 1, which
 * sets the lowest bit so that 4 becomes 5; $force is ignored.
 */
package app.teltevan.ui.main.feature

import androidx.compose.foundation.text.u_2

internal class NativeAdBannerRecomposer(
    private val nativeAd: j9.e_2,
    private val changed: Int,
) : (androidx.compose.runtime.j_2?, Int) -> Unit {
    override fun invoke(`$composer`: androidx.compose.runtime.j_2?, `$force`: Int) {
        MainFeatureScreens.nativeAdBanner(
            nativeAd,
            `$composer`,
            u_2.R(changed or 1)
        )
    }
}
