// Stands in for R8's name of androidx.compose.ui.graphics.ColorKt as ThemeColors uses it:
// d(argb) = Color(argb), as the packed colour value the decompiled code passes around.
package androidx.compose.ui.graphics

object c0_2 {
    @JvmStatic fun d(color: Long): Long = Color(color).value.toLong()
}

/** a packed colour value of the decompiled code as a Color */
fun Long.asColor(): Color = Color(toULong())

/** a Color as the packed value the decompiled code passes around */
fun Color.packed(): Long = value.toLong()
