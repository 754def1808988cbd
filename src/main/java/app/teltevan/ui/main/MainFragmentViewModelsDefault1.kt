/*
 * Returns the captured fragment on every invocation, serving as an owner producer.
 */
package app.teltevan.ui.main

import androidx.fragment.app.Fragment

private class MainFragmentViewModelsDefault1(private val fragment: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
