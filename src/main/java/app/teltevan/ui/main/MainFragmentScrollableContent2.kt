/*
 * Restart lambda for ScrollableContent. It re-runs ScrollableContent with the captured session,
 * native ad and check-in time. The captured flags get bit 1 OR-ed in and are passed through u_2.R.
 */
package app.teltevan.ui.main

internal class MainFragmentScrollableContent2(
    private val fragment: app.teltevan.ui.main.MainFragment,
    private val userWithSession: app.teltevan.ui.main.UserWithSessionState,
    private val nativeAd: j9.e_2,
    private val checkInTime: kotlin.Long?,
    private val changed: kotlin.Int
) : kotlin.jvm.functions.Function2<androidx.compose.runtime.j_2?, kotlin.Int, kotlin.Unit> {
    override fun invoke(p1: androidx.compose.runtime.j_2?, p2: kotlin.Int) {
        // The incoming p2 is ignored; a null checkInTime is passed through unchanged.
        fragment.ScrollableContent(userWithSession, nativeAd, checkInTime, p1, androidx.compose.foundation.text.u_2.R(changed or 1))
    }

}
