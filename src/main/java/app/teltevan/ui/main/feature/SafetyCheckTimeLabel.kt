/*
 * Builds the label of the check-in time button. With no check-in set it shows a prompt to pick a
 * time; otherwise it shows the set time, formatted with DateUtils, inside a "check at" string.
 */
package app.teltevan.ui.main.feature

import android.content.Context
import android.text.format.DateUtils
import androidx.camera.core.d_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.b7_2
import androidx.compose.runtime.Composer
import app.nedze.R

internal class SafetyCheckTimeLabel(
    private val checkInTime: Long?,
    private val context: Context,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, n: Int) {
        // The whole label is skipped when the change flags show nothing relevant changed and the
        // composer allows skipping.
        if ((n and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val string: String
        if (checkInTime == null) {
            composer.startReplaceableGroup(1657302260)
            string = d_2.X(R.string.main_screen_safety_check_select_check_time, composer)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(1657302381)
            // The format arguments go in as a one-element array holding the formatted time.
            val objArr2: Array<Any?> = arrayOfNulls<Any>(1)
            objArr2[0] = DateUtils.formatDateTime(context, checkInTime, 1)
            string = d_2.Y(R.string.main_screen_safety_check_check_at, objArr2, composer)
            composer.endReplaceableGroup()
        }
        b7_2.b(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
    }
}
