// Stands in for R8's name of androidx.compose.material3.Typography as TypographyKt builds it: the
// constructor with the 15 styles in the library's order; holds the real Typography.
package androidx.compose.material3

import androidx.compose.ui.text.b0_2

class s7_2(
    displayLarge: b0_2, displayMedium: b0_2, displaySmall: b0_2,
    headlineLarge: b0_2, headlineMedium: b0_2, headlineSmall: b0_2,
    titleLarge: b0_2, titleMedium: b0_2, titleSmall: b0_2,
    bodyLarge: b0_2, bodyMedium: b0_2, bodySmall: b0_2,
    labelLarge: b0_2, labelMedium: b0_2, labelSmall: b0_2,
) {
    @JvmField val typography = Typography(
        displayLarge.style, displayMedium.style, displaySmall.style,
        headlineLarge.style, headlineMedium.style, headlineSmall.style,
        titleLarge.style, titleMedium.style, titleSmall.style,
        bodyLarge.style, bodyMedium.style, bodySmall.style,
        labelLarge.style, labelMedium.style, labelSmall.style,
    )
}
