/*
 * Runs the fragment's onStarted in each STARTED period, cancelling it when the fragment stops;
 * collect suspends until the lifecycle is destroyed.
 */
package app.teltevan.ui.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

private class MainFragmentStartedCollector(private val fragment: MainFragment) {
  suspend fun collect() {
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
      with(fragment) {
        onStarted()
      }
    }
  }
}
