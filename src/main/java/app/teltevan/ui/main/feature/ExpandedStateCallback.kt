/*
 * Records a new expanded flag in the isExpanded holder and persists it to preferences under
 * "fake_call_expanded".
 */
package app.teltevan.ui.main.feature

import androidx.compose.runtime.e1_2
import preferences.Preferences

internal class ExpandedStateCallback(
    private val prefs: Preferences,
    private val isExpanded: e1_2<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        isExpanded.setValue(it)
        prefs.putBoolean("fake_call_expanded", it)
    }
}
