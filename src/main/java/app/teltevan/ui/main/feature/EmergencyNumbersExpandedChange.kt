/*
 * Builds the toggle callback that updates the card's state and then saves the same value under the
 * key that EmergencyNumbers reads.
 */
package app.teltevan.ui.main.feature

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import preferences.Prefs

@Composable
internal fun EmergencyNumbersExpandedChange(
    prefs: Prefs,
    isExpandedDelegate: MutableState<Boolean>,
): (Boolean) -> Unit {
    return { expanded ->
        isExpandedDelegate.value = expanded
        prefs.putBoolean("emergency_numbers_expanded", expanded)
    }
}
