// Stands in for R8's name of androidx.compose.ui.platform.AndroidCompositionLocals_androidKt:
// a = LocalConfiguration, b = LocalContext, f = LocalView.
package androidx.compose.ui.platform

object i0_2 {
    @JvmField val a = LocalConfiguration
    @JvmField val b = LocalContext
    @JvmField val f = LocalView
}
