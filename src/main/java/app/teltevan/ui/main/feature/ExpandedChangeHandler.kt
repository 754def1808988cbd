/*
 * Sets the expanded state and stores the same value in prefs under anti_theft_expanded, keeping
 * the two in step.
 */
package app.teltevan.ui.main.feature

import androidx.compose.runtime.MutableState

import app.teltevan.core.analytics.Preferences

private class ExpandedChangeHandler(
    private val prefs: Preferences,
    private val isExpanded: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        isExpanded.value = value
        prefs.putBoolean("anti_theft_expanded", value)
    }
}
