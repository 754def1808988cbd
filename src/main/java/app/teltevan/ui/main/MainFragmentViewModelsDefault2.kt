/*
 * Calls the owner producer and casts its result to ViewModelStoreOwner; a result that is not an
 * owner throws ClassCastException.
 */
package app.teltevan.ui.main

import androidx.lifecycle.ViewModelStoreOwner

private class MainFragmentViewModelsDefault2(private val ownerProducer: () -> Any): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
