// Stands in for R8's name of androidx.compose.material3.ColorScheme in the decompiled composables:
// a handle on the real ColorScheme whose R8-named getters give the packed colour of a role
// (b error, f onSurface, m onSecondaryContainer, n onSurfaceVariant, q outline, r primary,
// v surface, x secondaryContainer; read from what each call site colours).
package androidx.compose.material3

import androidx.compose.ui.graphics.packed

class o0_2(@JvmField val scheme: ColorScheme) {
    fun b(): Long = scheme.error.packed()
    fun f(): Long = scheme.onSurface.packed()
    fun m(): Long = scheme.onSecondaryContainer.packed()
    fun n(): Long = scheme.onSurfaceVariant.packed()
    fun q(): Long = scheme.outline.packed()
    fun r(): Long = scheme.primary.packed()
    fun v(): Long = scheme.surface.packed()
    fun x(): Long = scheme.secondaryContainer.packed()
}
