/*
 * Builds the home screen as a Compose tree inside a fragment: a status line plus a scrolling
 * column of feature cards, shown once the view model has loaded the user with session.
 * onViewCreated disables the manage-data and settings toolbar entries and starts two loads. When
 * Screen later sees a non-null user, it re-enables those entries, sets the action bar title from
 * the paid state and shows a pending interstitial once. The cards share notificationsEnabled,
 * which is refreshed on every resume, and three result launchers that chain a notification or
 * recording permission grant into a background location prompt. Sticky bus events either clear the
 * check-in time or open the anti-theft settings.
 */
package app.teltevan.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.nedze.R
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.core.event.ChooseRecordingPreferencesEvent
import app.teltevan.core.event.OpenAntiTheftSettingsEvent
import app.teltevan.core.event.SafetyCheckStoppedEvent
import app.teltevan.ui.anti_theft.AntiTheftSettingsFragment
import app.teltevan.ui.main.feature.AntiTheftComposable
import app.teltevan.ui.settings.EmergencySharingSettingsFragment
import app.teltevan.ui.main.feature.AutoRecordingComposable
import app.teltevan.ui.main.feature.ManageDataActivityAccountComposable
import app.teltevan.ui.main.feature.RecordingSettingsComposable
import app.teltevan.ui.main.feature.SafetyCheckComposable
import app.teltevan.ui.main.feature.ShareLocationComposable
import app.teltevan.ui.main.feature.UnpaidVersionContentComposable
import app.teltevan.ui.theme.AppTheme
import extras.ExtraContent
import kotlinx.coroutines.launch
import logging.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.maybeAskForBackgroundLocationPermission
import utils.areNotificationsEnabled
import utils.navController

class MainFragment : Hilt_MainFragment() {
    /**
     * Scoped to this fragment by viewModels(), so Screen, the cards and the bus handlers all read
     * and update the same UI state.
     */
    internal val viewModel: MainViewModel by viewModels()

    /**
     * Held in Compose state so that assigning it in onResume recomposes every card that takes it;
     * it starts as true until the first resume reads the real setting.
     */
    private var notificationsEnabled by mutableStateOf(true)

