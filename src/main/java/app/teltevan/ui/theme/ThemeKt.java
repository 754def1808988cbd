/*
 * Picks the color scheme for AppTheme and hands it, with content and TypographyKt.Typography, to
 * s_2.h. When Build.VERSION.SDK_INT is 33 or higher, the scheme is built from a palette read from
 * the current Context; otherwise AppTheme reuses DarkColorScheme or LightColorScheme, which the
 * static block builds once from ThemeColors. darkTheme comes from the caller or, when $default has
 * value 1 set, from the night bits of the current Configuration.
 */
package app.teltevan.ui.theme;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.compose.material3.j7_2;
import androidx.compose.material3.o0_2;
import androidx.compose.material3.q0_2;
import androidx.compose.material3.s_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.p_2;
import androidx.compose.runtime.q_2;
import androidx.compose.runtime.s1_2;
import androidx.compose.ui.platform.i0_2;

import rg.d_2;

import wg.n_2;
import wg.o_2;
import xh.c_2;

public abstract class ThemeKt {
    /**
     * Built once in the static block and returned as is by AppTheme whenever SDK_INT is below 33.
     */
    public static final o0_2 DarkColorScheme;
    public static final o0_2 LightColorScheme;

    static {
        LightColorScheme = q0_2.f(
                ThemeColors.Primary,
                ThemeColors.OnPrimary,
                ThemeColors.PrimaryContainer,
                ThemeColors.OnPrimaryContainer,
                0L,
                ThemeColors.Secondary,
                ThemeColors.OnSecondary,
                ThemeColors.SecondaryContainer,
                ThemeColors.OnSecondaryContainer,
                ThemeColors.Tertiary,
                ThemeColors.OnTertiary,
                ThemeColors.TertiaryContainer,
                ThemeColors.OnTertiaryContainer,
                ThemeColors.Background,
                ThemeColors.OnBackground,
                ThemeColors.Surface,
                ThemeColors.OnSurface,
                ThemeColors.SurfaceVariant,
                ThemeColors.OnSurfaceVariant,
                ThemeColors.SurfaceContainer,
                ThemeColors.SurfaceContainerLow,
                ThemeColors.Error,
                ThemeColors.OnError,
                ThemeColors.ErrorContainer,
                ThemeColors.OnErrorContainer,
                ThemeColors.SurfaceContainerLowest,
                403177488);


        // Arguments are positional, so reordering these fields changes which slot each color
        // fills; the fifth argument is 0L here and in the light call alike.
        DarkColorScheme = q0_2.d(
                ThemeColors.SurfaceContainerHigh,
                ThemeColors.SurfaceContainerHighest,
                ThemeColors.SurfaceDim,
                ThemeColors.SurfaceBright,
                0L,
                ThemeColors.Outline,
                ThemeColors.OutlineVariant,
                ThemeColors.InversePrimary,
                ThemeColors.Success,
                ThemeColors.OnSuccess,
                ThemeColors.Warning,
                ThemeColors.OnWarning,
                ThemeColors.Info,
                ThemeColors.OnLink,
                ThemeColors.Scrim,
                ThemeColors.Tint,
                ThemeColors.Highlight,
                ThemeColors.Divider,
                ThemeColors.Ripple,
                ThemeColors.Disabled,
                ThemeColors.Pressed,
                ThemeColors.OnInfo,
                ThemeColors.OnAccent,
                ThemeColors.Accent,
                ThemeColors.Link,
                ThemeColors.Hover,
                403177488);
    }

