/*
 * Runs a dialog where the user picks what starts custom start (a clock time, a shake, or being at
 * one of the chosen places) and can start or stop CustomStartService. Each user emitted by
 * UserDataSource goes to init, which seeds the Compose state fields from the stored Delay
 * settings. The Compose UI reads those same fields and writes them directly. Permission launchers
 * guard the time and location triggers, and a refusal rolls back the affected state. Whenever the
 * dialog closes, and just before a start, saveDelay writes a Delay built from that state to the
 * user's record and to the next session's record.
 */
package app.teltevan.ui.settings

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.nedze.R
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.core.database.UserDataSource
import app.teltevan.core.model.Delay
import app.teltevan.core.model.AddressLocationKt.toLocation
import app.teltevan.core.model.Location
import app.teltevan.core.model.User
import app.teltevan.core.service.CustomStartService
import app.teltevan.core.service.TrackingService
import app.teltevan.core.utils.checkAlarmPermission
import app.teltevan.core.utils.checkLocationPermission
import app.teltevan.core.utils.getLastLocation
import app.teltevan.core.utils.openLocationPicker
import app.teltevan.ui.compose.ChipItem
import app.teltevan.ui.theme.AppTheme
import com.dalbenix.placepicker.AddressData
import com.google.accompanist.flowlayout.FlowRow
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import preferences.AppPreferences

@AndroidEntryPoint
class CustomStartSettingsFragment : Hilt_CustomStartSettingsFragment() {

    companion object {
        /**
         * Shows a new instance with the class name as its tag, so callers need only a
         * FragmentManager.
         */
        fun show(fm: FragmentManager) {
            CustomStartSettingsFragment().show(fm, CustomStartSettingsFragment::class.java.name)
        }
    }

    @Inject
    lateinit var prefs: AppPreferences

    @Inject
    lateinit var userDataSource: UserDataSource

    /**
     * Set only by init, so whether it is initialized also tells whether a user has loaded;
     * onDismiss and init's first-load test both rely on that.
     */
    private lateinit var userRef: DatabaseReference

    /** The session custom start waits for: the user's next one. */
    private var sessionId: String? = null

    /**
     * Last known device position, refreshed whenever location permission is confirmed and handed
     * to the place picker as its starting point; it may stay null.
     */
    private var lastLocation: android.location.Location? = null

    /**
     * Compose state, so every change recomposes the dialog; it is true only if the alarm
     * permission passed its check when the value was set.
     */
    private var atTime by mutableStateOf(false)

    /**
     * Epoch milliseconds of the chosen start time; null means no time has been picked.
     */
    private var startTime by mutableStateOf<Long?>(null)

    private var onShake by mutableStateOf(false)

    /**
     * The known places; a place is removed from here only by its chip's close icon.
     */
    private val locations = mutableStateListOf<Location>()

    /**
     * Ids of the places chosen as triggers; removing a place also removes its id, so no id refers
     * to a missing place.
     */
    private val selectedLocationIds = mutableStateListOf<String>()

