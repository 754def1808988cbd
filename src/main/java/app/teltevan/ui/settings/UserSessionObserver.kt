/*
 * Collects the fragment's userStream with the object from m_2(fragment, 11), suspending for as
 * long as that collection runs; the scope is unused.
 */
package app.teltevan.ui.settings

import kotlinx.coroutines.CoroutineScope

internal class UserSessionObserver(
    private val fragment: EmergencySharingSettingsFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.userDataSource.userStream.collect(androidx.compose.animation.m_2(fragment, 11))
    }
}
