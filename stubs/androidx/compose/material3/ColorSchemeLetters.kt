// Stands in for R8's names of androidx.compose.material3.ColorScheme's getters where Kotlin code
// reads them from the real ColorScheme (MaterialTheme.colorScheme.q()): the same roles as o0_2's
// members (a background (a text field's indicator in the sheet's own colour: no underline), b error, f onSurface, m onSecondaryContainer, n onSurfaceVariant, q outline, r primary,
// v surface, x secondaryContainer).
package androidx.compose.material3

import androidx.compose.ui.graphics.Color

fun ColorScheme.a(): Color = background
fun ColorScheme.b(): Color = error
fun ColorScheme.f(): Color = onSurface
fun ColorScheme.m(): Color = onSecondaryContainer
fun ColorScheme.n(): Color = onSurfaceVariant
fun ColorScheme.q(): Color = outline
fun ColorScheme.r(): Color = primary
fun ColorScheme.v(): Color = surface
fun ColorScheme.x(): Color = secondaryContainer
