// Helpers for the stand-ins of the decompiled Compose code (not a library class): the real
// Composer behind a p_2 handle, and a composable block run on a composer held as a value.
package androidx.compose.runtime

/** the real Composer behind a handle */
fun Composer.unwrapped(): Composer = if (this is p_2) real else this

/**
 * Runs a composable block on this composer from code that holds the composer as a value (the
 * decompiled composables and the stand-ins they call): a composable lambda is compiled to a
 * (Composer, Int) function, so it is called as one.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.compose(block: @Composable () -> T): T = (block as (Composer, Int) -> T).invoke(unwrapped(), 1)
