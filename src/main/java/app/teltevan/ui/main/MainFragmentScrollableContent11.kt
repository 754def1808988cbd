/*
 * Click handler that asks the view model to turn tracking on. It passes a callback that reports
 * the outcome to the fragment's trackingSetupCompleted.
 */
package app.teltevan.ui.main

internal class MainFragmentScrollableContent11(
    private val fragment: app.teltevan.ui.main.MainFragment
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        val model = fragment.getViewModel()
        val context = fragment.requireContext()
        // true requests enabling; MainFragmentScrollableContent111 carries the result back to the
        // fragment.
        model.toggleTracking(context, true, app.teltevan.ui.main.MainFragmentScrollableContent111(fragment))
    }

}
