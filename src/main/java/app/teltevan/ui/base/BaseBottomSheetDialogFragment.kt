/*
 * Base for bottom sheet dialogs that log show and hide events for their analyticsScreen and can
 * show a progress dialog. Between onResume and onPause the sheet is registered with the bus.
 * Subclasses supply the content through createDialogView. setupDialog installs that view and
 * attaches sheetCallback to the behavior of the sheet that holds it. bus and analytics are
 * lateinit, so they must be assigned before the first onResume.
 */
package app.teltevan.ui.base

import analytics.Analytics
import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.nedze.R
import app.teltevan.core.analytics.AnalyticsScreen
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.common.BottomSheetActionCallback
import app.ui.common.BottomSheetShowListener
import th.d_2
import org.greenrobot.eventbus.Subscribe as l_2
import xh.c_2

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    lateinit var dialogView: View
    private var progressDialog: ProgressDialog? = null
    private val sheetCallback = BottomSheetActionCallback(this, DEFAULT_VALUE)
    protected lateinit var bus: d_2
    protected lateinit var analytics: Analytics
    var alertDialog: androidx.appcompat.app.AlertDialog? = null

    protected abstract val analyticsScreen: AnalyticsScreen
    protected abstract fun createDialogView(): View

    /**
     * Builds one progress dialog and reuses it while it stays visible. A messageId of
     * DEFAULT_VALUE (0) picks the generic wait text. Hiding dismisses the dialog and drops it, so
     * the next show builds a new one with the new message. Nothing happens when the fragment is
     * detached or its activity is finishing.
     */
    fun setProgressVisible(messageId: Int, visible: Boolean) {
        if (activity == null || requireActivity().isFinishing) return
        if (visible) {
            if (progressDialog == null) {
                progressDialog = ProgressDialog(requireActivity()).apply {
                    setMessage(if (messageId == DEFAULT_VALUE) {
                        getString(R.string.popup_please_wait)
                    } else {
                        getString(messageId)
                    })
                    setCancelable(true)
                }
            }
            c_2.a.f("show progressDialog")
            progressDialog?.show()
        } else if (progressDialog?.isShowing == true) {
            c_2.a.f("hide progressDialog")
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    /**
     * Default no-op handler marked as a subscriber; subclasses may override it.
     */
    @l_2
    open fun onEvent(ignored: th.j_2?) = Unit

    /**
     * Final, so every subclass logs the show event and screen view and goes through the guarded
     * bus registration that onPause mirrors.
     */
    final override fun onResume() {
        super.onResume()
        trackEvent("show")
        analytics.logScreenView(javaClass.simpleName, requireActivity().javaClass.simpleName)
        if (!bus.e(this)) {
            c_2.a.l("bus.register %s", this)
            bus.k(this)
        }
    }

    override fun onPause() {
        super.onPause()
        trackEvent("hide")
        if (bus.e(this)) {
            c_2.a.l("bus.unregister %s", this)
            bus.n(this)
        }
        // Hides any progress dialog so it does not outlive the paused sheet.
        setProgressVisible(DEFAULT_VALUE, false)
    }

    final override fun onDestroy() {
        alertDialog?.dismiss()
        super.onDestroy()
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // BottomSheetDialogFragment builds a BottomSheetDialog, which makes this cast hold.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as com.google.android.material.bottomsheet.BottomSheetDialog
        bottomSheetDialog.setOnShowListener(BottomSheetShowListener())
        return bottomSheetDialog
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialogView = createDialogView()
        dialog.setContentView(dialogView)

        // hook the sheet callback into the behavior of the sheet hosting the dialog view
        val parent = dialogView.parent as View
        // The content view's parent sits in a CoordinatorLayout, so its layout params carry the
        // sheet's behavior. If that behavior is not a BottomSheetBehavior, no callback is added.
        val params = (parent.layoutParams) as CoordinatorLayout.LayoutParams
        val behavior = params.behavior

        if (behavior is BottomSheetBehavior<*>) {
            behavior.addBottomSheetCallback(sheetCallback)
        }
    }

    /** Closes the sheet once the user has dragged it away (BottomSheetActionCallback, hidden state). */
    fun dismissSheet() = dismiss()

    /** Logs an event of this screen, as BaseDialogFragment.logEvent does. */
    fun logEvent(event: String) = trackEvent(event)

    /**
     * Reads the subclass's analyticsScreen, so that value must be usable by the first onResume.
     */
    protected fun trackEvent(event: String) {
        analytics.logScreenEvent(analyticsScreen, event)
    }
}
