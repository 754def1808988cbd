package app.teltevan.ui.theme;

import androidx.compose.runtime.j_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import wg.n_2;

/**
 * Restart block of ThemeKt.AppTheme: runs it again with the caller's arguments, the lowest changed
 * bit forced on.
 */
final class ThemeKt$AppTheme$1 implements Function2<j_2, Integer, Unit> {
    private final boolean darkTheme;
    private final n_2 content;
    private final int changed;
    private final int defaults;

    ThemeKt$AppTheme$1(boolean darkTheme, n_2 content, int changed, int defaults) {
        this.darkTheme = darkTheme;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(j_2 composer, Integer force) {
        ThemeKt.AppTheme(darkTheme, content, composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
