/*
 * Loads emergency numbers and keeps track of which country's numbers to show. It maps region codes
 * to display names, rekeys the loaded numbers by those names, and publishes them through numbers.
 * The chosen code is held in selectedCountryCode and in AppPrefs, and its name is held in
 * selectedCountry. The names map is filled when data arrives, so selectCountry can only match
 * names that exist after a load.
 */
package app.teltevan.ui.main.feature

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.teltevan.core.analytics.Analytics
import app.teltevan.core.database.EmergencyNumbersLiveData
import app.teltevan.core.model.EmergencyNumber
import app.teltevan.core.model.EmergencyNumbers
import app.teltevan.core.database.EmergencyNumbersDataSource
import com.google.i18n.phonenumbers.PhoneNumberUtil
import v4.AppPrefs
import java.util.Locale

class EmergencyNumbersViewModel(
    private val repository: EmergencyNumbersDataSource,
    private val analytics: Analytics,
    private val prefs: AppPrefs,
) : ViewModel() {

    /**
     * The map starts with each region code PhoneNumberUtil supports, named in the device language.
     * It is mutable so that codes found in the loaded data can be added.
     */
    private val countryNames = PhoneNumberUtil.getInstance().supportedRegions
        .associateWith { countryCode ->
            Locale(Locale.getDefault().language, countryCode).displayCountry
        }.toMutableMap()

    /**
     * The saved choice comes first. If there is none, the device locale's country is used.
     */
    private var selectedCountryCode: String = prefs.emergencyNumbersCountryCode
        ?: Locale.getDefault().country

    private val mutableNumbers = MutableLiveData<Map<String, EmergencyNumber>>()
    val numbers: LiveData<Map<String, EmergencyNumber>> = mutableNumbers

    val selectedCountry = mutableStateOf<String?>(null)

    private val liveNumbers = EmergencyNumbersLiveData()
    private var observer: Observer<EmergencyNumbers>? = null

    fun loadNumbers() {
        // observeForever has no owner: a new load replaces the earlier observer, and onCleared removes it.
        observer?.let(liveNumbers::removeObserver)
        liveNumbers.observeForever(Observer<EmergencyNumbers> { resource ->
            val data = resource.data
            if (data != null) {
                val numbers: MutableMap<String, EmergencyNumber> = mutableMapOf()
                for ((key, emergencyNumber) in data) {
                    // The !! throws if any entry arrives without a country name.
                    val name = emergencyNumber.country!!

                    // Update map
                    if (!countryNames.containsKey(key)) {
                        countryNames[key] = name
                    }
                    // Keys are display names, not codes. If two codes have the same name they
                    // collapse into one entry, and the later one wins.
                    numbers[countryNames[key]!!] = emergencyNumber
                }
                // The value stays null if the selected code has no name. The analytics event fires
                // on every data delivery, not only when the user picks a country.
                selectedCountry.value = countryNames[selectedCountryCode]
                analytics.emergencyNumbersCountrySelected(selectedCountryCode)
                mutableNumbers.value = numbers
            }
        }.also { observer = it })
    }

    override fun onCleared() {
        observer?.let(liveNumbers::removeObserver)
    }

    /**
     * A country picked by its name: its code is saved as the user's choice and the card shows its
     * numbers.
     */
    fun selectCountry(country: String) {
        // This is a reverse lookup by display name that takes the first entry found. An unknown
        // name returns without changing the selection, prefs or analytics.
        val code = countryNames.entries.firstOrNull { it.value == country }?.key ?: return
        selectedCountryCode = code
        prefs.emergencyNumbersCountryCode = code
        selectedCountry.value = country
        analytics.emergencyNumbersCountrySelected(code)
    }
}
