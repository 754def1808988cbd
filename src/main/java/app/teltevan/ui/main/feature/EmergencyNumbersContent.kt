/*
 * Shows the body of the emergency-numbers card. While the view model's map of countries to numbers
 * is still null, it shows a spinner. Otherwise it shows the country chooser and, when the selected
 * country has an entry, that country's call buttons. Choosing a country goes back through the view
 * model, which drives the next recomposition.
 */
package app.teltevan.ui.main.feature

import analytics.Analytics

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import app.teltevan.core.model.EmergencyNumber

import timber.log.Timber

@Composable
internal fun EmergencyNumbersContent(
    emergencyNumbersViewModel: EmergencyNumbersViewModel,
    analytics: Analytics
) {
    val emergencyNumbers by emergencyNumbersViewModel.emergencyNumbers.collectAsStateWithLifecycle()

    val selectedCountry = emergencyNumbersViewModel.selectedCountryState.value
    Timber.d("EmergencyNumbers countryToNumbers: ${emergencyNumbers?.size}, selectedCountry: $selectedCountry")

    if (emergencyNumbers == null) {
        Loading()
    } else {
        // The chooser lists countries in the map's key order.
        val countries = emergencyNumbers!!.keys.toList()
        // Null when the selected country has no entry; then only the chooser is shown.
        val number: EmergencyNumber? = emergencyNumbers!![selectedCountry]

        val selectCountry = EmergencyNumbersSelectCountry(emergencyNumbersViewModel)

        Column {
            Spacer(modifier = Modifier.height(16.dp))

            CountryChooser(
                countries, selectedCountry, number?.note, selectCountry
            )

            if (number != null) {
                Spacer(modifier = Modifier.height(8.dp))

                // Padded with spaces; NumbersContent builds the same padded string and splits on
                // it to recover single numbers, so both must stay equal.
                val numberSeparator =
                    " ${stringResource(id = app.nedze.R.string.emergency_numbers_number_separator)} "
                Numbers(
                    analytics,
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth(),
                    number.fire?.joinToString(numberSeparator),
                    number.police?.joinToString(numberSeparator),
                    number.ambulance?.joinToString(numberSeparator)
                )
            }
        }
    }
}
