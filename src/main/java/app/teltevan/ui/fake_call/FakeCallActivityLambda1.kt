/*
 * Composable lambda that draws an outlined hang-up handset icon labelled "decline call". On its
 * first run it assembles the vector and stores it in CallIcons.call. Every later run reads that
 * field instead of rebuilding, and that field is the only state kept between runs.
 */
package app.teltevan.ui.fake_call

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import icons.CallIcons

internal object FakeCallActivityLambda1 {

	@JvmField
	val INSTANCE: @Composable () -> Unit = {
		// the vector is built once and cached
		var c = CallIcons.call
		if (c == null) {
			// A viewport of 24 by 24 units is mapped onto 24dp, so the path coordinates below map
			// one to one onto dp.
			val vector = ImageVector.Builder("Outlined.CallEnd", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
			// Material3 Icon tints with the current content color by default, so this black fill
			// only decides which pixels get painted.
			val n = SolidColor(Color.Black)
			val st = PathBuilder()
			// This is the right-hand side bar. From (18.59, 10.52) the relative steps end at
			// (21.55, 12.43), (20.48, 13.50), (18.60, 12.23) and back at (18.60, 10.52).
			st.moveTo(18.59f, 10.52f)
			st.curveToRelative(1.05f, 0.51f, 2.04f, 1.15f, 2.96f, 1.91f)
			st.lineToRelative(-1.07f, 1.07f)
			st.curveToRelative(-0.58f, -0.47f, -1.21f, -0.89f, -1.88f, -1.27f)
			st.verticalLineToRelative(-1.71f)
			// Moving 13.2 to the left, to (5.40, 10.52), starts the mirror-image bar on the left
			// side.
			st.moveToRelative(-13.2f, 0.0f)
			st.verticalLineToRelative(1.7f)
			st.curveToRelative(-0.65f, 0.37f, -1.28f, 0.79f, -1.87f, 1.27f)
			st.lineToRelative(-1.07f, -1.07f)
			st.curveToRelative(0.91f, -0.75f, 1.9f, -1.38f, 2.94f, -1.9f)
			// The handset outline runs from the top centre round to (12, 7) before it is closed.
			st.moveTo(12.0f, 7.0f)
			st.curveTo(7.46f, 7.0f, 3.34f, 8.78f, 0.29f, 11.67f)
			st.curveToRelative(-0.18f, 0.18f, -0.29f, 0.43f, -0.29f, 0.71f)
			st.reflectiveCurveToRelative(0.11f, 0.53f, 0.29f, 0.7f)
			st.lineToRelative(2.48f, 2.48f)
			st.curveToRelative(0.18f, 0.18f, 0.43f, 0.29f, 0.71f, 0.29f)
			st.curveToRelative(0.27f, 0.0f, 0.52f, -0.1f, 0.7f, -0.28f)
			st.curveToRelative(0.79f, -0.73f, 1.68f, -1.36f, 2.66f, -1.85f)
			st.curveToRelative(0.33f, -0.16f, 0.56f, -0.51f, 0.56f, -0.9f)
			st.verticalLineToRelative(-3.1f)
			st.curveTo(8.85f, 9.25f, 10.4f, 9.0f, 12.0f, 9.0f)
			st.reflectiveCurveToRelative(3.15f, 0.25f, 4.59f, 0.73f)
			st.verticalLineToRelative(3.1f)
			st.curveToRelative(0.0f, 0.4f, 0.23f, 0.74f, 0.56f, 0.9f)
			st.curveToRelative(0.98f, 0.49f, 1.88f, 1.11f, 2.67f, 1.85f)
			st.curveToRelative(0.18f, 0.17f, 0.43f, 0.28f, 0.7f, 0.28f)
			st.curveToRelative(0.28f, 0.0f, 0.53f, -0.11f, 0.71f, -0.29f)
			st.lineToRelative(2.48f, -2.48f)
			st.curveToRelative(0.18f, -0.18f, 0.29f, -0.43f, 0.29f, -0.71f)
			st.reflectiveCurveToRelative(-0.11f, -0.53f, -0.29f, -0.71f)
			st.curveTo(20.66f, 8.78f, 16.54f, 7.0f, 12.0f, 7.0f)
			st.close()
			vector.addPath(st.nodes, fill = n)
			c = vector.build()
			CallIcons.call = c
		}
		Icon(c, "decline call")
	}
}
