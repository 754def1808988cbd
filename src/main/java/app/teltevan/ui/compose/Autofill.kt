package app.teltevan.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed

/**
 * Lets the autofill service fill the field this modifier is on: AutofillComposable registers the
 * node and follows its focus; onFill gets the filled value.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Suppress("UNCHECKED_CAST")
fun Modifier.autofill(autofillTypes: List<AutofillType>, onFill: (String) -> Unit): Modifier =
    composed(factory = AutofillComposable(autofillTypes, onFill) as @Composable Modifier.() -> Modifier)
