/*
 * Converts each emission of emergency numbers keyed by country code into a map keyed by country
 * name before passing it downstream. It also updates the view model's shared code-to-name cache
 * and its selected country. Each emit logs one analytics event with the selected code, so every
 * upstream emission yields one event and one downstream emission.
 */
package app.teltevan.ui.main.feature

import android.os.Bundle
import app.teltevan.core.model.EmergencyNumber
import kotlinx.coroutines.flow.FlowCollector

class CountryMapCollector(
    val downstream: FlowCollector<Map<String, EmergencyNumber>>,
    val viewModel: EmergencyNumbersViewModel,
) : FlowCollector<Map<String, EmergencyNumber>> {

    override suspend fun emit(value: Map<String, EmergencyNumber>) {
        val model = viewModel
        // Re-keys the numbers by country name, remembering the name for each country code.
        val byCountry = LinkedHashMap<String, EmergencyNumber>()
        val countryNames = model.countryNames
        for ((key, number) in value) {
            val country = number.country!!
            // Only the first name seen for a code is kept, so later emissions reuse it even if
            // that number's country differs.
            if (!countryNames.containsKey(key)) {
                countryNames[key] = country
            }
            // If two codes share a name, they collapse into one entry, and the entry read later
            // wins.
            byCountry[countryNames[key]!!] = number
        }
        model.selectedCountry.value = countryNames[model.selectedCountryCode]
        val selectedCountryCode = model.selectedCountryCode
        val analytics = model.analytics
        val bundle = Bundle()
        bundle.putString("country_code", selectedCountryCode)
        analytics.client.log(bundle, "emergency_numbers_country_selected")
        downstream.emit(byCountry.toMap())
    }
}
