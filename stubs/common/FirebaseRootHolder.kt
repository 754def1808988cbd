// Stands in for the helper the recovery tool named common.FirebaseRootHolder; the member called
// from it, sp, is Compose's Int.sp.
package common

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object FirebaseRootHolder {
    @JvmStatic fun sp(value: Int): TextUnit = value.sp
}
