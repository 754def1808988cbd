/*
 * Wraps the fragment's trackingSetupCompleted as a Boolean-to-Boolean callback for toggleTracking,
 * returning its result unchanged.
 */
package app.teltevan.ui.main

internal class MainFragmentScrollableContent111(
    private val fragment: app.teltevan.ui.main.MainFragment
) : kotlin.jvm.functions.Function1<kotlin.Boolean, kotlin.Boolean> {
    override fun invoke(p1: kotlin.Boolean): kotlin.Boolean = fragment.trackingSetupCompleted(p1)
}
