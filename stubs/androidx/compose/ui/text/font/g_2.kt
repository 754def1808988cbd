// Stands in for R8's name of androidx.compose.ui.text.font.SystemFontFamily (the type of
// FontFamily.Default) in TypographyKt.
package androidx.compose.ui.text.font

class g_2(family: FontFamily) : l_2(family)
