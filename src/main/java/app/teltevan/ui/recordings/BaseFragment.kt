package app.teltevan.ui.recordings

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.teltevan.ui.base.BaseBusFragment
import app.teltevan.ui.main.ViewModelCImpl
import app.teltevan.ui.settings.EnterPasswordDialog
import prefs.EncryptedPrefs

/**
 * Base of the session screens (recordings, live map): the bus, analytics and stores come from the
 * activity's component when the fragment attaches, as the Hilt bases do for the other screens.
 */
abstract class BaseFragment : BaseBusFragment() {

    lateinit var encryptedPrefs: EncryptedPrefs

    /** An entered password is used once: its sticky event is taken off the bus. */
    val passwordHandler = PasswordHandler()

    inner class PasswordHandler {
        fun onPasswordEntered(event: EnterPasswordDialog.Companion.PasswordEnteredEvent) {
            bus.removeStickyEvent(event as Any)
        }
    }

    /** The view models come from the activity's Hilt factory, as the Hilt bases give theirs. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = androidx.camera.core.impl.utils.executor.g_2.w(requireActivity(), super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (this::encryptedPrefs.isInitialized) return
        val singleton = ((requireActivity() as og.b_2).c() as ViewModelCImpl).singletonComponent
        bus = singleton.eventBus.get() as org.greenrobot.eventbus.EventBus
        analytics = singleton.sharedState.get() as analytics.Analytics
        prefs = singleton.settingsStore.get() as preferences.Preferences
        encryptedPrefs = singleton.encryptedPrefs.get() as EncryptedPrefs
    }
}
