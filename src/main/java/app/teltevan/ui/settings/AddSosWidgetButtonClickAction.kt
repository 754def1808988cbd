/*
 * Asks the launcher to pin the SOS home screen widget after logging an event. If there is no
 * AppWidgetManager, or pinning is unsupported, it shows a long toast and stops.
 */
package app.teltevan.ui.settings

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.Toast
import app.nedze.R
import app.teltevan.ui.widget.SosWidget
import util.ToastUtils

internal class AddSosWidgetButtonClickAction(
    private val fragment: EmergencySharingSettingsFragment
) : (Boolean) -> Unit {
  override fun invoke(it: Boolean) {
    fragment.logEvent("add_widget")
    val context = fragment.requireContext().applicationContext
    val appWidgetManager = context.getSystemService(AppWidgetManager::class.java)
    val isRequestPinAppWidgetSupported =
        appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported
    if (!isRequestPinAppWidgetSupported) {
      ToastUtils.showToast(
          context,
          fragment.getString(
              R.string.screen_share_settings_add_sos_widget_not_supported),
          Toast.LENGTH_LONG,
      )
      return
    }

    // The options bundle carries a RemoteViews preview built from sos_widget for the pin prompt.
    // No success callback is passed, so this code never learns whether the user accepted.
    appWidgetManager?.requestPinAppWidget(
        ComponentName(context, SosWidget::class.java), Bundle().apply {
          putParcelable(
              AppWidgetManager.EXTRA_APPWIDGET_PREVIEW,
              RemoteViews(context.packageName, R.layout.sos_widget))
        }, null)
  }
}
