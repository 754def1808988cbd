// Stands in for R8's name of androidx.compose.ui.text.TextStyle as TypographyKt builds it: the
// constructor outline (color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, -, -,
// lineHeight, default mask, marker); a set mask bit leaves the TextStyle parameter of that index
// (0 color, 1 fontSize, 2 fontWeight, 3 fontStyle, 5 fontFamily, 7 letterSpacing, 17 lineHeight)
// at its default. Holds the real TextStyle.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asColor
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.l_2
import androidx.compose.ui.text.font.t_2
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.asTextUnit

class b0_2(
    color: Long, fontSize: Long, fontWeight: t_2?, fontStyle: Any?, fontFamily: l_2?,
    letterSpacing: Long, unused1: Any?, unused2: Any?, lineHeight: Long, mask: Int, marker: Int,
) {
    @JvmField val style: TextStyle

    init {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        style = TextStyle(
            color = if (given(0)) color.asColor() else Color.Unspecified,
            fontSize = if (given(1)) fontSize.asTextUnit() else TextUnit.Unspecified,
            fontWeight = if (given(2)) fontWeight?.weight else null,
            fontStyle = if (given(3)) fontStyle as FontStyle? else null,
            fontFamily = if (given(5)) fontFamily?.family else null,
            letterSpacing = if (given(7)) letterSpacing.asTextUnit() else TextUnit.Unspecified,
            lineHeight = if (given(17)) lineHeight.asTextUnit() else TextUnit.Unspecified,
        )
    }
}