    /**
     * Runs on return from the alarm settings screen: it rechecks the permission without prompting,
     * turns the time trigger on if granted, and otherwise logs the refusal and keeps it off.
     */
    private val alarmPermissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (checkAlarmPermission(requireContext(), alarmPermissionLauncher, false)) {
            atTime = true
        } else {
            logEvent("permission_alarm_request")
            atTime = false
        }
    }

    /**
     * If any one requested location permission is refused, every selected place is dropped, so no
     * location trigger stays selected without permission.
     */
    private val locationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        if (!result.all { it.value }) {
            logEvent("permission_location_request")
            selectedLocationIds.clear()
        }
    }

    /**
     * Only a grant refreshes lastLocation; a refusal leaves everything unchanged.
     */
    private val requestBgLocationPermission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            getLastLocation(requireContext()) {
                lastLocation = it
            }
        }
    }

    /**
     * The place picked (com.dalbenix.placepicker, under "ADDRESS_INTENT") joins the locations, selected.
     */
    private val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val location = toLocation(result.data?.getParcelableExtra<AddressData>("ADDRESS_INTENT") ?: return@registerForActivityResult)
        // contains uses Location equality, so picking the same place twice keeps one entry, and
        // the id is selected in either case.
        if (!locations.contains(location)) locations.add(location)
        if (!selectedLocationIds.contains(location.id)) selectedLocationIds.add(location.id)
    }

    override val analyticsScreen = AnalyticsScreen.CUSTOM_START_SETTINGS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The user stream is collected only while the fragment is at least STARTED and is
        // collected again after each restart, so init can run many times; null users are skipped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userDataSource.userStream.collect { (it as User?)?.let(::init) }
            }
        }
    }

    /**
     * Settings are saved each time the dialog closes once the user has loaded, so edits need no
     * separate save step.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Without this guard, saveDelay would read userRef before any user had loaded, and the
        // lateinit access would throw.
        if (::userRef.isInitialized) saveDelay()
    }

    override fun createDialogView(): View = requireContext().run {
        ComposeView(this).apply {
            setContent {
                val readyToStart by remember {
                    derivedStateOf {
                        // The start button shows only while TrackingService is not running and at
                        // least one trigger is usable: a time that is both enabled and set, shake,
                        // or a selected location among the known ones.
                        !TrackingService.isRunning.value &&
                            ((atTime && startTime != null) || onShake ||
                                (locations.isNotEmpty() && selectedLocationIds.isNotEmpty()))
                    }
                }
                // Follows the service's running flag, so the button label switches between
                // activate and deactivate without reopening the dialog.
                val customStartIsRunning by remember {
                    derivedStateOf { CustomStartService.isRunning.value }
                }
                // Formats the time of day only; a null startTime gives null, and TimeChip then
                // shows its "set time" label.
                val startAt = startTime?.let {
                    DateUtils.formatDateTime(this@CustomStartSettingsFragment.requireContext(), it, DateUtils.FORMAT_SHOW_TIME)
                }
                Screen(
                    atTime,
                    startAt,
                    onShake,
                    locations,
                    selectedLocationIds,
                    readyToStart,
                    customStartIsRunning
                )
            }
        }
    }

    private fun init(user: User) {
        val firstLoad = !::userRef.isInitialized
        // Reset on every emission, so later saves go to the latest user's record and next session.
        userRef = Firebase.database.reference.child("users").child(user.id)
        sessionId = user.session
        val delay = user.settings.delay
        // The toggles are seeded only once; later emissions, including those caused by this
        // dialog's own saves, do not overwrite edits in progress.
        if (firstLoad) {
            // Checks the permission without prompting, so a stored time trigger comes back on only
            // if permission is still granted.
            atTime = checkAlarmPermission(requireContext(), alarmPermissionLauncher, false) && delay.atTime
            startTime = delay.startTime
            onShake = delay.onShake
        }
        // Stored places load only while the list is empty; for example, if the user removes both
        // of stored places A and B, the next emission brings A and B back.
        if (locations.isEmpty()) {
            delay.locations.forEach { if (!locations.contains(it)) locations.add(it) }
            if (checkLocationPermissionAndRequest(false)) {
                // Stored selections are restored only when location permission is already granted;
                // otherwise the helper clears them.
                delay.selectedLocations.forEach { if (!selectedLocationIds.contains(it)) selectedLocationIds.add(it) }
            }
            getLastLocation(requireContext()) {
                lastLocation = it
            }
        }
    }

    private fun checkLocationPermissionAndRequest(request: Boolean): Boolean {
        // The request flag decides whether the user is prompted: init passes false and the chips
        // pass true. Returns true only when permission is granted.
        return if (checkLocationPermission(this, locationPermissionLauncher, requestBgLocationPermission, request)) {
            getLastLocation(requireContext()) {
                lastLocation = it
            }
            true
        } else {
            logEvent("permission_location_request")
            // A single refusal unselects every place, not just the one that was tapped.
            selectedLocationIds.clear()
            false
        }
    }

    private fun saveDelay() {
        // Built from the live state, including the two state lists, so it captures exactly what
        // the dialog shows at save time.
        val delay = Delay(atTime, startTime, onShake, locations, selectedLocationIds)
        delay.updateData(userRef)
        // The next session keeps its own copy of the settings; custom start and its card read it.
        sessionId?.let { delay.updateData(Firebase.database.reference.child("sessions").child(it)) }
    }

    /**
     * Takes plain values rather than reading fragment state, so the previews can render it with
     * sample data.
     */
    @Composable
    private fun Screen(
        atTime: Boolean,
        startTime: String?,
        onShake: Boolean,
        locations: List<Location>,
        selectedLocations: List<String>,
        readyToStart: Boolean,
        customStartIsRunning: Boolean
    ) {
        AppTheme {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .animateContentSize()
                    .padding(24.dp, 16.dp, 24.dp, 16.dp)
            ) {
                Text(
                    text = stringResource(R.string.screen_share_settings_custom_sos_activation),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 18.sp
                )
                Spacer(modifier = Modifier.height(8.dp))
                Chips(atTime, startTime, onShake, locations, selectedLocations)
                Spacer(modifier = Modifier.height(16.dp))
                // The button is hidden until some trigger is usable and TrackingService is not
                // running.
                if (readyToStart) {
                    StartButton(Modifier.align(Alignment.End), customStartIsRunning)
                }
            }
        }
    }

    @Composable
    private fun Chips(
        atTime: Boolean,
        startTime: String?,
        onShake: Boolean,
        locations: List<Location>,
        selectedLocations: List<String>
    ) {
        // Wraps chips onto new lines in this order: time, shake, each place, then the add-place
        // chip.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            mainAxisSpacing = 8.dp
        ) {
            TimeChip(atTime, startTime)

            ChipItem(
                label = stringResource(R.string.screen_fake_call_settings_on_shake),
                checked = onShake,
                onCheckedChange = { this@CustomStartSettingsFragment.onShake = it }
            )

            LocationsChips(locations, selectedLocations)
        }
    }

    @Composable
    private fun LocationsChips(
        locations: List<Location>,
        selectedLocations: List<String>
    ) {
        // The chips write to the fragment's state lists, not to the parameters, which only drive
        // what is displayed.
        for (location in locations) {
            ChipItem(
                label = location.displayName,
                checked = selectedLocations.contains(location.id),
                onCheckedChange = {
                    if (it) {
                        // Selecting may prompt for permission; the id is added only if permission
                        // is granted at that moment, while deselecting needs no check.
                        if (checkLocationPermissionAndRequest(true)) {
                            selectedLocationIds.add(location.id)
                        }
                    } else {
                        selectedLocationIds.remove(location.id)
                    }
                },
                trailingIcon = Icons.Default.Close,
                trailingIconClick = {
                    this@CustomStartSettingsFragment.locations.remove(location)
                    selectedLocationIds.remove(location.id)
                }
            )
        }
        // Has no checked state; each tap opens the picker, centred on lastLocation, once location
        // permission is granted.
        ChipItem(
            label = stringResource(R.string.screen_fake_call_settings_add_location),
            onCheckedChange = {
                if (checkLocationPermissionAndRequest(true)) {
                    openLocationPicker(requireActivity(), locationSettingsLauncher, lastLocation)
                }
            }
        )
    }

    @Composable
    private fun StartButton(
        modifier: Modifier,
        customStartIsRunning: Boolean
    ) {
        val context = LocalContext.current
        TextButton(
            onClick = {
                if (customStartIsRunning) {
                    CustomStartService.stop(context)
                } else {
                    // Saving first puts the settings in the session copy that custom start reads
                    // before the service starts.
                    saveDelay()
                    // Runs in the fragment's lifecycle scope, so leaving during the wait cancels
                    // the start; with no sessionId, nothing starts.
                    lifecycleScope.launch {
                        delay(300) // Wait for saving
                        CustomStartService.start(context, sessionId ?: return@launch)
                    }
                }
            },
            modifier = modifier
        ) {
            Text(
                text = stringResource(
                    if (customStartIsRunning) {
                        R.string.screen_share_settings_deactivate
                    } else {
                        R.string.screen_share_settings_activate
                    }
                )
            )
        }
    }

    @Suppress("ComplexCondition")
    @Composable
    private fun TimeChip(
        atTime: Boolean,
        startTime: String?
    ) {
        // The chip label is the formatted start time when one is set, otherwise the "set time"
        // text.
        ChipItem(
            label = startTime ?: stringResource(R.string.screen_fake_call_settings_set_time),
            checked = atTime,
            onCheckedChange = {
                if (it) {
                    // Prompts for the alarm permission; a refusal logs it and turns the time
                    // trigger off.
                    if (!checkAlarmPermission(requireContext(), alarmPermissionLauncher, true)) {
                        logEvent("permission_alarm_request")
                        this@CustomStartSettingsFragment.atTime = false
                    } else {
                        // An existing time is reused; the picker opens only when none has been
                        // chosen.
                        if (startTime != null) {
                            this@CustomStartSettingsFragment.atTime = true
                        } else {
                            @Suppress("MagicNumber")
                            val calendar = Calendar.getInstance()
                                .apply { add(Calendar.HOUR_OF_DAY, 2) }
                            // Starts the picker two hours from now, for example 21:30 becomes
                            // 23:30 and 23:10 becomes 01:10, using the device's 12 or 24 hour
                            // setting.
                            val picker =
                                MaterialTimePicker.Builder()
                                    .setTimeFormat(
                                        if (DateFormat.is24HourFormat(requireContext())) TimeFormat.CLOCK_24H
                                        else TimeFormat.CLOCK_12H
                                    )
                                    .setHour(calendar[Calendar.HOUR_OF_DAY])
                                    .setMinute(calendar[Calendar.MINUTE])
                                    .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
                                    .setTitleText(R.string.screen_custom_start_settings_select_start_time)
                                    .build()
                                    .apply {
                                        addOnPositiveButtonClickListener {
                                            // Builds the time on today's date with the picked hour
                                            // and minute and zero seconds; cancelling the picker
                                            // leaves both fields unchanged.
                                            this@CustomStartSettingsFragment.startTime =
                                                Calendar.getInstance().apply {
                                                    set(Calendar.HOUR_OF_DAY, hour)
                                                    set(Calendar.MINUTE, minute)
                                                    set(Calendar.SECOND, 0)
                                                }.timeInMillis
                                            this@CustomStartSettingsFragment.atTime = true
                                        }
                                    }
                            picker.show(childFragmentManager, "MaterialTimePicker")
                        }
                    }
                } else {
                    this@CustomStartSettingsFragment.atTime = false
                }
            },
            trailingIcon = if (startTime != null) Icons.Default.Close else null,
            trailingIconClick = {
                if (startTime != null) {
                    this@CustomStartSettingsFragment.startTime = null
                    this@CustomStartSettingsFragment.atTime = false
                }
            }
        )
    }

    @Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
    @Composable
    private fun ScreenPreviewDark() {
        // Sample places for the preview; the dark variant shows a running service, so the button
        // reads deactivate.
        val firstLocation = Location(1.0, 1.0, "Chiang Mai")
        val secondLocation = Location(2.0, 1.0, "Minsk")
        Screen(
            true,
            "12:24",
            true,
            listOf(firstLocation, secondLocation),
            listOf(secondLocation.id),
            true,
            true
        )
    }

    @Preview
    @Composable
    private fun ScreenPreviewLight() {
        val firstLocation = Location(1.0, 1.0, "Chiang Mai")
        // The light variant shows no time, shake off, the first place selected and a service that
        // is not running.
        Screen(
            false,
            null,
            false,
            listOf(firstLocation, Location(2.0, 1.0, "Minsk")),
            listOf(firstLocation.id),
            true,
            false
        )
    }
}
