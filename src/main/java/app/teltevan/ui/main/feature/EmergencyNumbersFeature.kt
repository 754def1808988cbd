/*
 * Shows a collapsible card of emergency phone numbers by country with Jetpack Compose, and opens
 * the phone dialer for a tapped number. showEmergencyNumbers observes the view model's
 * country-to-numbers map. While that map is null, it starts loading once and shows a spinner.
 * Otherwise it offers the sorted country names in a chooser and hands the selected country's fire,
 * police and ambulance lists, each joined with a spaced separator, to showNumbers. showNumbers
 * merges categories whose joined strings are equal and splits a string on that same separator when
 * dialing, so both places must build the separator identically.
 */
package app.teltevan.ui.main.feature

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.nedze.R
import app.teltevan.ui.compose.ExpandableCard
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment
import timber.log.Timber
import v4.AppPrefs

/**
 * The preferences are only passed to ExpandableCard together with a key, and all data and country
 * selection go through the view model.
 */
class EmergencyNumbersFeature(
    private val preferences: AppPrefs,
    private val viewModel: EmergencyNumbersViewModel
) {

    /**
     * Shows the selected country, or a prompt when it is null, as a clickable label that opens a
     * single-choice dialog listing the countries. When note is non-null it also shows an info icon
     * that opens the note in a dialog. If selectedCountry is not in the list, indexOf gives -1 and
     * no item starts checked.
     */
    @Composable
    fun showCountryChooser(
        countries: List<String>,
        selectedCountry: String?,
        note: String?,
        onCountrySelected: (String) -> Unit,
    ) {
        Timber.d("CountryChooser, countries: ${countries.size}, selectedCountry: $selectedCountry, note: $note")

        val context = LocalContext.current
        // Starts at 200.dp until the row is first measured, then caps the label so the icons still
        // fit. For example, a 360dp row gives 360 - 24 - 8 - 20 = 308dp.
        var maxCountryWidth by remember { mutableStateOf(200.dp) }
        val localDensity = LocalDensity.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { newSize ->
                    // leave room for the drop-down icon, the spacer and the info icon
                    maxCountryWidth = localDensity.run { newSize.width.toDp() - 24.dp - 8.dp - 20.dp }
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Row(
                modifier = Modifier.clickable {
                    // Declared before the builder because the item listener must dismiss the
                    // dialog that create() returns later. The listener only runs after show(), by
                    // which time the variable is assigned.
                    lateinit var countriesDialog: Dialog
                    val builder =
                        AlertDialog.Builder(context).setSingleChoiceItems(
                            countries.toTypedArray(),
                            countries.indexOf(selectedCountry)
                        ) { _, which ->
                            countriesDialog.dismiss()
                            // which indexes the same array built from countries, so it maps
                            // straight back to the list.
                            onCountrySelected(countries[which])
                        }
                    countriesDialog = builder.create().also {
                        it.show()
                    }
                },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    modifier = Modifier.widthIn(max = maxCountryWidth),
                    text = selectedCountry ?: stringResource(R.string.emergency_numbers_select_country),
                    color = MaterialTheme.colorScheme.primary
                )
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = stringResource(R.string.emergency_numbers_select_country),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
            // The spacer and icon appear only with a note, so rows without one have no trailing
            // gap.
            if (note != null) {
                Spacer(modifier = Modifier.width(8.dp))
                val infoIcon = Icons.Outlined.Info
                Icon(
                    imageVector = infoIcon,
                    contentDescription = "info",
                    modifier = Modifier
                        .size(20.dp)
                        .clickable {
                            val dialog = AlertDialog.Builder(context)
                                .setMessage(note)
                                .setPositiveButton(R.string.button_ok, OkListener())
                                .create()
                            dialog.show()
                            // This must come after show(), because the message TextView is found
                            // only once the dialog's views exist. LinkMovementMethod makes links
                            // in the note tappable. The !! throws if the view is not found.
                            dialog.findViewById<TextView>(android.R.id.message)!!.movementMethod =
                                LinkMovementMethod.getInstance()
                        },
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    }

    /**
     * Centred spinner with a loading label, shown while the country map has not arrived.
     */
    @Composable
    private fun showLoading() {
        Timber.d("Loading")

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(48.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(
                Modifier.size(24.dp),
                color = MaterialTheme.colorScheme.primary,
                strokeWidth = 2.dp
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = stringResource(R.string.loading),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 18.sp,
            )
        }
    }

    /**
     * Makes one dial button per non-null category, labelled with the category name and its joined
     * number string. Categories with identical strings share a single button.
     */
    @Composable
    private fun showNumbers(
        modifier: Modifier,
        fireNumbers: String?,
        policeNumbers: String?,
        ambulanceNumbers: String?
    ) {
        Timber.d("Numbers, fireNumbers: $fireNumbers, policeNumbers: $policeNumbers, ambulanceNumbers: $ambulanceNumbers")

        val context = LocalContext.current
        FlowRow(
            modifier,
            mainAxisAlignment = MainAxisAlignment.End,
            crossAxisAlignment = FlowCrossAxisAlignment.End
        ) {
            // Worked example: fire, police and ambulance all "112" collapse into one entry with an
            // empty key. Fire "101", police "101" and ambulance "103" give "Ambulance" then "Fire,
            // police", because buildMap keeps insertion order and the merged key is added after
            // the single ones. Only one pair is ever merged, and each branch needs a non-null
            // value so that missing categories never match.
            val numbers = buildMap {
                val fire = stringResource(R.string.emergency_numbers_fire)
                val police = stringResource(R.string.emergency_numbers_police)
                val ambulance = stringResource(R.string.emergency_numbers_ambulance)
                fireNumbers?.let { put(fire, it) }
                policeNumbers?.let { put(police, it) }
                ambulanceNumbers?.let { put(ambulance, it) }
                if (policeNumbers != null && fireNumbers == policeNumbers && policeNumbers == ambulanceNumbers) {
                    put("", policeNumbers)
                    remove(fire)
                    remove(police)
                    remove(ambulance)
                } else if (fireNumbers != null && fireNumbers == policeNumbers) {
                    put("$fire, ${police.lowercase()}", fireNumbers)
                    remove(fire)
                    remove(police)
                } else if (fireNumbers != null && fireNumbers == ambulanceNumbers) {
                    put("$fire, ${ambulance.lowercase()}", fireNumbers)
                    remove(fire)
                    remove(ambulance)
                } else if (policeNumbers != null && policeNumbers == ambulanceNumbers) {
                    put("$police, ${ambulance.lowercase()}", policeNumbers)
                    remove(police)
                    remove(ambulance)
                }
            }
            // A single remembered index is shared by every button in this row. It survives
            // recomposition, so each tap continues from where the previous tap of any button left
            // off.
            var numberSelected by remember { mutableStateOf(0) }
            // Must match the separator that showEmergencyNumbers joins with, spaces included, or
            // split would return the whole string as one number.
            val numberSeparator = stringResource(R.string.emergency_numbers_number_separator).let { " $it " }
            numbers.forEach { eventEntry ->
                TextButton(onClick = {
                    // each click dials the next number of the entry, wrapping around at the end
                    val numbers = eventEntry.value.split(numberSeparator)
                    val number = if (numberSelected in (0..numbers.lastIndex)) {
                        // Example: "112 or 911" dials 112 on the first tap and 911 on the second.
                        // On the third tap the index 2 is out of 0..1, so it resets and dials 112
                        // again.
                        numbers[numberSelected++]
                    } else {
                        // Also covers an index left too large by a button with more numbers.
                        numberSelected = 0
                        numbers[numberSelected++]
                    }
                    Timber.v(number)
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in,
                        // without placing the call.
                        data = Uri.parse("tel:$number")
                    }
                    try {
                        // If startActivity throws, for example when no activity handles the
                        // intent, the exception is only logged and the tap does nothing.
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        Timber.d(e)
                    }
                }) {
                    // For the merged all-three entry the key is empty, so the label starts with a
                    // space before the number.
                    Text(text = "${eventEntry.key} ${eventEntry.value}")
                    Spacer(modifier = Modifier.width(8.dp))
                    Icon(
                        imageVector = Icons.Filled.Call,
                        contentDescription = "call",
                        modifier = Modifier.size(20.dp)
                    )
                }
            }
        }
    }

    /**
     * Entry point for the card. The string key is handed to ExpandableCard along with preferences.
     */
    @Composable
    fun showEmergencyNumbers() {
        ExpandableCard(preferences, stringResource(R.string.main_screen_emergency_numbers), "emergency_numbers_expanded") {
            val countryToNumbers by viewModel.numbers.observeAsState()
            // Read directly from .value rather than through observeAsState.
            val selectedCountry = viewModel.selectedCountry.value
            Timber.d("EmergencyNumbers countryToNumbers: ${countryToNumbers?.size}, selectedCountry: $selectedCountry")
            // A null map means the numbers have not been loaded yet, so the loading branch below
            // runs instead.
            countryToNumbers?.let { countryByCode ->
                val numbers = countryByCode[selectedCountry]
                // Keys are the country names shown in the chooser and passed back to
                // selectCountry, sorted alphabetically.
                val countries: List<String> = countryByCode.keys.sorted()
                Column {
                    Spacer(modifier = Modifier.height(16.dp))
                    showCountryChooser(countries, selectedCountry, numbers?.note) { country ->
                        viewModel.selectCountry(country)
                    }
                    // With no country selected, or none matching, only the chooser is shown.
                    if (numbers != null) {
                        Spacer(modifier = Modifier.height(8.dp))
                        // Built the same way as in showNumbers, so that split there recovers the
                        // individual numbers.
                        val numberSeparator = stringResource(R.string.emergency_numbers_number_separator).let { " $it " }
                        showNumbers(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .fillMaxWidth(),
                            numbers.fire?.joinToString(numberSeparator),
                            numbers.police?.joinToString(numberSeparator),
                            numbers.ambulance?.joinToString(numberSeparator)
                        )
                    }
                }
            } ?: run {
                // Keyed on Unit, so loadNumbers runs once while this branch stays composed and not
                // again on recomposition. It runs again only if the branch leaves composition and
                // comes back.
                LaunchedEffect(Unit) {
                    viewModel.loadNumbers()
                }
                showLoading()
            }
        }
    }
}
