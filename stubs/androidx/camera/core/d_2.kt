// Stands in for the R8-merged helper androidx.camera.core.d_2, for the members the Compose code
// calls: X(id, composer) = stringResource(id), Y(id, args, composer) = stringResource(id, *args),
// c(modifier, composer, changed) = Spacer(modifier), r(context) = the dynamic tonal palette.
// (Its CameraX members b0 and d belong with the library internals that call them.)
package androidx.camera.core

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.j7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

object d_2 {
    @JvmStatic fun X(id: Int, composer: Composer?): String = composer!!.compose { stringResource(id) }
    @JvmStatic fun Y(id: Int, args: Array<out Any?>, composer: Composer?): String =
        composer!!.compose { stringResource(id, *args.map { it ?: "null" }.toTypedArray()) }
    @JvmStatic fun c(modifier: Modifier, composer: Composer?, changed: Int) { composer!!.compose { Spacer(modifier) } }
    @JvmStatic fun r(context: Context): j7_2 = j7_2(context)
}
