/*
 * Provides the app's shared Compose pieces: a clickable chip whose border and colours follow its
 * selected and highlighted flags, a text composable that fills in omitted styling and hands every
 * value to a nested content lambda, a card surface whose content lambda gets the expanded flag and
 * its setter, and an autofill modifier helper. Each of the three composables folds per-argument
 * change state from changed and the composer into a dirty bitmask, and skips its body when every
 * argument reads as unchanged. Otherwise it resolves defaults and emits content. Last, it stores a
 * lambda in the restart scope so the runtime can rerun it with the same arguments.
 */
package app.teltevan.ui.compose;

import androidx.compose.foundation.g_2;
import androidx.compose.foundation.layout.f1_2;
import androidx.compose.foundation.text.u_2;
import androidx.compose.material.l0_2;
import androidx.compose.material.m0_2;
import androidx.compose.material3.b7_2;
import androidx.compose.material3.s_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.i_2;
import androidx.compose.runtime.q_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.f_2;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.l_2;
import androidx.compose.ui.text.font.t_2;

import java.util.List;

import kotlinx.coroutines.z_2;

import t0.h_2;

import wg.Callback;
import wg.PasswordSettingsHelper;

public abstract class ComposeWidgets {
    /**
     * Draws one chip. Bit i of defaults marks argument i (text, selected, highlighted, icon,
     * action, onClick) as omitted, and changed carries the caller's state for each argument in a
     * 3-bit slot starting at bit 1.
     */
    public static final void AppChip(String text, boolean selected, boolean highlighted, f_2 icon, wg.a action,
            Callback onClick, Composer composer, int changed, int defaults) {
        rg.d_2.i(text, "text");
        rg.d_2.i(onClick, "onClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.g0(-821065359);
        int dirty;
        // An omitted argument gets slot value 6 (static), so it can never force the body to run;
        // e.g. defaults 1 with changed 0 gives dirty 6.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            // A zero slot means the caller had no answer, so the composer check writes 4 (changed)
            // or 2 (same); a non-zero caller slot is kept as passed.
            dirty = (composerImpl.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Each later argument takes the next 3-bit slot, so masks and values shift left by three:
        // selected uses 112 with 32 or 16, highlighted uses 896 with 256 or 128, and so on up to
        // onClick at 458752.
        int selectedDefault = defaults & 2;
        if (selectedDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.g(selected) ? 32 : 16;
        }
        int highlightedDefault = defaults & 4;
        if (highlightedDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.g(highlighted) ? 256 : 128;
        }
        int iconDefault = defaults & 8;
        if (iconDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerImpl.f(icon) ? 2048 : 1024;
        }
        int actionDefault = defaults & 16;
        if (actionDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= composerImpl.h(action) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= composerImpl.h(onClick) ? 131072 : 65536;
        }
        // Skips only if bit 0 is clear, every slot has its low bit set and high bit clear (reads 2
        // or 6), and C() passes. 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, one 'same' per slot;
        // a changed selected (32) leaves bit 4 clear and the body runs.
        if ((374491 & dirty) == 74898 && composerImpl.C()) {
            composerImpl.Y();
        } else {
            // Omitted arguments are resolved only on the path that composes; the restart lambda
            // gets the same defaults mask, so a rerun resolves them the same way.
            if (selectedDefault != 0) {
                selected = false;
            }
            if (highlightedDefault != 0) {
                highlighted = false;
            }
            androidx.compose.foundation.k_2 border = null;
            if (iconDefault != 0) {
                icon = null;
            }
            if (actionDefault != 0) {
                // An omitted action becomes the AppChipKt$AppChip$1 singleton rather than null.
                action = AppChipKt$AppChip$1.INSTANCE;
            }
            PasswordSettingsHelper composerChange = q_2.a;
            Boolean selectedKey = selected;
            composerImpl.f0(511388516);
            boolean onClickChanged = composerImpl.f(onClick);
            boolean invalid = composerImpl.f(selectedKey) | onClickChanged;
            Object clickHandler = composerImpl.H();
            // The click handler is cached and rebuilt only when selected or onClick compares as
            // changed, or the cached value is i_2.a; it captures both values, so reusing it after
            // either changed would keep the old ones.
            if (invalid || clickHandler == i_2.a) {
                clickHandler = new AppChipKt$AppChip$2$1(onClick, selected);
                composerImpl.q0(clickHandler);
            }
            composerImpl.u(false);
            wg.a onChipClick = (wg.a) clickHandler;
            // Only an unselected chip gets a border.
            composerImpl.f0(-1489100575);
            if (!selected) {
                float borderWidth = l0_2.b;
                long borderColor;
                // Highlighted unselected chips take the b() colour from s_2.A(composerImpl), plain
                // ones take q(); the width is l0_2.b.
                if (highlighted) {
                    composerImpl.f0(-1489100405);
                    borderColor = s_2.A(composerImpl).b();
                } else {
                    composerImpl.f0(-1489100368);
                    borderColor = s_2.A(composerImpl).q();
                }
                composerImpl.u(false);
                border = g_2.a(borderColor, borderWidth);
            }
            composerImpl.u(false);
            float chipDimension = l0_2.a;
            long containerColor;
            if (selected) {
                composerImpl.f0(-1489100232);
                containerColor = s_2.A(composerImpl).x();
                composerImpl.u(false);
            } else {
                composerImpl.f0(-1489100174);
                containerColor = s_2.A(composerImpl).v();
                composerImpl.u(false);
            }
            long contentColor;
            if (selected) {
                composerImpl.f0(-1489100098);
                contentColor = s_2.A(composerImpl).m();
                composerImpl.u(false);
            } else {
                composerImpl.f0(-1489100045);
                contentColor = s_2.A(composerImpl).n();
                composerImpl.u(false);
            }
            // The chip gets the cached handler, the border (null when selected), colours from
            // l0_2.a and two lambdas, one built from selected and one from text, dirty, icon,
            // highlighted and action, so the inner lambda can read this call's change bits.
            m0_2.a(onChipClick, null, false, null, null, border, l0_2.a(containerColor, contentColor, composerImpl, 60),
                    z_2.g(composerImpl, -172565871, new AppChipKt$AppChip$3(selected)),
                    z_2.g(composerImpl, -74687366, new AppChipKt$AppChip$4(text, dirty, icon, highlighted, action)),
                    composerImpl, 113246208, 30);
        }
        // Lets the runtime restart this composable with the same arguments.
        RecomposeScopeImpl scope = composerImpl.w();
        if (scope != null) {
            // The lambda gets changed and defaults rather than dirty, so a rerun recomputes the
            // change state from scratch.
            scope.d = new AppChipKt$AppChip$5(text, selected, highlighted, icon, action, onClick, changed, defaults);
        }
    }

    /**
     * Resolves thirteen arguments, text through style, and hands all of them to one lambda run
     * inside androidx.compose.foundation.layout.a.a; bits 0 to 12 of defaults mark which were
     * omitted.
     */
    public static final void AutoResizeText(String text, Modifier modifier, long color, long fontSize,
            androidx.compose.ui.text.font.q_2 fontStyle, t_2 fontWeight, l_2 fontFamily, long letterSpacing,
            androidx.compose.ui.text.style.l_2 textDecoration, androidx.compose.ui.text.style.k_2 textAlign,
            long lineHeight, Callback onTextLayout, TextStyle style, Composer composer, int changed, int changed1,
            int defaults) {
        rg.d_2.i(text, "text");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.g0(-1532698515);
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerImpl.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.f(modifier) ? 32 : 16;
        }
        int colorDefault = defaults & 4;
        if (colorDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.e(color) ? 256 : 128;
        }
        int fontSizeDefault = defaults & 8;
        if (fontSizeDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerImpl.e(fontSize) ? 2048 : 1024;
        }
        int fontStyleDefault = defaults & 16;
        if (fontStyleDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= composerImpl.f(fontStyle) ? 16384 : 8192;
        }
        int fontWeightDefault = defaults & 32;
        if (fontWeightDefault != 0) {
            dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            dirty |= composerImpl.f(fontWeight) ? 131072 : 65536;
        }
        int fontFamilyDefault = defaults & 64;
        if (fontFamilyDefault != 0) {
            dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            dirty |= composerImpl.f(fontFamily) ? 1048576 : 524288;
        }
        int letterSpacingDefault = defaults & 128;
        if (letterSpacingDefault != 0) {
            dirty |= 12582912;
        } else if ((changed & 29360128) == 0) {
            dirty |= composerImpl.e(letterSpacing) ? 8388608 : 4194304;
        }
        int textDecorationDefault = defaults & 256;
        if (textDecorationDefault != 0) {
            dirty |= 100663296;
        } else if ((234881024 & changed) == 0) {
            dirty |= composerImpl.f(textDecoration) ? 67108864 : 33554432;
        }
        int textAlignDefault = defaults & 512;
        if (textAlignDefault != 0) {
            dirty |= 805306368;
        } else if ((changed & 1879048192) == 0) {
            dirty |= composerImpl.f(textAlign) ? 536870912 : 268435456;
        }
        // changed holds ten 3-bit slots (bits 1 to 30), so lineHeight, onTextLayout and style
        // continue in changed1, restarting at slot mask 14.
        int lineHeightDefault = defaults & 1024;
        int dirty1;
        if (lineHeightDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 14) == 0) {
            dirty1 = changed1 | (composerImpl.e(lineHeight) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int onTextLayoutDefault = defaults & 2048;
        if (onTextLayoutDefault != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 112) == 0) {
            dirty1 |= composerImpl.h(onTextLayout) ? 32 : 16;
        }
        // style has no static marker: it is checked only when passed, and an omitted style is
        // marked 128 (same) until it is read below.
        if ((changed1 & 896) == 0) {
            dirty1 |= (defaults & 4096) == 0 && composerImpl.f(style) ? 256 : 128;
        }
        // Same skip rule as AppChip across both masks: 306783378 holds the value 2 in each of ten
        // slots, and 146 is 2 + 16 + 128 for the three slots in dirty1.
        if ((dirty & 0x5b6db6db) == 306783378 && (dirty1 & 0x2db) == 146 && composerImpl.C()) {
            composerImpl.Y();
        } else {
            composerImpl.a0();
            // When the caller set bit 0 of changed and B() is false, defaults are not reapplied
            // and the arguments are used as passed; only an omitted style's slot is cleared.
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.Y();
                if ((defaults & 4096) != 0) {
                    dirty1 &= ~896;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = androidx.compose.ui.k_2.c;
                }
                if (colorDefault != 0) {
                    color = androidx.compose.ui.graphics.t_2.g;
                }
                if (fontSizeDefault != 0) {
                    fontSize = t1.j_2.c;
                }
                if (fontStyleDefault != 0) {
                    fontStyle = null;
                }
                if (fontWeightDefault != 0) {
                    fontWeight = null;
                }
                if (fontFamilyDefault != 0) {
                    fontFamily = null;
                }
                if (letterSpacingDefault != 0) {
                    letterSpacing = t1.j_2.c;
                }
                if (textDecorationDefault != 0) {
                    textDecoration = null;
                }
                if (textAlignDefault != 0) {
                    textAlign = null;
                }
                if (lineHeightDefault != 0) {
                    lineHeight = t1.j_2.c;
                }
                if (onTextLayoutDefault != 0) {
                    onTextLayout = AutoResizeTextKt$AutoResizeText$1.INSTANCE;
                }
                // Without an explicit style the current local text style is used.
                if ((defaults & 4096) != 0) {
                    style = (TextStyle) composerImpl.l(b7_2.a);
                    // Clearing the slot drops the 128 'same' marker, so code inside the lambda
                    // does not treat the freshly read style as known unchanged.
                    dirty1 &= ~896;
                }
            }
            composerImpl.v();
            PasswordSettingsHelper composerChange = q_2.a;
            androidx.compose.foundation.layout.a.a(null, null, false,
                    z_2.g(composerImpl, -921910697,
                            new AutoResizeTextKt$AutoResizeText$2(fontSize, text, modifier, color, fontStyle, fontWeight,
                                    fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, onTextLayout,
                                    style, dirty, dirty1)),
                    composerImpl, 3072, 7);
        }
        RecomposeScopeImpl scope = composerImpl.w();
        if (scope != null) {
            scope.d = new AutoResizeTextKt$AutoResizeText$3(text, modifier, color, fontSize, fontStyle, fontWeight,
                    fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, onTextLayout, style, changed,
                    changed1, defaults);
        }
    }

