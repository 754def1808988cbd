/*
 * Records a new expanded flag by updating the MutableState, which triggers recomposition, and then
 * writing the same value to prefs.
 */
package app.teltevan.ui.main.feature

import androidx.compose.runtime.MutableState
import preferences.Preferences

private class EmergencySharingExpandedToggle(
  private val prefs: Preferences,
  private val isExpanded: MutableState<Boolean>
) : (Boolean) -> Unit {
  override fun invoke(expanded: Boolean) {
    isExpanded.value = expanded
    prefs.putBoolean("emergency_sharing_expanded", expanded)
  }
}
