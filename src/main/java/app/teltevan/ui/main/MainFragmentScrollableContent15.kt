/*
 * Setter for the check-in time: it copies the view model's UI state with checkInTime replaced,
 * including null, and stores the copy.
 */
package app.teltevan.ui.main

internal class MainFragmentScrollableContent15(
    private val receiver: Any
) : kotlin.jvm.functions.Function1<kotlin.Long?, kotlin.Unit> {
    /**
     * receiver must be a MainViewModel, or the cast throws ClassCastException.
     */
    override fun invoke(p1: kotlin.Long?) = (receiver as app.teltevan.ui.main.MainViewModel).setUiState((receiver as app.teltevan.ui.main.MainViewModel).getUiState().copy(checkInTime = p1))

}
