/*
 * Shows a scrollable screen of chips for anti-theft triggers, actions and options, with one
 * Compose state per setting. onCreate copies the user's AntiTheft settings into those states
 * whenever the user stream emits while the fragment is started. Chip handlers edit only the
 * states, and onPause packs them into a new AntiTheft and hands it the Firebase reference
 * users/<id>. The wrong-password trigger and the lock-device action need device admin, which is
 * requested through two result launchers. The quick-start chip asks to add a tile on Android 13
 * and later, or shows a tip dialog on older versions.
 */
package app.teltevan.ui.anti_theft

import android.app.StatusBarManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.nedze.R
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.core.database.UserDataSource
import app.teltevan.core.model.AntiTheft
import app.teltevan.core.model.Sharing
import app.teltevan.core.model.User
import app.teltevan.core.model.UserWithSession
import app.teltevan.core.receiver.DeviceAdminReceiver
import app.teltevan.core.service.AntiTheftTileService
import app.teltevan.ui.compose.AppChip
import app.teltevan.ui.dialog.InfoDialogFragment
import app.teltevan.ui.settings.EmergencySharingSettingsFragment
import app.teltevan.ui.theme.AppTheme
import com.google.accompanist.flowlayout.FlowRow
import com.google.firebase.database.FirebaseDatabase
import dagger.hilt.android.AndroidEntryPoint
import device.isDeviceAdminActive
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AntiTheftSettingsFragment : Hilt_AntiTheftSettingsFragment() {
    /**
     * Hilt fills this field when the fragment attaches, before onCreate starts collecting its
     * userStream.
     */
    @Inject
    lateinit var userDataSource: UserDataSource

    /**
     * Null until the stream first emits. While it is null, onPause skips saving and the SOS chip
     * passes a zero SMS balance.
     */
    private var user: User? = null
    /**
     * Holds the settings as last loaded, not the edited states; the play-alarm chip asks it
     * whether an alarm is selected. Like sharing, it is lateinit and is assigned only inside the
     * stream collector.
     */
    private lateinit var antiTheft: AntiTheft
    /**
     * Emergency sharing settings of the loaded user, consulted only when the SOS chip is switched
     * on.
     */
    private lateinit var sharing: Sharing

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.ANTI_THEFT_SETTINGS
    /**
     * The Activity Result API requires launchers to be registered before the fragment is created,
     * so this is done while the instance is constructed. Both launchers use the same contract.
     * This one is launched from the wrong-password trigger chip, and its listener gets 0.
     */
    private val triggersAdminLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AntiTheftResultListener(this, 0),
    )
    /**
     * Launched from the lock-device action chip; its listener gets 1 instead of 0.
     */
    private val actionsAdminLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        AntiTheftResultListener(this, 1),
    )
    /**
     * Each state mirrors one AntiTheft field, and Compose redraws a chip when its value changes.
     * onPause reads all fourteen states to build the object it saves.
     */
    private val screenOnTrigger = mutableStateOf(false)
    private val unlockTrigger = mutableStateOf(false)
    private val incorrectPasswordTrigger = mutableStateOf(false)
    private val removeFromChargerTrigger = mutableStateOf(false)
    private val removeFromPocketTrigger = mutableStateOf(false)
    private val movementTrigger = mutableStateOf(false)
    private val delayAlarm = mutableStateOf(false)
    private val protectWhenLocked = mutableStateOf(false)
    private val sosAction = mutableStateOf(false)
    private val playAlarmAction = mutableStateOf(false)
    /**
     * Path of the chosen alarm file, loaded from selectedAlarmFilePath. Null means none is chosen,
     * which changes how the play-alarm chip reacts.
     */
    private val selectedAlarmId = mutableStateOf<String?>(null)
    private val vibrateAction = mutableStateOf(false)
    private val flashlightAction = mutableStateOf(false)
    private val lockDeviceAction = mutableStateOf(false)

    /**
     * RenderScreen reads the state fields, so a toggle redraws the chips without rebuilding this
     * view.
     */
    override fun createContentView(): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    RenderScreen()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // repeatOnLifecycle runs the block each time the lifecycle reaches STARTED and cancels it
        // at STOPPED, so collection restarts whenever the screen returns.
        lifecycleScope.launch {
            repeatOnLifecycle(
                Lifecycle.State.STARTED,
            ) {
                // The cast throws ClassCastException if the stream emits anything other than a
                // User. Every emission overwrites all fourteen states, so an edit on screen is
                // replaced by whatever the stream emits next.
                userDataSource.userStream.collect { emitted -> val user = emitted as User
                    this@AntiTheftSettingsFragment.user = user
                    antiTheft = user.settings.antiTheft
                    sharing = user.settings.sharing
                    screenOnTrigger.value = antiTheft.onScreenOn
                    unlockTrigger.value = antiTheft.onUnlock
                    incorrectPasswordTrigger.value = antiTheft.onWrongPassword
                    removeFromChargerTrigger.value = antiTheft.onPowerDisconnected
                    removeFromPocketTrigger.value = antiTheft.onProximity
                    movementTrigger.value = antiTheft.onMovement
                    delayAlarm.value = antiTheft.delayAlarm
                    protectWhenLocked.value = antiTheft.whenLockedOnly
                    sosAction.value = antiTheft.startEmergencySharing
                    playAlarmAction.value = antiTheft.playAlarm
                    selectedAlarmId.value = antiTheft.selectedAlarmFilePath
                    vibrateAction.value = antiTheft.vibrate
                    flashlightAction.value = antiTheft.flashlight
                    lockDeviceAction.value = antiTheft.lockDevice
                }
            }
        }
    }
    override fun onPause() {
        super.onPause()

        // Nothing is saved if the screen pauses before the first user arrives.
        val user = user ?: return

        // The arguments are positional, so their order must match the AntiTheft constructor, not
        // the order of the fields above. For example, sosAction is seventh, delayAlarm twelfth and
        // selectedAlarmId fourteenth.
        val antiTheft =
            AntiTheft(
                screenOnTrigger.value,
                unlockTrigger.value,
                incorrectPasswordTrigger.value,
                removeFromChargerTrigger.value,
                removeFromPocketTrigger.value,
                movementTrigger.value,
                sosAction.value,
                playAlarmAction.value,
                vibrateAction.value,
                flashlightAction.value,
                lockDeviceAction.value,
                delayAlarm.value,
                protectWhenLocked.value,
                selectedAlarmId.value,
            )
        // Passes the users/<id> node of the default Firebase database to the new object;
        // AntiTheft.updateData decides what is written there.
        antiTheft.updateData(FirebaseDatabase.getInstance().getReference("users").child(user.id))
    }

    /**
     * The chip handlers and the public device-admin callbacks both go through these setters, so
     * every route changes the same state.
     */
    private fun setLockDeviceAction(checked: Boolean) {
        lockDeviceAction.value = checked
    }

    private fun setIncorrectPasswordTrigger(checked: Boolean) {
        incorrectPasswordTrigger.value = checked
    }

    private fun setProtectWhenLocked(checked: Boolean) {
        protectWhenLocked.value = checked
    }

    @Composable
    private fun RenderScreen() {
        // Scrolls vertically because the three chip groups can exceed the screen height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp),
        ) {
            Text(
                text = stringResource(R.string.screen_anti_theft_settings_title),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 18.sp,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.screen_anti_theft_settings_triggers),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Medium,
            )
            RenderTriggersChips()
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.screen_anti_theft_settings_actions),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Medium,
            )
            RenderActionChips()
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.screen_anti_theft_settings_options),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Medium,
            )
            RenderOptionsChips()
        }
    }

    @Composable
    private fun RenderTriggersChips() {
        // The negative cross-axis spacing pulls wrapped rows of chips 4dp closer together instead
        // of leaving a gap.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = (-4).dp,
        ) {
            AppChip(
                text = stringResource(R.string.screen_anti_theft_settings_on_movement),
                checked = movementTrigger.value,
            ) { movementTrigger.value = it }
            AppChip(
                text = stringResource(R.string.screen_anti_theft_settings_on_screen_on),
                checked = screenOnTrigger.value,
            ) { screenOnTrigger.value = it }
            AppChip(
                text = stringResource(R.string.screen_anti_theft_settings_on_remove_from_pocket),
                checked = removeFromPocketTrigger.value,
            ) { removeFromPocketTrigger.value = it }
            AppChip(
                text = stringResource(R.string.screen_anti_theft_settings_on_remove_from_charger),
                checked = removeFromChargerTrigger.value,
            ) { removeFromChargerTrigger.value = it }
            AppChip(
                text = stringResource(R.string.screen_anti_theft_settings_on_unlock),
                checked = unlockTrigger.value,
            ) { checked ->
                unlockTrigger.value = checked

                // Unlock and protect-when-locked exclude each other: turning unlock on clears
                // protection, and the protection chip clears unlock in return.
                if (checked) {
                    setProtectWhenLocked(false)
                }
            }
            AppChip(
                text = stringResource(R.string.screen_anti_theft_settings_on_incorrect_password),
                checked = incorrectPasswordTrigger.value,
            ) { checked ->
                if (checked) {
                    val ctx = requireContext()
                    // Without admin rights the trigger stays off here, because only the system
                    // prompt is launched. If admin is already active, the trigger turns on at
                    // once.
                    if (!ctx.isDeviceAdminActive()) {
                        // The ComponentName names the app's DeviceAdminReceiver as the admin to
                        // enable, and the explanation string is shown in the system prompt.
                        val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN).apply {
                            putExtra(
                                DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                                ComponentName(requireContext(), DeviceAdminReceiver::class.java),
                            )
                            putExtra(
                                DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                                requireContext().getString(R.string.permission_admin_description),
                            )
                        }
                        triggersAdminLauncher.launch(intent)

                        logEvent("permission_device_admin_request")
                    } else {
                        setIncorrectPasswordTrigger(true)
                    }
                } else {
                    // Switching the trigger off never needs admin rights.
                    setIncorrectPasswordTrigger(false)
                }
            }
        }
    }

    @Composable
    private fun RenderActionChips() {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = (-4).dp,
        ) {
            // If the chip is switched on but canActivateSos refuses, the state stays off and the
            // emergency sharing settings open instead. If user or payments is null, the balance
            // passed is 0.0. Switching off always just clears the state.
            AppChip(
                text = stringResource(R.string.screen_anti_theft_settings_activate_sos),
                checked = sosAction.value,
            ) { checked ->
                if (checked && !sharing.canActivateSos(
                        requireContext(),
                        user?.payments?.smsBalance ?: 0.0,
                    )
                ) {
                    EmergencySharingSettingsFragment.show(parentFragmentManager)
                } else {
                    sosAction.value = checked
                }
            }
            AppChip(
                text = stringResource(R.string.screen_anti_theft_settings_vibrate),
                checked = vibrateAction.value,
            ) { checked -> vibrateAction.value = checked }
            AppChip(
                text = stringResource(R.string.screen_anti_theft_settings_lock_device),
                checked = lockDeviceAction.value,
            ) { checked ->
                if (checked) {
                    val ctx = requireContext()
                    // Same admin flow as the wrong-password trigger, but it uses
                    // actionsAdminLauncher so the two requests stay distinct.
                    if (!ctx.isDeviceAdminActive()) {
                        val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN).apply {
                            putExtra(
                                DevicePolicyManager.EXTRA_DEVICE_ADMIN,
                                ComponentName(requireContext(), DeviceAdminReceiver::class.java),
                            )
                            putExtra(
                                DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                                requireContext().getString(R.string.permission_admin_description),
                            )
                        }
                        actionsAdminLauncher.launch(intent)

                        logEvent("permission_device_admin_request")
                    } else {
                        setLockDeviceAction(true)
                    }
                } else {
                    setLockDeviceAction(false)
                }
            }
            // On devices without a camera flash the chip is hidden, but flashlightAction is still
            // loaded and saved unchanged.
            if (requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                AppChip(
                    text = stringResource(R.string.screen_anti_theft_settings_turn_on_flashlight),
                    checked = flashlightAction.value,
                ) { checked -> flashlightAction.value = checked }
            }
            // hasAlarm combines the current selectedAlarmId with antiTheft as last loaded. For
            // example, a non-null id while alarmSelected() is false still counts as no alarm. It
            // also decides whether the chip shows the settings icon.
            val hasAlarm = selectedAlarmId.value != null && antiTheft.alarmSelected()
            AppChip(
                text = stringResource(R.string.screen_anti_theft_settings_play_alarm),
                checked = playAlarmAction.value,
                leadingIcon = if (hasAlarm) Icons.Filled.Settings else null,
                onClickSettings = {
                    AlarmSettingsFragment.show(
                        childFragmentManager,
                        selectedAlarmId.value,
                    )
                },
                onFilterChange = { checked ->
                    // Without a chosen alarm, enabling the action opens the alarm picker instead.
                    if (checked && !hasAlarm) {
                        // playAlarmAction stays unchanged on this path. The picker receives the
                        // current id, which may be null.
                        AlarmSettingsFragment.show(
                            childFragmentManager,
                            selectedAlarmId.value,
                        )
                    } else {
                        playAlarmAction.value = checked
                    }
                },
            )
        }
    }

    @Composable
    private fun RenderOptionsChips() {
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = (-4).dp,
        ) {
            AppChip(
                text = stringResource(R.string.screen_anti_theft_settings_delay_alarm),
                checked = delayAlarm.value,
            ) { checked ->
                delayAlarm.value = checked

                // Protect-when-locked needs the delayed alarm, so switching the delay off also
                // clears protection.
                if (!checked) {
                    setProtectWhenLocked(false)
                }
            }
            AppChip(
                text = stringResource(R.string.screen_anti_theft_settings_protection_when_locked),
                checked = protectWhenLocked.value,
            ) { checked ->
                setProtectWhenLocked(checked)

                // For example, with delay off and unlock on, switching protection on leaves delay
                // true, unlock false and protection true.
                if (checked) {
                    delayAlarm.value = true
                    unlockTrigger.value = false
                }
            }
            // The quick-start chip is composed only on API 24 and later, matching the RequiresApi
            // on RenderQuickStartChip.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                RenderQuickStartChip()
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    @Composable
    private fun RenderQuickStartChip() {
        AppChip(
            text = stringResource(R.string.screen_anti_theft_settings_quick_start_button),
        ) {
            // On API 33 and later the system shows its own prompt to add AntiTheftTileService as a
            // Quick Settings tile. The outcome goes to QuickStartTileListener on the main
            // executor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                logEvent("quick_start_popup")

                val stctx = requireContext().getSystemService(Context.STATUS_BAR_SERVICE) as StatusBarManager
                stctx.requestAddTileService(
                    ComponentName(requireContext(), AntiTheftTileService::class.java),
                    requireContext().getString(R.string.main_screen_anti_theft_protection),
                    Icon.createWithResource(requireContext(), R.drawable.ic_notification_local_police),
                    ContextCompat.getMainExecutor(requireContext()),
                    QuickStartTileListener(this),
                )
            } else {
                // requestAddTileService exists only from API 33, so older versions get an
                // explanatory dialog instead.
                logEvent("quick_start_tip")

                InfoDialogFragment.show(
                    parentFragmentManager,
                    R.string.screen_settings_quick_start_button_popup_title,
                    R.string.screen_settings_quick_start_button_popup_message,
                )
            }
        }
    }

    /** Device admin answered the request of the wrong-password trigger. */
    fun onDeviceAdminResult(activated: Boolean) = setIncorrectPasswordTrigger(activated)

    /** Device admin answered the request of the lock-device action. */
    fun onDeviceAdminRequestResult(activated: Boolean) = setLockDeviceAction(activated)

    /** Both settings that need device admin are cleared while the app is not device admin. */
    fun refreshSettings() {
        // When admin is active, the states are left as they are. The setters only write state, so
        // clearing them never starts a new admin request.
        if (!requireContext().isDeviceAdminActive()) {
            setIncorrectPasswordTrigger(false)
            setLockDeviceAction(false)
        }
    }

    companion object {
        fun show(fm: FragmentManager, userWithSession: UserWithSession? = null) {
            // Each call creates a new instance and shows it with the class name as its tag.
            AntiTheftSettingsFragment().show(fm, AntiTheftSettingsFragment::class.java.name)
        }

        /** Opened from outside the card (the tile's request, the main screen). */
        fun open(fm: FragmentManager) = show(fm)
    }
}
