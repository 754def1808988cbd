package app.teltevan.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.j_2
import androidx.compose.runtime.p_2
import androidx.compose.runtime.remember
import wg.n_2

/**
 * The app's theme for Kotlin callers: hands the content to ThemeKt.AppTheme, which is written out
 * with its composer and chooses the colour scheme.
 */
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    val themed = remember(content) { ThemedContent(content) }
    ThemeKt.AppTheme(darkTheme, themed, p_2.of(currentComposer), 0, 0)
}

/** The same theme under the names other screens call it by. */
@Composable
fun TeltevanTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) =
    AppTheme(darkTheme, content)

@Composable
fun ThemeProvider(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) =
    AppTheme(darkTheme, content)

/** composable content as the (composer handle, changed) lambda ThemeKt.AppTheme takes */
private class ThemedContent(private val content: @Composable () -> Unit) : n_2<j_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, changed: Int) =
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)((composer as p_2).real, changed)
}
