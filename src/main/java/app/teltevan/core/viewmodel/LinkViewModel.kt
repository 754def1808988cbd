/*
 * Turns a link id into an observable Link. A LinkLiveData source is created for each load and
 * bound to the caller's lifecycle owner. Its results are forwarded into link, and any error is
 * shown as a toast.
 */
package app.teltevan.core.viewmodel

import android.content.Context
import android.widget.Toast
import androidx.compose.material.x0_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.teltevan.core.database.LinkLiveData
import app.teltevan.core.model.Link
import app.teltevan.core.utils.extensions.showToast
import yh.Log

class LinkViewModel(private val repository: x0_2) : ViewModel() {
    private val mutableLink = MutableLiveData<Link>()
    val link: LiveData<Link> = mutableLink
    /**
     * The source is kept so that the next load can detach it. removeObservers only drops observers
     * registered with that same owner.
     */
    private var linkSource: LiveData<*>? = null

    fun loadLink(context: Context, owner: LifecycleOwner, linkId: String) {
        Log.info("load user")
        // The observer is tied to owner and stops when it is destroyed; each call replaces the
        // previous observer.
        linkSource?.removeObservers(owner)
        val source = LinkLiveData(linkId)
        linkSource = source
        source.observe(owner) { userResource ->
            userResource?.error?.let {
                // Errors do not stop delivery: the data, which may be null, is still posted after
                // the toast.
                showToast(Toast.LENGTH_LONG, context, it.localizedMessage)
            }
            mutableLink.value = userResource?.data
        }
    }
}
