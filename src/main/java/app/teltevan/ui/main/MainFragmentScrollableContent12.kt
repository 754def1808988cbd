/*
 * Activates SOS for the captured session's id using the fragment's context. The session is fixed
 * when this lambda is built, so later session changes are not seen.
 */
package app.teltevan.ui.main

internal class MainFragmentScrollableContent12(
    private val fragment: app.teltevan.ui.main.MainFragment,
    private val userWithSession: app.teltevan.ui.main.UserWithSessionState
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        val context = fragment.requireContext()
        app.teltevan.core.service.modules.SosManager.activate(context, userWithSession.sessionId)
    }

}
