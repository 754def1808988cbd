/*
 * Loads the user and session through the view model, using the fragment's context.
 */
package app.teltevan.ui.main

internal suspend fun MainFragment.MainFragmentOnViewCreated11() {
    getViewModel().loadUserWithSession(requireContext())
}
