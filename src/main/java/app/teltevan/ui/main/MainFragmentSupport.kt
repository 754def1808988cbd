package app.teltevan.ui.main

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.nedze.R

/** An analytics event of the main screen. */
internal fun MainFragment.trackEvent(event: String) = logEvent(event)

/**
 * Navigates only while the main screen is the current destination, so a second quick tap after
 * the first one left it does nothing instead of throwing for an action unknown there.
 */
internal fun MainFragment.navigateSafe(direction: NavDirections) {
    val navController = findNavController()
    if (navController.currentDestination?.id == R.id.main_fragment) {
        navController.navigate(direction)
    }
}
