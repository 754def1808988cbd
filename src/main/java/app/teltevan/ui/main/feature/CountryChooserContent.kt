/*
 * Draws a full-width, padded row showing the chosen country and, when a note is given, an info
 * icon. Tapping the row opens a single-choice country dialog, and tapping the icon opens the note
 * dialog; the action helpers build both dialogs. After each layout pass the width helper writes a
 * maximum width for the country text into remembered state, and the text reads it back.
 */
package app.teltevan.ui.main.feature

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
internal fun CountryChooser(
    countries: List<String>,
    selectedCountry: String,
    note: String?,
    onCountrySelected: (String) -> Unit
) {
    val context = LocalContext.current
    val openDialog = CountryChooserOpenAction(context, countries, selectedCountry, onCountrySelected)
    // The fallback only lets the action be built; the icon that calls it is drawn only when note
    // is non-null.
    val openNote = CountryChooserNoteAction(context, note ?: "")

    val density = LocalDensity.current
    // Starts unspecified, so the text has no upper width bound until the first layout has been
    // reported.
    val maxCountryWidthState = remember { mutableStateOf(Dp.Unspecified) }

    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable { openDialog() }
        .padding(12.dp)
        .onGloballyPositioned(CountryChooserWidthLambda(density, maxCountryWidthState))) {
        Text(
            text = selectedCountry,
            modifier = Modifier
                .weight(1f)
                .widthIn(max = maxCountryWidthState.value)
        )

        Spacer(modifier = Modifier.width(8.dp))

        if (note != null) {
            Icon(
                imageVector = Icons.Default.Info,
                contentDescription = null,
                Modifier
                    .clickable { openNote() }
                    .width(20.dp)
            )
        }
    }
}
