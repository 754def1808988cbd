/*
 * Holds a stateless content lambda for animated visibility; each call ignores its scope and int
 * and passes Modifier with 12 through f1_2.f into d_2.c along with the composer.
 */
package app.teltevan.ui.compose

import androidx.camera.core.d_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.f1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

internal object ExpandableCardLambda1 : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer?, i: Int) {
        d_2.c(f1_2.f(Modifier, 12), composer, 6)
    }
}
