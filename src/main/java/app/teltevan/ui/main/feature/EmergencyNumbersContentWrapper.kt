/*
 * Wraps the emergency numbers in an expandable card whose open state starts from a stored
 * preference and is written back on each toggle.
 */
package app.teltevan.ui.main.feature

import analytics.Analytics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import preferences.Prefs

@Composable
internal fun EmergencyNumbers(
    prefs: Prefs,
    analytics: Analytics,
    emergencyNumbersViewModel: EmergencyNumbersViewModel
) {
    // The preference is read only when this state is first remembered and defaults to expanded;
    // later changes update both the state and the preference.
    val isExpandedDelegate = remember { mutableStateOf(prefs.getBoolean("emergency_numbers_expanded", true)) }
    val isExpanded = isExpandedDelegate.value

    val onExpandedChange = EmergencyNumbersExpandedChange(prefs, isExpandedDelegate)

    ExpandableCard(
        title = stringResource(id = app.nedze.R.string.home_card_emergency_numbers),
        isExpanded = isExpanded,
        onExpandedChange = onExpandedChange
    ) {
        EmergencyNumbersContent(emergencyNumbersViewModel, analytics)
    }
}
