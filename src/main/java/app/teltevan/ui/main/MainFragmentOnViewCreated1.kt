/*
 * Every time the fragment's lifecycle reaches STARTED, reloads the user and session; the load is
 * cancelled when the lifecycle drops below STARTED.
 */
package app.teltevan.ui.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun MainFragment.MainFragmentOnViewCreated1() {
    repeatOnLifecycle(Lifecycle.State.STARTED) { MainFragmentOnViewCreated11() }
}
