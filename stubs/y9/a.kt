// Stands in for the R8-merged helper y9.a, for the members the Compose code calls:
// A(int) and z(double) = TextUnitKt's Int.sp / Double.sp, as the packed TextUnit value.
// (u(), FirebaseDatabase.getInstance(), belongs with the Firebase stand-ins.)
package y9

import androidx.compose.ui.unit.packed
import androidx.compose.ui.unit.sp

object a {
    @JvmStatic fun A(value: Int): Long = value.sp.packed()
    @JvmStatic fun z(value: Double): Long = value.sp.packed()
}
