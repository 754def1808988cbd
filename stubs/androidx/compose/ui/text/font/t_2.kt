// Stands in for R8's name of androidx.compose.ui.text.font.FontWeight (and its companion's
// weights) in the decompiled composables: a handle on the real FontWeight.
package androidx.compose.ui.text.font

class t_2(@JvmField val weight: FontWeight) {
    companion object {
        @JvmField val b = t_2(FontWeight.Normal)
        @JvmField val d = t_2(FontWeight.Bold)
        @JvmField val f = t_2(FontWeight.Medium)
    }
}
