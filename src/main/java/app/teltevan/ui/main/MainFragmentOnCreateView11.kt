/*
 * Renders the fragment's Screen as a composable lambda, but returns early without drawing when the
 * flags in p2 allow skipping and the composer's C() check passes.
 */
package app.teltevan.ui.main

internal class MainFragmentOnCreateView11(
    private val fragment: app.teltevan.ui.main.MainFragment
) : kotlin.jvm.functions.Function2<androidx.compose.runtime.j_2?, kotlin.Int, kotlin.Unit> {
    override fun invoke(p1: androidx.compose.runtime.j_2?, p2: kotlin.Int) {
        // Nothing changed: skip to the end of the group
        if ((p2 and 0xb) == 2) {
            val composer = p1 as androidx.compose.runtime.p_2
            if (composer.C()) {
                composer.Y()
                return
            }
        }
        // The incoming p2 is not forwarded; Screen always receives the fixed flag value 8.
        fragment.Screen(p1, 8)
    }

}
