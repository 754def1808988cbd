// Stands in for R8's name of androidx.compose.ui.text.font.FontFamily in the decompiled code: a
// handle on the real FontFamily; a = FontFamily.Default (of the handle type g_2).
package androidx.compose.ui.text.font

open class l_2(@JvmField val family: FontFamily) {
    companion object {
        @JvmField val a: g_2 = g_2(FontFamily.Default)
    }
}