    /**
     * Draws a card whose body lives in a lambda. All four arguments are required, so there is no
     * defaults mask and each slot comes from changed or the composer check.
     */
    public static final void ExpandableCard(String title, boolean expanded, Callback setExpanded,
            PasswordSettingsHelper content, Composer composer, int changed) {
        rg.d_2.i(title, "title");
        rg.d_2.i(setExpanded, "setExpanded");
        rg.d_2.i(content, "content");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.g0(-1169597652);
        int dirty;
        if ((14 & changed) == 0) {
            dirty = (composerImpl.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 112) == 0) {
            dirty |= composerImpl.g(expanded) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            dirty |= composerImpl.h(setExpanded) ? 256 : 128;
        }
        if ((changed & 7168) == 0) {
            dirty |= composerImpl.h(content) ? 2048 : 1024;
        }
        // Worked case: 1170 is 2 + 16 + 128 + 1024, 'same' in all four slots; under mask 5851 any
        // slot reading 4 fails the match and the card recomposes.
        if ((dirty & 5851) == 1170 && composerImpl.C()) {
            composerImpl.Y();
        } else {
            PasswordSettingsHelper composerChange = q_2.a;
            t0.g_2 shape = h_2.a(8);
            // Container colour v() and the q() border match what AppChip uses for an unselected,
            // plain chip, but with a fixed border width of 1.
            long containerColor = s_2.A(composerImpl).v();
            androidx.compose.foundation.k_2 border = g_2.a(s_2.A(composerImpl).q(), 1);
            // Expanding and collapsing are left to the content lambda, which receives setExpanded,
            // expanded, dirty, title and content.
            u_2.g(f1_2.e(androidx.compose.ui.k_2.c), shape, containerColor, border, 0.0F,
                    z_2.g(composerImpl, -717024497,
                            new ExpandableCardKt$ExpandableCard$1(setExpanded, expanded, dirty, title, content)),
                    composerImpl, 1572870, 40);
        }
        RecomposeScopeImpl scope = composerImpl.w();
        if (scope != null) {
            scope.d = new ExpandableCardKt$ExpandableCard$2(title, expanded, setExpanded, content, changed);
        }
    }

    /**
     * Extension-style helper with modifier as receiver: modifier and onFill pass through rg.d_2.i
     * but autofillHints does not, and the result is i_2.b over the receiver and an object holding
     * the hints and callback.
     */
    public static final Modifier autofill(Modifier modifier, List autofillHints, Callback onFill) {
        rg.d_2.i(modifier, "<this>");
        rg.d_2.i(onFill, "onFill");
        return androidx.compose.ui.i_2.b(modifier, new ModifierEntensionsKt$autofill$1(autofillHints, onFill));
    }
}
