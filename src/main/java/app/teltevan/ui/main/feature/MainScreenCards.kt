package app.teltevan.ui.main.feature

import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.findFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.teltevan.core.ads.NativeAdViewModel
import app.teltevan.core.analytics.Analytics
import app.teltevan.core.model.UserWithSession
import app.teltevan.core.service.modules.SosManager
import app.teltevan.ui.main.MainFragment
import app.teltevan.ui.main.UserWithSessionState
import extras.ExtraContent
import v4.AppPrefs

/*
 * The main screen's sections as MainFragment names them, each holding the cards of ui.main.feature:
 * the auto features hold emergency numbers, the anti-theft section the anti-theft card, the safety
 * check section the safety check card, location sharing the emergency sharing and remote start
 * cards, the data and account section the custom start card, the recording settings the fake call
 * card, and the unpaid version content the ad banner.
 */

/** The loaded user and session behind the main screen's state, as the cards take them. */
private fun UserWithSessionState.model() = UserWithSession(user(), session())

@Composable
private fun overlayLauncher(): ActivityResultLauncher<Intent> =
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

@Composable
fun AutoRecordingComposable(prefs: AppPrefs, analytics: Analytics) {
    EmergencyNumbersFeature(prefs, viewModel<EmergencyNumbersViewModel>()).showEmergencyNumbers()
}

@Composable
fun AntiTheftComposable(
    prefs: AppPrefs,
    analytics: Analytics,
    state: UserWithSessionState,
    openSettings: () -> Unit,
    openTracking: () -> Unit,
) {
    val userWithSession = state.model()
    val activity = LocalView.current.findFragment<Fragment>().requireActivity()
    val fragment = LocalView.current.findFragment<MainFragment>()
    // Anti-theft records a session, so it waits until tracking is set up.
    AntiTheftProtectionFeature(activity, analytics, prefs) {
        fragment.trackingSetupCompleted(state.readyForTracking)
    }.antiTheftProtection(userWithSession)
}

@Composable
fun SafetyCheckComposable(
    prefs: AppPrefs,
    analytics: Analytics,
    state: UserWithSessionState,
    notificationPermissionLauncher: ActivityResultLauncher<String>,
    recordingPermissionLauncher: ActivityResultLauncher<String>,
    openUserManual: () -> Unit,
    openManageData: () -> Unit,
    notificationsEnabled: Boolean,
    checkInTime: Long?,
    onFinishCheckIn: (Long?) -> Unit,
) {
    val userWithSession = state.model()
    val activity = LocalView.current.findFragment<Fragment>().requireActivity()
    val session = userWithSession.session
    SafetyCheckFeature(activity, analytics, prefs, overlayLauncher(), overlayLauncher(), checkInTime, onFinishCheckIn) {
        Settings.canDrawOverlays(activity)
    }.SafetyCheck(session.id, session.isLive, session.settings.sharing.completed(), Settings.canDrawOverlays(activity))
}

@Composable
fun ShareLocationComposable(
    prefs: AppPrefs,
    analytics: Analytics,
    notificationPermissionLauncher: ActivityResultLauncher<String>,
    openTracking: () -> Unit,
    navController: NavController,
    state: UserWithSessionState,
    notificationsEnabled: Boolean,
) {
    val userWithSession = state.model()
    val activity = LocalView.current.findFragment<Fragment>().requireActivity()
    val fragment = LocalView.current.findFragment<MainFragment>()
    val session = userWithSession.session
    EmergencySharingFeature(
        activity,
        analytics,
        prefs,
        // Sharing starts a shared tracking session.
        { fragment.viewModel.toggleTracking(activity, true, fragment::trackingSetupCompleted) },
        { SosManager.activate(activity, session.id) },
    ).renderSharingCard(session.isLive, session.settings.sharing, userWithSession.user.payments.smsBalance)
    Spacer(Modifier.height(16.dp))
    val launcher = overlayLauncher()
    RemoteStartFeature(activity, analytics, prefs, launcher, { Settings.canDrawOverlays(activity) }, navController)
        .RemoteStart(userWithSession, Settings.canDrawOverlays(activity))
}

@Composable
fun ManageDataActivityAccountComposable(
    prefs: AppPrefs,
    analytics: Analytics,
    state: UserWithSessionState,
    openManageData: () -> Unit,
) {
    val userWithSession = state.model()
    val activity = LocalView.current.findFragment<Fragment>().requireActivity()
    val fragment = LocalView.current.findFragment<MainFragment>()
    CustomStartFeature(activity, analytics, prefs) {
        fragment.trackingSetupCompleted(state.readyForTracking)
    }.customStart(userWithSession)
}

@Composable
fun RecordingSettingsComposable(
    prefs: AppPrefs,
    analytics: Analytics,
    state: UserWithSessionState,
    notificationPermissionLauncher: ActivityResultLauncher<String>,
    notificationsEnabled: Boolean,
    onNotificationsDenied: () -> Unit,
) {
    val userWithSession = state.model()
    val activity = LocalView.current.findFragment<Fragment>().requireActivity()
    val fragment = LocalView.current.findFragment<Fragment>()
    FakeCallFeature(fragment, prefs, analytics, overlayLauncher(), notificationPermissionLauncher)
        .FakeCall(userWithSession.user.settings.fakeCall, Settings.canDrawOverlays(activity))
}

@Composable
fun UnpaidVersionContentComposable(extraContent: ExtraContent) {
    val adViewModel = viewModel<NativeAdViewModel>()
    // Ads load and reload only while the screen is resumed (NativeAdViewModel.isVisible).
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) adViewModel.visible.value = true
            if (event == Lifecycle.Event.ON_PAUSE) adViewModel.visible.value = false
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            adViewModel.visible.value = false
        }
    }
    NativeAd(adViewModel).NativeAdBanner()
}
