/*
 * Shows a native ad inside Compose. The view model is asked to load an ad, and its nativeAd state
 * is read. Once that state holds an ad, a view-binding layout is inflated, its headline, body and
 * button views are registered with the NativeAdView, their text is filled, and the ad is handed to
 * the view. Nothing is drawn while nativeAd is null.
 */
package app.teltevan.ui.main.feature

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import app.nedze.R
import app.teltevan.core.ads.NativeAdViewModel
import app.teltevan.databinding.NativeAdBinding
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.Locale

class NativeAd(
    val viewModel: NativeAdViewModel)
{
    @Composable
    fun NativeAdBanner() {
        val context = LocalContext.current
        // The load reruns only when loadKey() returns a new value, not on every recomposition.
        LaunchedEffect(viewModel.loadKey()) {
            viewModel.loadAd(context)
        }
        viewModel.nativeAd.value?.let { nativeAd ->
            Column(modifier = Modifier)
            {
                Spacer(modifier = Modifier.height(16.dp))
                yh.a.a.k("NativeAdBanner")
                AndroidViewBinding(NativeAdBinding::inflate) {
                    // The !! throws if the inflated layout has no na_ad_view.
                    val naAdView = root.findViewById<NativeAdView>(R.id.na_ad_view)!!
                    naAdView.apply {
                        headlineView = naHeadline
                        bodyView = naBody
                        callToActionView = naBtn
                    }
                    // A null headline, body or call to action leaves that view's text from the
                    // layout unchanged.
                    nativeAd.headline?.let {
                        naHeadline.text = it
                    }
                    nativeAd.body?.let {
                        naBody.text = it
                    }
                    nativeAd.callToAction?.let {
                        // Keeps only the first letter in upper case, so "SHOP NOW" becomes "Shop
                        // now".
                        naBtn.text = it.lowercase(Locale.ROOT).replaceFirstChar {
                            ch -> if (ch.isLowerCase()) ch.titlecase(Locale.ROOT) else ch.toString()
                        }
                    }
                    naAdView.setNativeAd(nativeAd)
                }
            }
        }
    }
}
