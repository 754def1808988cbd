/*
 * Builds the chooser callback that passes each chosen country straight to the view model's
 * selectCountry.
 */
package app.teltevan.ui.main.feature

import androidx.compose.runtime.Composable

@Composable
internal fun EmergencyNumbersSelectCountry(emergencyNumbersViewModel: EmergencyNumbersViewModel): (String) -> Unit {
    return { country ->
        emergencyNumbersViewModel.selectCountry(country)
    }
}
