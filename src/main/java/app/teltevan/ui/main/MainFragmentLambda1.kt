/*
 * Composable lambda that draws an outlined eye icon, described by the screen_tracking string. The
 * vector is built on the first run and kept in u_2.j, which later runs read back instead of
 * rebuilding.
 */
package app.teltevan.ui.main

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.nedze.R
import com.google.crypto.tink.internal.u_2

internal object MainFragmentLambda1 {

	@JvmField
	val INSTANCE: @Composable () -> Unit = {
		// the vector is built once and cached
		var channel = u_2.j
		if (channel == null) {
			val vector = ImageVector.Builder("Outlined.Visibility", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
			val n = SolidColor(Color.Black)
			val st = PathBuilder()
			// The eye is drawn as two contours: an inner lens from (12, 6) traced clockwise and,
			// after moving up 2, an outer one from (12, 4) traced the other way.
			st.moveTo(12.0f, 6.0f)
			st.curveToRelative(3.79f, 0.0f, 7.17f, 2.13f, 8.82f, 5.5f)
			st.curveTo(19.17f, 14.87f, 15.79f, 17.0f, 12.0f, 17.0f)
			st.reflectiveCurveToRelative(-7.17f, -2.13f, -8.82f, -5.5f)
			st.curveTo(4.83f, 8.13f, 8.21f, 6.0f, 12.0f, 6.0f)
			st.moveToRelative(0.0f, -2.0f)
			st.curveTo(7.0f, 4.0f, 2.73f, 7.11f, 1.0f, 11.5f)
			st.curveTo(2.73f, 15.89f, 7.0f, 19.0f, 12.0f, 19.0f)
			st.reflectiveCurveToRelative(9.27f, -3.11f, 11.0f, -7.5f)
			st.curveTo(21.27f, 7.11f, 17.0f, 4.0f, 12.0f, 4.0f)
			st.close()
			// The pupil ring is centred at (12, 11.5). An inner circle of radius 2.5 is traced
			// clockwise, and an outer one of radius 4.5 from (12, 7) is traced the other way, so
			// the default non-zero fill leaves the inner circle empty.
			st.moveTo(12.0f, 9.0f)
			st.curveToRelative(1.38f, 0.0f, 2.5f, 1.12f, 2.5f, 2.5f)
			st.reflectiveCurveTo(13.38f, 14.0f, 12.0f, 14.0f)
			st.reflectiveCurveToRelative(-2.5f, -1.12f, -2.5f, -2.5f)
			st.reflectiveCurveTo(10.62f, 9.0f, 12.0f, 9.0f)
			st.moveToRelative(0.0f, -2.0f)
			st.curveToRelative(-2.48f, 0.0f, -4.5f, 2.02f, -4.5f, 4.5f)
			st.reflectiveCurveTo(9.52f, 16.0f, 12.0f, 16.0f)
			st.reflectiveCurveToRelative(4.5f, -2.02f, 4.5f, -4.5f)
			st.reflectiveCurveTo(14.48f, 7.0f, 12.0f, 7.0f)
			st.close()
			vector.addPath(st.nodes, fill = n)
			channel = vector.build()
			u_2.j = channel
		}
		Icon(
			channel,
			(stringResource(R.string.screen_tracking))
		)
	}
}
