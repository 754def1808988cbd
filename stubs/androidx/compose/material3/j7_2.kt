// Stands in for R8's name of androidx.compose.material3.TonalPalette as ThemeKt reads it: the
// device's dynamic tones (Android 12+ system palette), one field a tone, as packed colours. Fields
// by palette and tone: a..e neutral 99/95/90/20/10, f..j neutral variant 90/80/60/50/30,
// k..q primary 100/90/80/40/30/20/10, r..x secondary and y..E tertiary the same tones.
package androidx.compose.material3

import android.content.Context
import androidx.compose.ui.graphics.Color

class j7_2(private val context: Context) {
    private fun tone(id: Int): Long = Color(context.getColor(id)).value.toLong()

    @JvmField val a = tone(android.R.color.system_neutral1_10)
    @JvmField val b = tone(android.R.color.system_neutral1_50)
    @JvmField val c = tone(android.R.color.system_neutral1_100)
    @JvmField val d = tone(android.R.color.system_neutral1_800)
    @JvmField val e = tone(android.R.color.system_neutral1_900)
    @JvmField val f = tone(android.R.color.system_neutral2_100)
    @JvmField val g = tone(android.R.color.system_neutral2_200)
    @JvmField val h = tone(android.R.color.system_neutral2_400)
    @JvmField val i = tone(android.R.color.system_neutral2_500)
    @JvmField val j = tone(android.R.color.system_neutral2_700)
    @JvmField val k = tone(android.R.color.system_accent1_0)
    @JvmField val l = tone(android.R.color.system_accent1_100)
    @JvmField val m = tone(android.R.color.system_accent1_200)
    @JvmField val n = tone(android.R.color.system_accent1_600)
    @JvmField val o = tone(android.R.color.system_accent1_700)
    @JvmField val p = tone(android.R.color.system_accent1_800)
    @JvmField val q = tone(android.R.color.system_accent1_900)
    @JvmField val r = tone(android.R.color.system_accent2_0)
    @JvmField val s = tone(android.R.color.system_accent2_100)
    @JvmField val t = tone(android.R.color.system_accent2_200)
    @JvmField val u = tone(android.R.color.system_accent2_600)
    @JvmField val v = tone(android.R.color.system_accent2_700)
    @JvmField val w = tone(android.R.color.system_accent2_800)
    @JvmField val x = tone(android.R.color.system_accent2_900)
    @JvmField val y = tone(android.R.color.system_accent3_0)
    @JvmField val z = tone(android.R.color.system_accent3_100)
    @JvmField val A = tone(android.R.color.system_accent3_200)
    @JvmField val B = tone(android.R.color.system_accent3_600)
    @JvmField val C = tone(android.R.color.system_accent3_700)
    @JvmField val D = tone(android.R.color.system_accent3_800)
    @JvmField val E = tone(android.R.color.system_accent3_900)
}
