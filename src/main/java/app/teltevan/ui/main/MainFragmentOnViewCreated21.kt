/*
 * Builds a native-ad flow from the view model's MainViewModelLoadNativeAd2 step and wraps it twice
 * with q_2. It then applies o(), flat-maps the result through MainViewModelLoadNativeAdFlatMap,
 * and calls a() with an m_2 handler bound to the model.
 */
package app.teltevan.ui.main

import kotlinx.coroutines.flow.f2_2

internal suspend fun MainFragment.MainFragmentOnViewCreated2() {
    val model = getViewModel()
    xh.c_2.a.l("loadNativeAd")
    // The view model is captured here, so the flow stays tied to this instance.
    val adFlow: f2_2 = androidx.compose.runtime.z_2.p(app.teltevan.ui.main.MainViewModelLoadNativeAd2(model))
    val mappedFlow = androidx.datastore.core.q_2(adFlow, 2)
    com.google.crypto.tink.internal.u_2.Y(com.google.crypto.tink.internal.u_2.o(androidx.datastore.core.q_2(mappedFlow, 3)), app.teltevan.ui.main.MainViewModelLoadNativeAdFlatMap(null, model)).a(androidx.compose.animation.m_2(model, 7))
}
