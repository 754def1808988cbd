/*
 * Turns the fire, police and ambulance number strings into one text button per caption, merging
 * services whose numbers match into a single button. Each button gets its own dial callback. All
 * callbacks share one remembered counter that decides which number is dialled next.
 */
package app.teltevan.ui.main.feature

import analytics.Analytics

import android.content.Context

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import java.util.Locale

@Composable
internal fun NumbersContent(
    fireNumbers: String?,
    policeNumbers: String?,
    ambulanceNumbers: String?,
    context: Context,
    analytics: Analytics,
) {
    // Insertion order keeps the buttons in fire, police, ambulance order, and any merged entry is
    // added last.
    val numbers = LinkedHashMap<String, String>()

    val fireCaption = stringResource(id = app.nedze.R.string.emergency_numbers_fire)
    val policeCaption = stringResource(id = app.nedze.R.string.emergency_numbers_police)
    val ambulanceCaption = stringResource(id = app.nedze.R.string.emergency_numbers_ambulance)

    if (fireNumbers != null) numbers[fireCaption] = fireNumbers
    if (policeNumbers != null) numbers[policeCaption] = policeNumbers
    if (ambulanceNumbers != null) numbers[ambulanceCaption] = ambulanceNumbers

    // Services sharing the same numbers are shown as one button
    if (policeNumbers != null && fireNumbers == policeNumbers && policeNumbers == ambulanceNumbers)
    {
        // All three equal: a single button with an empty caption.
        numbers[""] = policeNumbers
        numbers.remove(fireCaption)
        numbers.remove(policeCaption)
        numbers.remove(ambulanceCaption)
    }
    else if (fireNumbers != null && fireNumbers == policeNumbers)
    {
        // Only one pair can merge because of the else-if chain. For example, with captions Fire
        // and Police, fire and police both 112 and ambulance 103, the keys become the ambulance
        // caption and then "Fire, police".
        numbers["${fireCaption}, ${policeCaption.lowercase(Locale.ROOT)}"] = fireNumbers
        numbers.remove(fireCaption)
        numbers.remove(policeCaption)
    }
    else if (fireNumbers != null && fireNumbers == ambulanceNumbers)
    {
        numbers["${fireCaption}, ${ambulanceCaption.lowercase(Locale.ROOT)}"] = fireNumbers
        numbers.remove(fireCaption)
        numbers.remove(ambulanceCaption)
    }
    else if (policeNumbers != null && policeNumbers == ambulanceNumbers)
    {
        numbers["${policeCaption}, ${ambulanceCaption.lowercase(Locale.ROOT)}"] = policeNumbers
        numbers.remove(policeCaption)
        numbers.remove(ambulanceCaption)
    }

    val numberSelectedDelegate = remember { mutableIntStateOf(0) }
    // Must equal the separator EmergencyNumbersContent joined the numbers with, or the split in
    // NumberCallAction will not find them.
    val numberSeparator = " ${stringResource(id = app.nedze.R.string.emergency_numbers_number_separator)} "

    for ((description, phones) in numbers) {
        val phoneCall = NumberCallAction(phones, numberSeparator, description, context, analytics, numberSelectedDelegate)

        TextButton(
            onClick = phoneCall
        ) {
            NumberCallButtonContent(description, phones)
        }
    }
}