    /**
     * Launchers are registered as field initializers because registerForActivityResult must be
     * called before the fragment is started. This callback discards the Boolean that
     * onNotificationPermissionResult returns.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isNotificationPermissionGranted ->
            onNotificationPermissionResult(isNotificationPermissionGranted)
        }
    /**
     * Only a granted recording permission continues to the background location step; a denial ends
     * the chain with nothing shown.
     */
    private val recordingPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isPermissionGranted ->
            if (isPermissionGranted) {
                // chooserLauncher is declared further down, but it is read only when this callback
                // runs, after all fields are initialized.
                maybeAskForBackgroundLocationPermission(chooserLauncher)
            }
        }
    /**
     * Serves only as the launcher passed to maybeAskForBackgroundLocationPermission; the result of
     * the activity it starts is ignored.
     */
    private val chooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // no-op
    }

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.HOME

    /**
     * There is no XML layout; the whole view is a ComposeView that hosts Screen.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                Screen()
            }
        }

    /**
     * Both toolbar entries are looked up from the root view because they lie outside this
     * fragment's own view, and the !! makes a missing id crash at this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // keep the toolbar destinations disabled until the user is loaded
        val manageDataView = requireView().rootView?.findViewById<View>(R.id.manage_data_fragment)!!
        val settingsView = requireView().rootView?.findViewById<View>(R.id.settings_fragment)!!
        manageDataView.isEnabled = false
        settingsView.isEnabled = false
        // The two loads run as separate coroutines on the view lifecycle scope, so neither waits
        // for the other and both are cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadUserWithSession(requireContext())
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadCheckInTime()
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume so that a change made in the system settings while the user was
        // away shows up as soon as they come back.
        notificationsEnabled = areNotificationsEnabled(requireContext())
    }

    @Composable
    private fun Screen() {
        val state = viewModel.uiState()
        val userWithSession = state.userWithSession
        if (userWithSession != null) {
            // Keyed on Unit, so this runs once when the user first becomes non-null in this
            // composition and is not repeated on recomposition; it reverses the disabling done in
            // onViewCreated.
            LaunchedEffect(Unit) {
                val manageDataView = requireView().rootView?.findViewById<View>(R.id.manage_data_fragment)!!
                val settingsView = requireView().rootView?.findViewById<View>(R.id.settings_fragment)!!
                manageDataView.isEnabled = true
                settingsView.isEnabled = true
            }
            // Re-runs whenever isPaid changes: false gives just the app name, and true appends a
            // space and the paid-version string.
            LaunchedEffect(userWithSession.isPaid) {
                val title =
                    if (userWithSession.isPaid) {
                        getString(R.string.app_name) + " " + getString(R.string.paid_version)
                    } else {
                        getString(R.string.app_name)
                    }
                (requireActivity() as AppCompatActivity).supportActionBar?.title = title
            }
            // The flag is cleared in the UI state before show is called, so a recomposition caused
            // by that update sees false and the ad is not shown a second time. If no interstitial
            // is loaded, the safe call skips the show.
            LaunchedEffect(state.showInterstitial) {
                if (state.showInterstitial) {
                    val model = viewModel
                    val activity = requireActivity()
                    Logger.info("showInterstitial")
                    model.updateUiState(model.uiState().copy(showInterstitial = false))
                    model.adLoader.interstitialAd?.show(activity)
                }
            }
        }
        AppTheme {
            Surface(modifier = Modifier.fillMaxSize()) {
                Column {
                    if (userWithSession != null) {
                        val isShared = state.isShared
                        // AnimatedContent is keyed on the chosen string, so toggling isShared
                        // animates between the two texts and also switches the font between 14 sp
                        // and 16 sp.
                        val text =
                            stringResource(id = if (isShared) R.string.screen_text_shared else R.string.screen_text)
                        Surface(modifier = Modifier.fillMaxWidth()) {
                            AnimatedContent(targetState = text, label = "Tracking text") {
                                Text(
                                    text = it,
                                    modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
                                    fontSize = if (isShared) 14.sp else 16.sp,
                                    textAlign = TextAlign.Center,
                                )
                            }
                        }
                        // The cards with the tracking buttons over them
                        AnimatedVisibility(visible = true) { ScreenContent(userWithSession, this@MainFragment, state)(this) }
                    }
                }
            }
        }
    }

    /** The cards of the screen, under ScreenContent's tracking buttons. */
    @Composable
    internal fun SessionDetails(userWithSession: UserWithSession, nativeAd: j9.e_2?, checkInTime: Long?) {
        // Passes the extra content read from the current UI state instead of taking it as a
        // parameter.
        ScrollableContent(userWithSession, viewModel.uiState().extraContent, checkInTime)
    }

    @Composable
    private fun ScrollableContent(
        userWithSession: UserWithSession,
        extraContent: ExtraContent?,
        checkInTime: Long?,
    ) {
        // Cards sit in one scrolling column with 24 dp side padding and a 16 dp spacer before each
        // card.
        Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(start = 24.dp, end = 24.dp)) {
            // auto features
            Spacer(Modifier.height(16.dp))
            AutoRecordingComposable(prefs, analytics)

            Spacer(Modifier.height(16.dp))
            AntiTheftComposable(
                prefs,
                analytics,
                userWithSession,
                { AntiTheftSettingsFragment.open(parentFragmentManager) },
                { openTrackingScreen() },
            )

            Spacer(Modifier.height(16.dp))
            SafetyCheckComposable(
                prefs,
                analytics,
                userWithSession,
                notificationPermissionLauncher,
                recordingPermissionLauncher,
                { openUserManualDirection() },
                { openManageDataDirection() },
                notificationsEnabled,
                checkInTime,
                viewModel::onFinishCheckIn,
            )

            Spacer(Modifier.height(16.dp))
            ShareLocationComposable(
                prefs,
                analytics,
                notificationPermissionLauncher,
                { openTrackingScreen() },
                navController(this@MainFragment),
                userWithSession,
                notificationsEnabled,
            )

            // manage your data, activity & account management
            Spacer(Modifier.height(16.dp))
            ManageDataActivityAccountComposable(
                prefs,
                analytics,
                userWithSession,
                { openManageDataDirection() },
            )

            // recording settings
            Spacer(Modifier.height(16.dp))
            // The last lambda routes to onNotificationPermissionResult(false), which is the same
            // path a denied notification permission takes, so this card can open the recording
            // preferences directly.
            RecordingSettingsComposable(
                prefs,
                analytics,
                userWithSession,
                notificationPermissionLauncher,
                notificationsEnabled,
                { onNotificationPermissionResult(false) },
            )

            // unpaid version extra content
            if (extraContent != null) {
                // Shown only after extra content has been loaded into the UI state; while it is
                // null the card is omitted.
                UnpaidVersionContentComposable(extraContent)
            }

            // Leaves 96 dp of empty scroll space after the last card.
            Spacer(Modifier.height(96.dp))
        }
    }

    /**
     * Returns true only when the permission was granted and the background location prompt was
     * launched; every other path returns false.
     */
    private fun onNotificationPermissionResult(isGranted: Boolean): Boolean {
        if (!isGranted) {
            trackEvent("open_recording_preferences")
            // Opens settings by clicking the toolbar entry. If the view is missing, the safe call
            // skips the click, but the event below is still posted.
            requireView().rootView?.findViewById<View>(R.id.settings_fragment)?.performClick()
            bus.post(ChooseRecordingPreferencesEvent())
        } else {
            if (maybeAskForBackgroundLocationPermission(chooserLauncher)) {
                return true
            }
            trackEvent("permission_notification_request")
        }
        return false
    }

    /**
     * Tracking needs emergency contacts: without them the emergency sharing setup opens instead
     * and false comes back.
     */
    fun trackingSetupCompleted(readyForTracking: Boolean): Boolean {
        if (!readyForTracking) {
            trackEvent("emergency_sharing_setup")
            EmergencySharingSettingsFragment.show(requireActivity().supportFragmentManager)
        }
        return readyForTracking
    }

    private fun openTrackingScreen() {
        // All three open helpers build a direction from this fragment's Safe Args class and pass
        // it to navigateSafe.
        val direction = MainFragmentDirections.mainToTrack()
        navigateSafe(direction)
    }

    private fun openManageDataDirection() {
        val direction = MainFragmentDirections.mainToManageData()
        navigateSafe(direction)
    }

    private fun openUserManualDirection() {
        val direction = MainFragmentDirections.mainToUserManual()
        navigateSafe(direction)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: SafetyCheckStoppedEvent) {
        // Because the subscription is sticky, an event posted before this fragment registered is
        // still delivered. Removing it first stops the same event from being delivered again on a
        // later registration.
        bus.removeStickyEvent(event)
        val model = viewModel
        // Setting checkInTime to null means the safety check card receives no check-in time on the
        // next composition.
        model.updateUiState(model.uiState().copy(checkInTime = null))
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: OpenAntiTheftSettingsEvent) {
        Logger.info("handle OpenAntiTheftSettingsEvent")

        // Removed before opening the settings so that a later re-registration does not open the
        // anti-theft settings a second time.
        bus.removeStickyEvent(event)

        // open anti-theft settings
        AntiTheftSettingsFragment.open(parentFragmentManager)
    }

    companion object {
        internal const val DEFAULT_INDEX = 0
    }
}
