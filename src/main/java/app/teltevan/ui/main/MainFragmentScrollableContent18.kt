/*
 * Checks the notification permission through A() with the chooser launcher, and records an
 * analytics event when it is not granted.
 */
package app.teltevan.ui.main

internal class MainFragmentScrollableContent18(
    private val fragment: app.teltevan.ui.main.MainFragment
) : kotlin.jvm.functions.Function0<kotlin.Boolean> {
    override fun invoke(): kotlin.Boolean {
        val granted = m2.k_2.A(fragment, fragment.chooserLauncher)
        // The event is sent only on the false path; the same Boolean is returned either way.
        if (!granted) fragment.getAnalytics().c("permission_notification_request")
        return granted
    }

}
