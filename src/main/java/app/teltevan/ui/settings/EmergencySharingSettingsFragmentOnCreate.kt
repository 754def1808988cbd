/*
 * Rebinds the view model's emergency-sharing state each time the fragment reaches STARTED,
 * cancelling that work when it stops.
 */
package app.teltevan.ui.settings

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun EmergencySharingSettingsFragment.observeWhileStarted() =
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.emergencySharingStarted().bind(this)
        }
