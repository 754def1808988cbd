/*
 * Yields the view-model store of the lazily resolved owner; the first invocation forces the Lazy
 * to resolve that owner.
 */
package app.teltevan.ui.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class MainFragmentViewModelsDefault3(private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
