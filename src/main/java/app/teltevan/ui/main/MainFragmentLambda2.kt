/*
 * Composable lambda that draws an outlined share icon, three round nodes joined by two lines,
 * described by screen_recordings_share. The vector is built on the first run and stored in c_2.d,
 * which later runs read instead of rebuilding.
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
import com.bumptech.glide.c_2

internal object MainFragmentLambda2 {

	@JvmField
	val INSTANCE: @Composable () -> Unit = {
		// the vector is built once and cached
		var channel = c_2.d
		if (channel == null) {
			val vector = ImageVector.Builder("Outlined.Share", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
			val n = SolidColor(Color.Black)
			val st = PathBuilder()
			// The outer contour starts at the bottom node (18, 16.08). Its straight segments, such
			// as those to (8.91, 12.7) and (8.04, 9.81), are the edges of the two connectors to
			// the left node at (6, 12).
			st.moveTo(18.0f, 16.08f)
			st.curveToRelative(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f)
			st.lineTo(8.91f, 12.7f)
			st.curveToRelative(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f)
			st.reflectiveCurveToRelative(-0.04f, -0.47f, -0.09f, -0.7f)
			st.lineToRelative(7.05f, -4.11f)
			st.curveToRelative(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f)
			st.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
			st.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f)
			st.reflectiveCurveToRelative(-3.0f, 1.34f, -3.0f, 3.0f)
			st.curveToRelative(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f)
			st.lineTo(8.04f, 9.81f)
			st.curveTo(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f)
			st.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
			st.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
			st.curveToRelative(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f)
			st.lineToRelative(7.12f, 4.16f)
			st.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
			st.curveToRelative(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f)
			st.reflectiveCurveToRelative(2.92f, -1.31f, 2.92f, -2.92f)
			st.curveToRelative(0.0f, -1.61f, -1.31f, -2.92f, -2.92f, -2.92f)
			st.close()
			// This is the hole in the top node: a circle of radius 1 centred at (18, 5), traced
			// from (18, 4) to (19, 5), (18, 6), (17, 5) and back.
			st.moveTo(18.0f, 4.0f)
			st.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
			st.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f)
			st.reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f)
			st.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f)
			st.close()
			// The same radius-1 hole for the left node, centred at (6, 12).
			st.moveTo(6.0f, 13.0f)
			st.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
			st.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f)
			st.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f)
			st.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f)
			st.close()
			// The same hole again for the bottom node, centred at (18, 19.02). The outer contour
			// around this node uses radius 2.92 instead of 3.
			st.moveTo(18.0f, 20.02f)
			st.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
			st.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f)
			st.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f)
			st.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f)
			st.close()
			vector.addPath(st.nodes, fill = n)
			channel = vector.build()
			c_2.d = channel
		}
		Icon(
			channel,
			(stringResource(R.string.screen_recordings_share))
		)
	}
}
