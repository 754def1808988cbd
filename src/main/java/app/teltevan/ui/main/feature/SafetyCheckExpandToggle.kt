/*
 * Applies a new expanded flag to the Compose state first, which triggers recomposition, and then
 * saves it under the safety_check_expanded key.
 */
package app.teltevan.ui.main.feature

import androidx.compose.runtime.MutableState
import prefs.Preferences

internal class SafetyCheckExpandToggle(
    private val prefs: Preferences,
    private val isExpanded: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        isExpanded.value = value
        prefs.putBoolean("safety_check_expanded", value)
    }
}
