// Stands in for R8's name of androidx.compose.material3.ColorSchemeKt as ThemeKt calls it:
// f = lightColorScheme$default and d = darkColorScheme$default in R8's outlined form. The 25 colour
// arguments are the parameters primary .. onSurfaceVariant (0-18), inverseSurface (20),
// inverseOnSurface (21), error, onError, errorContainer, onErrorContainer (22-25) and outline (26);
// a set mask bit i leaves parameter i at the library's default (surfaceTint, 19, defaults to primary).
package androidx.compose.material3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asColor

object q0_2 {
    @JvmStatic fun f(
        a0: Long, a1: Long, a2: Long, a3: Long, a4: Long, a5: Long, a6: Long, a7: Long, a8: Long, a9: Long,
        a10: Long, a11: Long, a12: Long, a13: Long, a14: Long, a15: Long, a16: Long, a17: Long, a18: Long,
        a20: Long, a21: Long, a22: Long, a23: Long, a24: Long, a25: Long, a26: Long, mask: Int,
    ): o0_2 = o0_2(scheme(lightColorScheme(), mask, longArrayOf(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10,
        a11, a12, a13, a14, a15, a16, a17, a18, 0L, a20, a21, a22, a23, a24, a25, a26)))

    @JvmStatic fun d(
        a0: Long, a1: Long, a2: Long, a3: Long, a4: Long, a5: Long, a6: Long, a7: Long, a8: Long, a9: Long,
        a10: Long, a11: Long, a12: Long, a13: Long, a14: Long, a15: Long, a16: Long, a17: Long, a18: Long,
        a20: Long, a21: Long, a22: Long, a23: Long, a24: Long, a25: Long, a26: Long, mask: Int,
    ): o0_2 = o0_2(scheme(darkColorScheme(), mask, longArrayOf(a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10,
        a11, a12, a13, a14, a15, a16, a17, a18, 0L, a20, a21, a22, a23, a24, a25, a26)))

    /** the given colours over the defaults of [base]; parameter 19 (surfaceTint) defaults to primary */
    private fun scheme(base: ColorScheme, mask: Int, v: LongArray): ColorScheme {
        fun c(i: Int, default: Color): Color = if (mask and (1 shl i) != 0) default else v[i].asColor()
        val primary = c(0, base.primary)
        return base.copy(
            primary = primary, onPrimary = c(1, base.onPrimary), primaryContainer = c(2, base.primaryContainer),
            onPrimaryContainer = c(3, base.onPrimaryContainer), inversePrimary = c(4, base.inversePrimary),
            secondary = c(5, base.secondary), onSecondary = c(6, base.onSecondary),
            secondaryContainer = c(7, base.secondaryContainer), onSecondaryContainer = c(8, base.onSecondaryContainer),
            tertiary = c(9, base.tertiary), onTertiary = c(10, base.onTertiary),
            tertiaryContainer = c(11, base.tertiaryContainer), onTertiaryContainer = c(12, base.onTertiaryContainer),
            background = c(13, base.background), onBackground = c(14, base.onBackground),
            surface = c(15, base.surface), onSurface = c(16, base.onSurface),
            surfaceVariant = c(17, base.surfaceVariant), onSurfaceVariant = c(18, base.onSurfaceVariant),
            surfaceTint = c(19, primary), inverseSurface = c(20, base.inverseSurface),
            inverseOnSurface = c(21, base.inverseOnSurface), error = c(22, base.error), onError = c(23, base.onError),
            errorContainer = c(24, base.errorContainer), onErrorContainer = c(25, base.onErrorContainer),
            outline = c(26, base.outline),
        )
    }
}
