/*
 * Holds the fixed color values that ThemeKt feeds into its two static color schemes, each stored
 * as the long that c0_2.d returns for a hex literal. Each field is read by exactly one scheme. The
 * Primary, Secondary, Tertiary, Error, Background and Surface groups, plus SurfaceContainerLowest,
 * SurfaceContainerLow and SurfaceContainer, go to LightColorScheme. Every field from
 * SurfaceContainerHigh to the end goes to DarkColorScheme. The fields are passed by position, so a
 * field's name does not fix the slot it fills.
 */
package app.teltevan.ui.theme;

import androidx.compose.ui.graphics.c0_2;

public abstract class ThemeColors {
    // Primary Colors
    public static final long Primary = c0_2.d(0xFFB91B18L);
    public static final long OnPrimary = c0_2.d(0xFFFFFFFFL);
    public static final long PrimaryContainer = c0_2.d(0xFFFFDAD4L);
    public static final long OnPrimaryContainer = c0_2.d(0xFF410001L);

    // Secondary Colors
    public static final long Secondary = c0_2.d(0xFFA03E38L);
    public static final long OnSecondary = c0_2.d(0xFFFFFFFFL);
    public static final long SecondaryContainer = c0_2.d(0xFFFFDAD5L);
    public static final long OnSecondaryContainer = c0_2.d(0xFF410002L);

    // Tertiary Colors
    public static final long Tertiary = c0_2.d(0xFF715C2EL);
    public static final long OnTertiary = c0_2.d(0xFFFFFFFFL);
    public static final long TertiaryContainer = c0_2.d(0xFFFCDFA6L);
    public static final long OnTertiaryContainer = c0_2.d(0xFF261900L);

    // Error Colors
    public static final long Error = c0_2.d(0xFFBA1B1BL);
    public static final long ErrorContainer = c0_2.d(0xFFFFDAD4L);
    public static final long OnError = c0_2.d(0xFFFFFFFFL);
    public static final long OnErrorContainer = c0_2.d(0xFF410001L);

    // Background Colors
    public static final long Background = c0_2.d(0xFFFCFCFCL);
    public static final long OnBackground = c0_2.d(0xFF211A19L);

    // Surface Colors
    public static final long Surface = c0_2.d(0xFFFCFCFCL);
    public static final long OnSurface = c0_2.d(0xFF211A19L);
    public static final long SurfaceVariant = c0_2.d(0xFFF4DDDAL);
    public static final long OnSurfaceVariant = c0_2.d(0xFF534341L);

    // Surface Container Colors
    public static final long SurfaceContainerLowest = c0_2.d(0xFF857371L);
    public static final long SurfaceContainerLow = c0_2.d(0xFFFBEEECL);
    public static final long SurfaceContainer = c0_2.d(0xFF362F2EL);
    /**
     * SurfaceContainerHigh is the first argument of the dark scheme's q0_2.d call, the same
     * position Primary takes in the light scheme's q0_2.f call; from here on, each field's slot
     * comes from its place in that call, not from its name.
     */
    public static final long SurfaceContainerHigh = c0_2.d(0xFFFFB4A8L);
    public static final long SurfaceContainerHighest = c0_2.d(0xFF680002L);

    // Dim/Bright Surfaces
    public static final long SurfaceDim = c0_2.d(0xFF940004L);
    public static final long SurfaceBright = c0_2.d(0xFFFFDAD4L);

    // Outline Colors
    public static final long Outline = c0_2.d(0xFFFFB3AAL);
    public static final long OutlineVariant = c0_2.d(0xFF620F0FL);

    // Inverse Colors
    public static final long InversePrimary = c0_2.d(0xFF812723L);

    // Additional Colors
    public static final long Success = c0_2.d(0xFFFFDAD5L);
    public static final long OnSuccess = c0_2.d(0xFFDFC38CL);
    public static final long Warning = c0_2.d(0xFF3F2E04L);
    public static final long OnWarning = c0_2.d(0xFF574419L);
    public static final long Info = c0_2.d(0xFFFCDFA6L);
    public static final long OnInfo = c0_2.d(0xFFFFB4A9L);
    public static final long Accent = c0_2.d(0xFF930006L);
    public static final long OnAccent = c0_2.d(0xFF680003L);
    public static final long Link = c0_2.d(0xFFFFDAD4L);
    public static final long OnLink = c0_2.d(0xFF211A19L);

    // State Colors
    public static final long Scrim = c0_2.d(0xFFFFFFFFL);
    public static final long Tint = c0_2.d(0xFF211A19L);
    public static final long Highlight = c0_2.d(0xFFEDE0DEL);
    public static final long Divider = c0_2.d(0xFF534341L);
    public static final long Ripple = c0_2.d(0xFFD8C2BFL);
    public static final long Hover = c0_2.d(0xFFA08C89L);
    public static final long Pressed = c0_2.d(0xFF211A19L);
    public static final long Disabled = c0_2.d(0xFFEDE0DEL);

    static {
        // Colors that are created but not stored in any field.
        c0_2.d(0xFFD02E26L);
        c0_2.d(0xFFBA1B1BL);
    }
}
