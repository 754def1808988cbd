// Stands in for the R8-merged helper androidx.compose.material3.s_2 in the decompiled composables:
// A(composer) = MaterialTheme.colorScheme, n(...) = ButtonKt.Button and h(...) =
// MaterialThemeKt.MaterialTheme, with R8's argument lists (a set default-mask bit leaves that
// parameter at the library's default).
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.a
import androidx.compose.runtime.j_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object s_2 {
    @JvmStatic fun A(composer: Composer?): o0_2 = o0_2(composer!!.compose { MaterialTheme.colorScheme })

    @JvmStatic fun n(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: a, composer: Composer?, changed: Int, default: Int,
    ) {
        fun given(bit: Int) = default and (1 shl bit) == 0
        composer!!.compose {
            Button(
                onClick = onClick,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                enabled = if (given(2)) enabled else true,
                shape = if (given(3) && shape != null) shape else ButtonDefaults.shape,
                colors = if (given(4) && colors != null) colors else ButtonDefaults.buttonColors(),
                elevation = if (given(5)) elevation else ButtonDefaults.buttonElevation(),
                border = if (given(6)) border else null,
                contentPadding = if (given(7) && contentPadding != null) contentPadding else ButtonDefaults.ContentPadding,
                interactionSource = if (given(8)) interactionSource else null,
                content = content.scoped<RowScope>(),
            )
        }
    }

    @JvmStatic fun h(
        colorScheme: o0_2?, shapes: Shapes?, typography: s7_2?, content: (j_2, Int) -> Unit,
        composer: Composer?, changed: Int, default: Int,
    ) {
        composer!!.compose {
            MaterialTheme(
                colorScheme = if (default and 1 == 0 && colorScheme != null) colorScheme.scheme else MaterialTheme.colorScheme,
                shapes = if (default and 2 == 0 && shapes != null) shapes else MaterialTheme.shapes,
                typography = if (default and 4 == 0 && typography != null) typography.typography else MaterialTheme.typography,
            ) { content(p_2.of(currentComposer), 0) }
        }
    }
}
