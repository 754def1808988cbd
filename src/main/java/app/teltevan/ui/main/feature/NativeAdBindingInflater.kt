/*
 * Inflates the native_ad layout into a NativeAdBinding. Each required child is looked up in a
 * fixed order. The first lookup that returns null stops the search and raises a
 * NullPointerException naming that view's resource. The root must be a MaterialCardView, and
 * na_ad_view is only checked for presence here, since NativeAdViewBinder finds it again by id.
 */
package app.teltevan.ui.main.feature

import android.view.LayoutInflater
import android.view.ViewGroup
import app.nedze.R
import app.teltevan.databinding.NativeAdBinding
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

internal object NativeAdBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> NativeAdBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): NativeAdBinding {
        // Inflation never attaches the view itself. The root is added to parent only when
        // attachToParent is true, and in that case parent must be non-null or the !! throws.
        val root = inflater.inflate(R.layout.native_ad, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // Id of the view being looked up, reported when it is missing
        var id = R.id.na_ad_attribution
        val naAdAttribution = i7.a.n(R.id.na_ad_attribution, root) as MaterialTextView?
        if (naAdAttribution != null) {
            id = R.id.na_ad_view
            val naAdView = i7.a.n(R.id.na_ad_view, root) as NativeAdView?
            if (naAdView != null) {
                id = R.id.na_body
                val naBody = i7.a.n(R.id.na_body, root) as MaterialTextView?
                if (naBody != null) {
                    id = R.id.na_btn
                    val naBtn = i7.a.n(R.id.na_btn, root) as MaterialButton?
                    if (naBtn != null) {
                        id = R.id.na_headline
                        val naHeadline =
                            i7.a.n(R.id.na_headline, root) as MaterialTextView?
                        if (naHeadline != null) {
                            // The binding is built only after all five lookups succeed, and the
                            // cast throws if the layout's root is not a MaterialCardView.
                            return NativeAdBinding(root as MaterialCardView, naBody, naBtn, naHeadline)
                        }
                    }
                }
            }
        }
        // For example, if na_btn is missing, id still holds R.id.na_btn here, so the message names
        // that view and not a later one.
        val missingId = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
