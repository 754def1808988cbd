/*
 * Acts as a click handler for two unrelated dialogs, choosing its behaviour from kind and casting
 * its three untyped fields to match. For kind 0 the fields are a dialog holder, a callback and the
 * option list; for any other kind they are a context, an analytics client and a launcher. A
 * mismatched combination fails with a ClassCastException only when the user clicks.
 */
package app.teltevan.ui.main.feature

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import app.teltevan.core.analytics.AnalyticsScreen
import dialogs.PasswordDialog
import kotlin.jvm.internal.Ref
import tracking.Analytics

class DialogClickListener(
    val owner: Any,
    val kind: Int,
    val handler: Any,
    val payload: Any,
) : DialogInterface.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialogInterface: DialogInterface?, n: Int) {
        when (kind) {
            // A country was picked from the list.
            0 -> {
                val ref = owner as Ref.ObjectRef<PasswordDialog?>
                val onCountrySelected = handler as (Any?) -> Unit
                val list = payload as List<*>
                val element = ref.element
                if (element != null) {
                    element.dismiss()
                }
                // The clicked position n indexes the list directly, so the list must be in the
                // same order as the dialog's items.
                onCountrySelected(list[n])
            }
            // The user agreed to grant the overlay permission.
            else -> {
                val context = owner as Context
                val analytics = handler as Analytics
                val turnOnOverlay = payload as ActivityResultLauncher<Intent>
                val intent = Intent(
                    "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                    Uri.parse("package:${context.getPackageName()}")
                )
                // The event is logged before the settings screen is launched, even if the launch
                // later fails.
                analytics.logEvent(AnalyticsScreen.HOME, "permission_overlay_result_")
                turnOnOverlay.launch(intent)
            }
        }
    }
}
