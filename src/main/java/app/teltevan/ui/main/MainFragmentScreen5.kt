/*
 * Restart lambda that re-invokes Screen with the captured changed flags; bit 1 is OR-ed in and the
 * result is passed through u_2.R.
 */
package app.teltevan.ui.main

internal class MainFragmentScreen5(
    private val fragment: app.teltevan.ui.main.MainFragment,
    private val changed: kotlin.Int
) : kotlin.jvm.functions.Function2<androidx.compose.runtime.j_2?, kotlin.Int, kotlin.Unit> {
    override fun invoke(p1: androidx.compose.runtime.j_2?, p2: kotlin.Int) {
        // The incoming p2 is ignored; only the captured flags are used.
        fragment.Screen(p1, androidx.compose.foundation.text.u_2.R(changed or 1))
    }

}
