/*
 * Click handler that opens the emergency-sharing settings through the activity's support fragment
 * manager.
 */
package app.teltevan.ui.main

import app.teltevan.ui.settings.EmergencySharingSettingsFragment

internal class MainFragmentScrollableContent14(
    private val fragment: app.teltevan.ui.main.MainFragment
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        // g() is called on the object held in ANDROID_Q_VERSION.
        val settings = EmergencySharingSettingsFragment.ANDROID_Q_VERSION
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        val fragmentManager = fragment.requireActivity().getSupportFragmentManager()
        settings.g(fragmentManager)
    }

}
