/*
 * Handles a tap on the quick start chip and logs a different event on each path. On API 33 and
 * later it asks the system to add the SOS quick settings tile; older versions get an info dialog
 * with the quick start strings. The Boolean argument is unused.
 */
package app.teltevan.ui.settings

import android.app.StatusBarManager
import android.content.ComponentName
import android.graphics.drawable.Icon
import android.os.Build
import androidx.core.content.ContextCompat
import app.nedze.R
import app.teltevan.core.service.SosTileService
import app.teltevan.ui.dialog.InfoDialogFragment

internal class AddSosTileChipClickAction(private val fragment: EmergencySharingSettingsFragment) :
    (Boolean) -> Unit {
  override fun invoke(it: Boolean) {
    // StatusBarManager.requestAddTileService exists only from API 33, so the version check must
    // guard it.
    if (Build.VERSION.SDK_INT >= 33) {
      fragment.logEvent("quick_start_popup")
      val statusBarManager =
          fragment.requireContext().getSystemService("statusbar") as StatusBarManager

      val tileWidget = ComponentName(fragment.requireContext(), SosTileService::class.java)

      val label = fragment.requireContext().getString(R.string.main_screen_activate_sos)
      val icon =
          Icon.createWithResource(
              fragment.requireContext(),
              R.drawable.ic_notification_sos,
          )
      // The main executor means the callback's result is delivered on the main thread.
      val executor = ContextCompat.getMainExecutor(fragment.requireContext())

      // Receives the system's result for the tile request.
      val callback = EmergencySharingSettingsFragmentQuickStartTileCallback(fragment)

      statusBarManager.requestAddTileService(tileWidget, label, icon, executor, callback)
    } else {
      fragment.logEvent("quick_start_tip")
      InfoDialogFragment.j(
          fragment.parentFragmentManager,
          R.string.screen_share_settings_quick_start_button,
          R.string.screen_settings_quick_start_button_popup_message,
      )
    }
  }
}
