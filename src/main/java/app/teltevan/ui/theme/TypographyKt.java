/*
 * Builds one shared s7_2 typography from fifteen b0_2 text styles, which AppTheme passes to s_2.h.
 * All styles use font family l_2.a, 0L first, null in the fourth, seventh and eighth places, and
 * the constant 16645977. They differ only in the second, sixth and ninth arguments and in the
 * weight: t_2.f for titleMedium, titleSmall and the three label styles, and t_2.b for the rest.
 */
package app.teltevan.ui.theme;

import androidx.compose.material3.s7_2;
import androidx.compose.ui.text.b0_2;
import androidx.compose.ui.text.font.g_2;
import androidx.compose.ui.text.font.l_2;
import androidx.compose.ui.text.font.t_2;

public abstract class TypographyKt {
    public static final s7_2 Typography;

    static {
        b0_2 displayLarge;
        b0_2 displayMedium;
        b0_2 displaySmall;
        b0_2 headlineLarge;
        b0_2 headlineMedium;
        b0_2 headlineSmall;
        b0_2 titleLarge;
        b0_2 titleMedium;
        b0_2 titleSmall;
        b0_2 labelLarge;
        b0_2 bodyLarge;
        b0_2 bodyMedium;
        b0_2 bodySmall;
        b0_2 labelMedium;
        b0_2 labelSmall;
        g_2 fontFamily = l_2.a;
        t_2 normalWeight = t_2.b;
        // Whole-number sixth arguments go through y9.a.A and fractional ones through y9.a.z;
        // displayLarge is the only style with a negative value there, -0.25.
        displayLarge = new b0_2(0L, y9.a.A(57), normalWeight, null, fontFamily, y9.a.z(-0.25d), null, null, y9.a.A(64), 16645977, 0);
        displayMedium = new b0_2(0L, y9.a.A(45), normalWeight, null, fontFamily, y9.a.A(0), null, null, y9.a.A(52), 16645977, 0);
        displaySmall = new b0_2(0L, y9.a.A(36), normalWeight, null, fontFamily, y9.a.A(0), null, null, y9.a.A(44), 16645977, 0);
        headlineLarge = new b0_2(0L, y9.a.A(32), normalWeight, null, fontFamily, y9.a.A(0), null, null, y9.a.A(40), 16645977, 0);
        headlineMedium = new b0_2(0L, y9.a.A(28), normalWeight, null, fontFamily, y9.a.A(0), null, null, y9.a.A(36), 16645977, 0);
        headlineSmall = new b0_2(0L, y9.a.A(24), normalWeight, null, fontFamily, y9.a.A(0), null, null, y9.a.A(32), 16645977, 0);
        titleLarge = new b0_2(0L, y9.a.A(22), normalWeight, null, fontFamily, y9.a.A(0), null, null, y9.a.A(28), 16645977, 0);
        t_2 mediumWeight = t_2.f;
        titleMedium = new b0_2(0L, y9.a.A(16), mediumWeight, null, fontFamily, y9.a.z(0.1d), null, null, y9.a.A(24), 16645977, 0);
        // titleSmall and labelLarge are built from identical arguments but are separate objects,
        // so either can change without touching the other.
        titleSmall = new b0_2(0L, y9.a.A(14), mediumWeight, null, fontFamily, y9.a.z(0.1d), null, null, y9.a.A(20), 16645977, 0);
        labelLarge = new b0_2(0L, y9.a.A(14), mediumWeight, null, fontFamily, y9.a.z(0.1d), null, null, y9.a.A(20), 16645977, 0);
        bodyLarge = new b0_2(0L, y9.a.A(16), normalWeight, null, fontFamily, y9.a.z(0.5d), null, null, y9.a.A(24), 16645977, 0);
        bodyMedium = new b0_2(0L, y9.a.A(14), normalWeight, null, fontFamily, y9.a.z(0.25d), null, null, y9.a.A(20), 16645977, 0);
        bodySmall = new b0_2(0L, y9.a.A(12), normalWeight, null, fontFamily, y9.a.z(0.4d), null, null, y9.a.A(16), 16645977, 0);
        labelMedium = new b0_2(0L, y9.a.A(12), mediumWeight, null, fontFamily, y9.a.z(0.5d), null, null, y9.a.A(16), 16645977, 0);
        labelSmall = new b0_2(0L, y9.a.A(11), mediumWeight, null, fontFamily, y9.a.z(0.5d), null, null, y9.a.A(16), 16645977, 0);
        // s7_2 takes the body styles before the label styles, unlike the declaration order above,
        // so labelLarge is passed thirteenth; reordering these arguments changes which slot each
        // style fills.
        Typography = new s7_2(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall);
    }
}
