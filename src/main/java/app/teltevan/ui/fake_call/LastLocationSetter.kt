/*
 * Stores each location it receives in the fragment's lastLocation field.
 */
package app.teltevan.ui.fake_call

import android.location.Location

internal class LastLocationSetter(
    private val fragment: FakeCallSettingsFragment
) : (Location) -> Unit {
    override fun invoke(it: Location) {
        fragment.lastLocation = it
    }
}