    public static void AppTheme(boolean darkTheme, n_2 content, j_2 $composer, int $changed, int $default) {
        d_2.i(content, "content");
        p_2 composer = (p_2) $composer;
        composer.g0(-480875929);
        int changed;
        if (($changed & 14) == 0) {
            // When the caller's $changed has no bits in mask 14, darkTheme's bits are filled in: 4
            // if the argument was passed and composer.g(darkTheme) returns true, else 2; with
            // value 1 of $default set it gets 2 without calling composer.g at all.
            changed = (($default & 1) == 0 && composer.g(darkTheme) ? 4 : 2) | $changed;
        } else {
            changed = $changed;
        }

        // An omitted content (value 2 of $default) sets 48 in its mask 112; otherwise, if the
        // caller left that mask empty, composer.h(content) picks 32 or 16.
        if (($default & 2) != 0) {
            changed |= 48;
        } else if (($changed & 112) == 0) {
            changed |= composer.h(content) ? 32 : 16;
        }
        // Worked case: darkTheme passed with composer.g false gives 2, and content with composer.h
        // false gives 16; 18 & 91 is 18, so the test passes and composer.C() decides whether the
        // body is skipped.
        if ((changed & 91) == 18 && composer.C()) {
            composer.Y();

        } else {
            composer.a0();

            if (($changed & 1) != 0 && !composer.B()) {

                composer.Y();

                if (($default & 1) != 0) {
                    // -15 is ~14, so this clears darkTheme's bits once its default applies; for
                    // example, 4 | 16 = 20 becomes 16.
                    changed = changed & -15;
                }
            } else if (($default & 1) != 0) {
                // Default value: follow the system night mode.
                o_2 composerOperation = q_2.a;
                final Configuration configuration = (Configuration) composer.l(i0_2.a);
                // uiMode & 48 isolates the night-mode bits, and 32 is the night-yes value, so an
                // undefined or "no" night mode yields false.
                darkTheme = (configuration.uiMode & 48) == 32;
                changed = changed & -15;
            }
            composer.v();

            o_2 composerOperation2 = q_2.a;
            // Dynamic color depends only on the OS version, not on darkTheme; the log line below
            // records both values on each call that runs the body.
            boolean dynamicColor = Build.VERSION.SDK_INT >= 33;

            c_2.a.f("Dynamic color: " + dynamicColor + ", dark theme: " + darkTheme);

            o0_2 colorScheme;

            if (dynamicColor && darkTheme) {
                composer.f0(-1246605904);

                final Context context = (Context) composer.l(i0_2.b);
                d_2.i(context, "context");

                final j7_2 tonalPalette = androidx.camera.core.d_2.r(context);

                // Palette fields go in by position; e and c each appear twice, so two pairs of
                // slots share a color, and the four 0L values sit in the same places as in the
                // light branch.
                colorScheme = q0_2.d(
                        tonalPalette.m,
                        tonalPalette.p,
                        tonalPalette.o,
                        tonalPalette.l,
                        tonalPalette.n,
                        tonalPalette.t,
                        tonalPalette.w,
                        tonalPalette.v,
                        tonalPalette.s,
                        tonalPalette.A,
                        tonalPalette.D,
                        tonalPalette.C,
                        tonalPalette.z,
                        tonalPalette.e,
                        tonalPalette.c,
                        tonalPalette.e,
                        tonalPalette.c,
                        tonalPalette.j,
                        tonalPalette.g,
                        tonalPalette.c,
                        tonalPalette.d,
                        0L,
                        0L,
                        0L,
                        0L,
                        tonalPalette.h,
                        466092032);

                composer.u(false);

            } else if (dynamicColor && !darkTheme) {
                // Each of the four branches passes its own constant to composer.f0 and ends with
                // composer.u(false), including the two that only reuse a static scheme.
                composer.f0(-1246605821);

                final Context context = (Context) composer.l(i0_2.b);
                d_2.i(context, "context");

                final j7_2 tonalPalette = androidx.camera.core.d_2.r(context);
                colorScheme = q0_2.f(
                        tonalPalette.n,
                        tonalPalette.k,
                        tonalPalette.l,
                        tonalPalette.q,
                        tonalPalette.m,
                        tonalPalette.u,
                        tonalPalette.r,
                        tonalPalette.s,
                        tonalPalette.x,
                        tonalPalette.B,
                        tonalPalette.y,
                        tonalPalette.z,
                        tonalPalette.E,
                        tonalPalette.a,
                        tonalPalette.e,
                        tonalPalette.a,
                        tonalPalette.e,
                        tonalPalette.f,
                        tonalPalette.j,
                        tonalPalette.d,
                        tonalPalette.b,
                        0L,
                        0L,
                        0L,
                        0L,
                        tonalPalette.i,
                        466092032);

                composer.u(false);

            } else if (darkTheme) {
                composer.f0(-1246605754);
                composer.u(false);
                colorScheme = DarkColorScheme;
            } else {
                composer.f0(-1246605722);
                composer.u(false);
                colorScheme = LightColorScheme;
            }

            // The flag argument moves content's bits from mask 112 to mask 7168 by shifting left
            // 6, then adds 384; for example, content flag 32 gives 2048 | 384 = 2432.
            s_2.h(
                    colorScheme,
                    null,
                    TypographyKt.Typography,
                    content,
                    composer,
                    (changed << 6) & 7168 | 384,
                    2
            );
        }


        s1_2 scope = composer.w();
        if (scope != null) {
            // The stored object receives darkTheme as resolved above, but the caller's original
            // $changed and $default rather than the local changed.
            scope.d = new ThemeKt$AppTheme$1(darkTheme, content, $changed, $default);
        }
    }
}
