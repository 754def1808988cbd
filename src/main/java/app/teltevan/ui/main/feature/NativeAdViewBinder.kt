/*
 * Fills an inflated native ad layout from nativeAd. The headline, body and button are registered
 * as the ad view's asset views, and their texts are replaced wherever the ad supplies them.
 * setNativeAd is called last, after every asset view and text is in place. Any field the ad leaves
 * null keeps the text the layout already had.
 */
package app.teltevan.ui.main.feature

import app.nedze.R
import app.teltevan.databinding.NativeAdBinding
import com.google.android.gms.ads.nativead.NativeAdView
import java.util.Locale

internal class NativeAdViewBinder(
    private val nativeAd: j9.e_2,
) : (NativeAdBinding) -> Unit {
    override fun invoke(`$this$withBinding`: NativeAdBinding) {
        // The !! throws if na_ad_view is absent from the bound root.
        val nativeAdView = `$this$withBinding`.root.findViewById<NativeAdView>(R.id.na_ad_view)!!
        val headline = `$this$withBinding`.naHeadline
        nativeAdView.setHeadlineView(headline)
        val body = `$this$withBinding`.naBody
        nativeAdView.setBodyView(body)
        val btn = `$this$withBinding`.naBtn
        nativeAdView.setCallToActionView(btn)
        nativeAd.headline?.let { headline.text = it }
        nativeAd.body?.let { body.text = it }
        val btnText = nativeAd.callToAction
        // Lower-case the call to action and capitalize its first letter
        val capitalizedBtnText = btnText?.let {
            val locale = Locale.ROOT
            // For example, "INSTALL NOW" becomes "install now" and then "Install now". An empty
            // string stays empty, and a null call to action leaves the button text unchanged.
            // Locale.ROOT keeps the result independent of the device language.
            val lowercase = it.lowercase(locale)
            if (lowercase.isNotEmpty()) {
                StringBuilder().append(
                    if (lowercase[0].isLowerCase()) lowercase[0].titlecase(locale) else lowercase[0].toString()
                )
                    .append(lowercase.substring(1))
                    .toString()
            } else {
                lowercase
            }
        }
        if (capitalizedBtnText != null) {
            btn.setText(capitalizedBtnText)
        }
        nativeAdView.setNativeAd(nativeAd)
    }
}
