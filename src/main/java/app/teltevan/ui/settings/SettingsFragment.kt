/*
 * Inflates the settings layout and keeps a nullable binding that exists only from onCreateView
 * until onDestroyView. Once the view is created, it collects the user stream while the view
 * lifecycle is at least STARTED, updating two switches and caching the latest user. Nine
 * activity-result launchers each pass their result to a PermissionResultCallback tagged with a
 * distinct index from 0 to 8. A sticky ChooseRecordingPreferencesEvent is consumed when it arrives
 * and shown as a delayed snackbar above the bottom navigation, and a companion helper rotates an
 * arrow image.
 */
package app.teltevan.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.nedze.R
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.core.database.UserDataSource
import app.teltevan.core.event.ChooseRecordingPreferencesEvent
import app.teltevan.core.model.User
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSettingsBinding
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import snackbar.Snackbar

/**
 * Contains settings and assistance for user.
 */

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {
    @Inject
    lateinit var userDataSource: UserDataSource
    private var database: com.google.firebase.database.o_2? = null
    private var user: User? = null
    private var binding: FragmentSettingsBinding? = null
    private val screen: AnalyticsScreen = AnalyticsScreen.SETTINGS

    /**
     * Launchers are registered in field initializers, so registration runs during construction,
     * before the fragment is created, as the Activity Result API requires; the integer tag lets
     * one callback class tell the nine results apart.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultCallback(this, 0)
    )
    private val recordingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PermissionResultCallback(this, 1)
    )
    private val photoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PermissionResultCallback(this, 2)
    )
    private val videoLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PermissionResultCallback(this, 3)
    )
    private val locationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PermissionResultCallback(this, 4)
    )
    private val microphoneLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultCallback(this, 5)
    )
    private val storageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PermissionResultCallback(this, 6)
    )
    private val documentLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocumentTree(),
        PermissionResultCallback(this, 7)
    )
    @JvmField val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PermissionResultCallback(this, 8)
    )

    /**
     * Inflates the layout and binds its views.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater
            .inflate(R.layout.fragment_settings, container, false)
            .also { binding = FragmentSettingsBinding.bind(it) }
    }

    override fun onDestroyView() {
        // The binding is cleared before super so the old views are not kept alive; every later use
        // goes through safe calls, which do nothing while it is null.
        binding = null
        super.onDestroyView()
    }

    /**
     * Collects user updates while the view is at least started.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // starts it again on return, so updates never reach a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userDataSource.userStream.collect { updateOnChange(it as User?) }
            }
        }
    }

    override val analyticsScreen: AnalyticsScreen get() = screen

    private fun updateOnChange(user: User?) {
        // A null user returns early and leaves the views and the cached user unchanged; an empty
        // or null session list makes tracks true, which disables resume-on-restart, while one
        // session enables it.
        val tracks = (user ?: return).sessions.isNullOrEmpty()
        binding?.frStTvResumeOnRestart?.isEnabled = !tracks
        // Unlock protection is enabled only when this user's id equals prefs.userId.
        binding?.frStSwUnlockProtection?.isEnabled = user.id == prefs.userId
        this.user = user
    }

    @Subscribe(sticky = true)
    fun onEvent(event: ChooseRecordingPreferencesEvent) {
        // Removing the sticky event first means it is handled once, not delivered again when this
        // subscriber registers later.
        bus.removeStickyEvent(event)
        lifecycleScope.launch {
            // After the half-second wait, ensureActive throws if the scope was cancelled, and a
            // null view ends the coroutine without showing anything.
            delay(500L)
            ensureActive()
            Snackbar.make(
                view ?: return@launch,
                R.string.main_screen_select_tracking_settings,
                5000
            ).apply {
                // Anchoring to the activity's bottom navigation places the snackbar above it;
                // requireActivity throws if the fragment is no longer attached.
                setAnchorView(requireActivity().findViewById<View>(R.id.ac_mn_nav_bottom_nav))
            }.show()
        }
    }

    companion object {
        /**
         * Rotates the given arrow by 180 degrees.
         *
         * @param arrow holder that will rotate.
         */
        fun rotateArrow(arrow: ImageView) {
            // Pivot values of 0.5 relative to the view itself turn the arrow about its centre,
            // from 0 to 180 degrees.
            val animation = RotateAnimation(
                0f,
                180f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = 500L
            }
            // The accelerate-decelerate interpolator starts and ends the half-second turn slowly.
            animation.interpolator = AccelerateDecelerateInterpolator()
            arrow.startAnimation(animation)
        }
    }
}
