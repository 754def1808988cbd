/*
 * Builds a callback that opens a single-choice dialog over the country list, reports the tapped
 * country and closes the dialog.
 */
package app.teltevan.ui.main.feature

import android.app.Dialog
import android.content.Context
import androidx.compose.runtime.Composable
import com.google.android.material.dialog.MaterialAlertDialogBuilder

@Composable
internal fun CountryChooserOpenAction(
    context: Context,
    countries: List<String>,
    selectedCountry: String,
    onCountrySelected: (String) -> Unit
): () -> Unit {
    fun showDialog() {
        var dialog: Dialog? = null
        val builder = MaterialAlertDialogBuilder(context)
        val countryStrings = countries.toTypedArray()
        // indexOf gives -1 when the selected country is not in the list, and then no item starts
        // checked.
        builder.setSingleChoiceItems(
            countryStrings, countries.indexOf(selectedCountry)
        ) { _, position ->
            onCountrySelected(countries[position])
            dialog?.dismiss()
        }
        dialog = builder.create().apply { show() }
    }

    return { showDialog() }
}
