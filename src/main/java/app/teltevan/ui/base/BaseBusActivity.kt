/*
 * Base activity that logs show and hide events for its analyticsScreen and keeps itself registered
 * with the bus only between onResume and onPause. It handles ShowAppUpdatedEvent on the main
 * thread by building a not-supported-version dialog with OK and cancel buttons. That dialog is
 * kept in a field so onDestroy can dismiss it. A protected helper lets subclasses show the
 * activity over the lock screen and keep the screen on.
 */
package app.teltevan.ui.base

import analytics.Analytics
import android.app.KeyguardManager
import android.os.Build
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.nedze.R
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.core.event.ShowAppUpdatedEvent
import app.teltevan.core.utils.CancelDialogListener
import app.ui.common.DialogClickListener
import org.greenrobot.eventbus.ThreadMode
import th.d_2
import org.greenrobot.eventbus.Subscribe as l_2
import xa.b_2
import xh.c_2

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseBusActivity : AppCompatActivity() {
    private var dialog: androidx.appcompat.app.AlertDialog? = null
    protected lateinit var bus: d_2
    lateinit var analytics: Analytics

    protected abstract val analyticsScreen: AnalyticsScreen

    @l_2
    open fun onEvent(event: th.j_2) = Unit

    /**
     * Final, so subclasses cannot skip tracking or bus registration; bus and analytics must be
     * assigned before the first resume.
     */
    final override fun onResume() {
        super.onResume()
        trackEvent("show")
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
    }

    /**
     * From API 27 (O_MR1) the activity methods replace the deprecated window flags, and the
     * keyguard is asked to dismiss. On older versions the flags do both jobs. Keeping the screen
     * on is applied on every version.
     */
    protected fun showOverLockScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            (getSystemService(KEYGUARD_SERVICE) as KeyguardManager).requestDismissKeyguard(this, null)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun trackEvent(event: String) {
        analytics.logScreenEvent(analyticsScreen, event)
    }

    override fun onDestroy() {
        dialog?.dismiss()
        super.onDestroy()
    }

    @l_2(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShowAppUpdatedEvent) {
        c_2.a.f("update, open Play Store with link: " + event.packageId)
        val builder = b_2(this)
        builder.a(R.string.popup_this_version_is_not_supported)
        builder.setPositiveButton(R.string.button_ok, DialogClickListener(0, this, event))
            .setNegativeButton(R.string.button_cancel, CancelDialogListener(2))
        dialog = builder.create()
        dialog?.show()
    }
}
