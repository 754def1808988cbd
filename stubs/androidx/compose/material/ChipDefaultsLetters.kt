// Stands in for R8's names of androidx.compose.material.ChipDefaults' values as Kotlin code reads
// them: b = OutlinedBorderSize (the chip's border width).
@file:OptIn(ExperimentalMaterialApi::class)
package androidx.compose.material

import androidx.compose.ui.unit.Dp

val ChipDefaults.b: Dp get() = ChipDefaults.OutlinedBorderSize
