/*
 * Edits one FakeCall in a dialog fragment and writes the edited values to the user's Firebase node
 * when the dialog is dismissed. onCreate reads the FakeCall parcel from the arguments and copies
 * each field into Compose state holders. Screen and Chips render those holders and change them on
 * clicks, and onDismiss builds a new FakeCall from the same holders. Timed options replace one
 * another through resetAlarmOptions, and updateInstantly turns the immediate option back on when a
 * deselect leaves no trigger set. Chips that need alarm or location access check it first through
 * LocationUtils and return early without selecting themselves when the check fails.
 */
package app.teltevan.ui.fake_call

import android.content.DialogInterface
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.camera.core.impl.utils.executor.g_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.a
import androidx.compose.material3.m
import androidx.compose.material3.r
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.nedze.R
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.core.model.FakeCall
import app.teltevan.core.utils.LocationUtils
import app.teltevan.ui.compose.AppChip
import app.teltevan.ui.theme.AppTheme
import com.google.accompanist.flowlayout.FlowRow
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.firebase.database.FirebaseDatabase
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import prefs.Preferences

/**
 * Hilt injects prefs into this fragment. analyticsScreen and createDialogView override members of
 * the generated Hilt_FakeCallSettingsFragment superclass.
 */
@AndroidEntryPoint
class FakeCallSettingsFragment : Hilt_FakeCallSettingsFragment() {

    companion object {
        /** The settings sheet for this fake call; dismissing it saves the call under the user. */
        fun newInstance(fakeCall: FakeCall) = FakeCallSettingsFragment().apply {
            // The key must match the one read in onCreate. A fragment created without this
            // argument throws on the !! in onCreate.
            arguments = Bundle().apply { putParcelable("ARG_FAKE_CALL", fakeCall) }
        }

        /**
         * The dialog is tagged with the class name, so callers pass only the manager and the call.
         */
        fun show(fragmentManager: FragmentManager, fakeCall: FakeCall) =
            newInstance(fakeCall).show(fragmentManager, FakeCallSettingsFragment::class.java.name)
    }

    /**
     * Read only in onDismiss, where a missing user id throws on the !!.
     */
    @Inject lateinit var prefs: Preferences

    /**
     * Set once in onCreate and used only as the source of the initial state. onDismiss rebuilds
     * the saved call from the state holders instead.
     */
    private lateinit var fakeCall: FakeCall
    /**
     * Written by LastLocationSetter and passed to LocationUtils.pickLocation by the add-location
     * chip. It stays null until a location callback has run.
     */
    var lastLocation: Location? = null

    /**
     * The TextField shows null as an empty string. After onCreate it holds either the saved name
     * or the default string.
     */
    private val callerName = mutableStateOf<String?>(null)

    // Fake call options

    private val instantly = mutableStateOf(false)
    /**
     * Each after* flag is one timed option. resetAlarmOptions clears all of them together with
     * instantly and atTime, so a timed chip click leaves at most that one set.
     */
    private val after15s = mutableStateOf(false)
    private val after30s = mutableStateOf(false)
    private val after1m = mutableStateOf(false)
    private val after5m = mutableStateOf(false)
    private val after15m = mutableStateOf(false)
    private val after30m = mutableStateOf(false)
    private val after1h = mutableStateOf(false)
    /**
     * These back the atTime and startTime properties. Clearing atTime keeps startTime, so the time
     * chip still shows the picked time while deselected.
     */
    private val atTimeState = mutableStateOf(false)
    private val startTimeState = mutableStateOf<Long?>(null)
    /**
     * These event triggers are never cleared by resetAlarmOptions, so they can be combined with a
     * timed option.
     */
    private val onShake = mutableStateOf(false)
    private val onScreenOn = mutableStateOf(false)
    private val onUnlock = mutableStateOf(false)
    /**
     * Snapshot state lists, so adding or removing a place or an id recomposes Chips. A place is
     * selected when its id is in selectedLocationIds.
     */
    @JvmField val locations = mutableStateListOf<app.teltevan.core.model.Location>()
    @JvmField val selectedLocationIds = mutableStateListOf<String>()

    // Launchers

    private val locationPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            FakeCallResultListener(this, 0),
        )

    /**
     * All four launchers are registered as property initializers, so they exist before the
     * fragment is created. Each passes its own integer, 0 to 3, to FakeCallResultListener, and
     * that integer is the only difference between their callbacks.
     */
    private val backgroundLocationLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            FakeCallResultListener(this, 1),
        )

    /**
     * Passed to checkAlarmPermission by onCreate and by every chip that needs alarm access.
     */
    private val alarmPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            FakeCallResultListener(this, 2),
        )

    /**
     * Handed to LocationUtils.pickLocation by the add-location chip.
     */
    private val locationSettingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            FakeCallResultListener(this, 3),
        )

    /**
     * Returns whether LocationUtils reports location permission as granted, passing request
     * through unchanged. When granted, it also asks for the last location, which
     * LastLocationSetter stores in lastLocation. When not granted, it clears selectedLocationIds,
     * so no place stays selected without access.
     */
    private fun checkLocationPermissionAndRequest(request: Boolean): Boolean {
        val permissionAlreadyGranted =
            LocationUtils.checkLocationPermission(
                this,
                locationPermissionLauncher,
                backgroundLocationLauncher,
                request,
            )
        val r =
            if (permissionAlreadyGranted) {
                val context = requireContext()
                LocationUtils.getLastLocation(
                    context,
                    LastLocationSetter(this),
                )
                true
            } else {
                logEvent("permission_bg_location_request")
                selectedLocationIds.clear()
                false
            }
        return r
    }

    /**
     * Clears instantly, every after* flag and atTime. It leaves startTime, the event triggers and
     * the locations untouched, and callers set their own option afterwards.
     */
    private fun resetAlarmOptions() {
        instantly.value = false
        after15s.value = false
        after30s.value = false
        after1m.value = false
        after5m.value = false
        after15m.value = false
        after30m.value = false
        after1h.value = false
        atTime = false
    }

    /**
     * Both properties write through to state holders, so assignments made in listeners and in
     * onCreate recompose the chips.
     */
    private var atTime: Boolean
        get() = atTimeState.value
        set(value) {
            atTimeState.value = value
        }

    private var startTime: Long?
        get() = startTimeState.value
        set(value) {
            startTimeState.value = value
        }

    /**
     * fakeCall must be set before the copies below read it. Places are copied only while locations
     * is empty, and the contains checks skip duplicate entries from the model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fakeCall =
            arguments?.let {
                // From API 34 the typed getParcelable is used. Older versions use the untyped call
                // with a safe cast, which yields null for a parcel of another type, and either
                // kind of null then throws on the !!.
                if (Build.VERSION.SDK_INT >= 34) {
                    it.getParcelable("ARG_FAKE_CALL", FakeCall::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>("ARG_FAKE_CALL") as? FakeCall
                }
            }!!
        this.fakeCall = fakeCall

        // With no saved caller name, the default name string is shown. onDismiss saves that
        // default unless the user edits the field.
        callerName.value =
            this.fakeCall.callerName
                ?: getString(
                    R.string.screen_fake_call_settings_callers_name_default,
                )

        instantly.value = this.fakeCall.instantly
        after15s.value = this.fakeCall.after15s
        after30s.value = this.fakeCall.after30s
        after1m.value = this.fakeCall.after1m
        after5m.value = this.fakeCall.after5m
        after15m.value = this.fakeCall.after15m
        after30m.value = this.fakeCall.after30m
        after1h.value = this.fakeCall.after1h
        atTime = this.fakeCall.atTime
        startTime = this.fakeCall.startTime
        onShake.value = this.fakeCall.onShake
        onScreenOn.value = this.fakeCall.onScreenOn
        onUnlock.value = this.fakeCall.onUnlock

        if (locations.isEmpty()) {
            this.fakeCall.locations.forEach {
                if (!locations.contains(it)) {
                    locations.add(it)
                }
            }
            // Selected places are restored only when the check, made with request false, reports
            // access. Otherwise the check itself has just cleared selectedLocationIds.
            if (checkLocationPermissionAndRequest(false)) {
                this.fakeCall.selectedLocations.forEach {
                    if (!selectedLocationIds.contains(it)) {
                        selectedLocationIds.add(it)
                    }
                }
            }
            // This runs whatever the check above returned. When the check succeeded, the last
            // location is therefore requested twice.
            val context = requireContext()
            LocationUtils.getLastLocation(
                context,
                LastLocationSetter(this),
            )
        }

        val context = requireContext()
        // Without alarm access, instantly and every timed option are cleared. The next save on
        // dismiss then drops a stored timed trigger.
        if (!LocationUtils.checkAlarmPermission(context, alarmPermissionLauncher, false)) {
            logEvent("permission_alarm_request")
            resetAlarmOptions()
        }
    }

    /**
     * DialogFragment calls this on every dismissal, including a back press or an outside tap, so
     * each close writes the current state.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Throws when no user id is stored in prefs.
        val uid = prefs.getUserId()!!
        val reference = FirebaseDatabase.getInstance().reference.child("users").child(uid)

        // Built from the state holders, not from fakeCall. The snapshot lists themselves are
        // passed as locations and selectedLocations.
        val fakeCall =
            FakeCall(
                callerName = callerName.value,
                instantly = instantly.value,
                after15s = after15s.value,
                after30s = after30s.value,
                after1m = after1m.value,
                after5m = after5m.value,
                after15m = after15m.value,
                after30m = after30m.value,
                after1h = after1h.value,
                atTime = atTimeState.value,
                startTime = startTime,
                onShake = onShake.value,
                onScreenOn = onScreenOn.value,
                onUnlock = onUnlock.value,
                locations = locations,
                selectedLocations = selectedLocationIds,
            )

        // Writes under users/<uid>. What is stored there is decided by FakeCall.updateData.
        fakeCall.updateData(reference)
    }

    override val analyticsScreen = AnalyticsScreen.FAKE_CALL_SETTINGS

    /**
     * Screen reads the state holders, so any change to them recomposes the dialog content.
     */
    override fun createDialogView(): View =
        ComposeView(requireContext()).apply {
            setContent {
                Screen()
            }
        }

    /**
     * Title, caller name field, prompt and chips sit in one scrolling column, so a long list of
     * place chips stays reachable.
     */
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
    @Composable
    private fun Screen() =
        AppTheme {
            Column(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = R.string.screen_fake_call_settings_title),
                    color = MaterialTheme.colorScheme.r(),
                    fontSize = 18.sp,
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The controller may be null, hence the safe call when Done hides the keyboard.
                val keyboardController = LocalSoftwareKeyboardController.current
                // Every keystroke writes callerName, so onDismiss saves whatever the field holds
                // at that moment, even an empty string.
                TextField(
                    value = callerName.value.orEmpty(),
                    onValueChange = {
                        callerName.value = it
                    },
                    colors =
                    TextFieldDefaults.colors(
                        focusedIndicatorColor = MaterialTheme.colorScheme.a(),
                        unfocusedIndicatorColor = MaterialTheme.colorScheme.a(),
                        disabledIndicatorColor = MaterialTheme.colorScheme.a(),
                    ),
                    modifier =
                    Modifier.fillMaxWidth(),
                    label = {
                        Text(
                            text =
                            stringResource(
                                id = R.string.screen_fake_call_settings_callers_name_title,
                            ),
                        )
                    },
                    keyboardOptions =
                    KeyboardOptions(
                        imeAction = ImeAction.Done,
                    ),
                    keyboardActions =
                    KeyboardActions(
                        onDone = {
                            keyboardController?.hide()
                        },
                    ),
                )

                Spacer(modifier = Modifier.height(16.dp))

                Text(
                    text =
                    stringResource(
                        id = R.string.screen_fake_call_settings_initiate_call,
                    ),
                    color = MaterialTheme.colorScheme.m(),
                )

                Chips()
            }
        }

    /**
     * Each timed chip follows the same steps. Selecting it clears all timed options, then checks
     * alarm access with request true. If access is missing, it returns with this chip still off.
     * Deselecting it clears its flag and calls updateInstantly. For example, with after5m set,
     * tapping after15m clears after5m and sets after15m. Tapping after15m again turns it off, and
     * if no other trigger is set, instantly comes back on.
     */
    @Composable
    private fun Chips() {
        FlowRow(
            modifier =
            Modifier
                .fillMaxWidth(),
            mainAxisSpacing = 8.dp,
        ) {
            // Deselecting this chip calls updateInstantly, which turns it straight back on when
            // nothing else is set. It can therefore only stay off while another trigger is set.
            AppChip(
                stringResource(R.string.screen_fake_call_settings_immediately),
                instantly.value,
            ) { isChecked ->
                if (isChecked) {
                    resetAlarmOptions()
                    val context = requireContext()
                    if (!LocationUtils.checkAlarmPermission(context, alarmPermissionLauncher, true)) {
                        logEvent(
                            "permission_alarm_request"
                        )
                        return@AppChip
                    }
                }
                instantly.value = isChecked
                if (!isChecked) {
                    updateInstantly()
                }
            }
            AppChip(
                stringResource(id = R.string.screen_fake_call_settings_after_15sec),
                after15s.value,
            ) { isChecked ->
                if (isChecked) {
                    resetAlarmOptions()
                    val context = requireContext()
                    if (!LocationUtils.checkAlarmPermission(context, alarmPermissionLauncher, true)) {
                        logEvent(
                            "permission_alarm_request"
                        )
                        return@AppChip
                    }
                }
                after15s.value = isChecked
                if (!isChecked) {
                    updateInstantly()
                }
            }
            AppChip(
                stringResource(id = R.string.screen_fake_call_settings_after_30sec),
                after30s.value,
            ) { isChecked ->
                if (isChecked) {
                    resetAlarmOptions()
                    val context = requireContext()
                    if (!LocationUtils.checkAlarmPermission(context, alarmPermissionLauncher, true)) {
                        logEvent(
                            "permission_alarm_request"
                        )
                        return@AppChip
                    }
                }
                after30s.value = isChecked
                if (!isChecked) {
                    updateInstantly()
                }
            }
            AppChip(
                stringResource(id = R.string.screen_fake_call_settings_after_1min),
                after1m.value,
            ) { isChecked ->
                if (isChecked) {
                    resetAlarmOptions()
                    val context = requireContext()
                    if (!LocationUtils.checkAlarmPermission(context, alarmPermissionLauncher, true)) {
                        logEvent(
                            "permission_alarm_request"
                        )
                        return@AppChip
                    }
                }
                after1m.value = isChecked
                if (!isChecked) {
                    updateInstantly()
                }
            }
            AppChip(
                stringResource(id = R.string.screen_fake_call_settings_after_5min),
                after5m.value,
            ) { isChecked ->
                if (isChecked) {
                    resetAlarmOptions()
                    val context = requireContext()
                    if (!LocationUtils.checkAlarmPermission(context, alarmPermissionLauncher, true)) {
                        logEvent(
                            "permission_alarm_request"
                        )
                        return@AppChip
                    }
                }
                after5m.value = isChecked
                if (!isChecked) {
                    updateInstantly()
                }
            }
            AppChip(
                stringResource(id = R.string.screen_fake_call_settings_after_15min),
                after15m.value,
            ) { isChecked ->
                if (isChecked) {
                    resetAlarmOptions()
                    val context = requireContext()
                    if (!LocationUtils.checkAlarmPermission(context, alarmPermissionLauncher, true)) {
                        logEvent(
                            "permission_alarm_request"
                        )
                        return@AppChip
                    }
                }
                after15m.value = isChecked
                if (!isChecked) {
                    updateInstantly()
                }
            }
            AppChip(
                stringResource(id = R.string.screen_fake_call_settings_after_30min),
                after30m.value,
            ) { isChecked ->
                if (isChecked) {
                    resetAlarmOptions()
                    val context = requireContext()
                    if (!LocationUtils.checkAlarmPermission(context, alarmPermissionLauncher, true)) {
                        logEvent(
                            "permission_alarm_request"
                        )
                        return@AppChip
                    }
                }
                after30m.value = isChecked
                if (!isChecked) {
                    updateInstantly()
                }
            }
            AppChip(
                stringResource(id = R.string.screen_fake_call_settings_after_1h),
                after1h.value,
            ) { isChecked ->
                if (isChecked) {
                    resetAlarmOptions()
                    val context = requireContext()
                    if (!LocationUtils.checkAlarmPermission(context, alarmPermissionLauncher, true)) {
                        logEvent(
                            "permission_alarm_request"
                        )
                        return@AppChip
                    }
                }
                after1h.value = isChecked
                if (!isChecked) {
                    updateInstantly()
                }
            }
            // The label shows the stored time, formatted as time only, once startTime is set. Only
            // then does the trailing icon appear, and it clears both the time and the at-time
            // flag.
            AppChip(
                text =
                when (val startTime = startTime) {
                    null -> stringResource(R.string.screen_fake_call_settings_set_time)
                    else -> {
                        val context = requireContext()
                        DateUtils.formatDateTime(context, startTime, DateUtils.FORMAT_SHOW_TIME)
                    }
                },
                selected = atTimeState.value,
                trailingIcon =
                when (startTime) {
                    null -> null
                    else -> g_2.y()
                },
                onTrailingIconClick = {
                    if (startTime != null) {
                        startTime = null
                        atTime = false
                        updateInstantly()
                    }
                },
            ) { isChecked ->
                if (isChecked) {
                    val context = requireContext()
                    if (!LocationUtils.checkAlarmPermission(context, alarmPermissionLauncher, true)) {
                        logEvent(
                            "permission_alarm_request"
                        )
                        resetAlarmOptions()
                        return@AppChip
                    }
                }
                if (isChecked) {
                    // A stored time is reused without asking again. Otherwise a picker opens and
                    // atTime is set only in onTimePicked, so cancelling the picker leaves the chip
                    // off.
                    if (startTime != null) {
                        resetAlarmOptions()
                        atTime = true
                    } else {
                        // Suggest a start time two hours from now
                        val calendar = Calendar.getInstance()
                        // Calendar.add carries into the next day, so a picker opened at 23:10
                        // suggests 01:10. Only the hour and minute reach the picker.
                        calendar.add(
                            Calendar.HOUR_OF_DAY,
                            2,
                        )
                        // The clock follows the device's 24-hour setting.
                        val timePickerBuilder =
                            MaterialTimePicker.Builder()
                                .setTimeFormat(
                                    when (
                                        DateFormat
                                            .is24HourFormat(
                                                requireContext(),
                                            )
                                    ) {
                                        true -> TimeFormat.CLOCK_24H
                                        else -> TimeFormat.CLOCK_12H
                                    },
                                )
                                .setHour(calendar.get(Calendar.HOUR_OF_DAY))
                                .setMinute(
                                    calendar.get(
                                        Calendar.MINUTE,
                                    ),
                                ).setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
                                .setTitleText(
                                    R.string
                                        .screen_custom_start_settings_select_start_time,
                                )
                        val timePicker = timePickerBuilder.build()
                        // Only the positive button changes state; closing the picker any other way
                        // leaves everything as it was.
                        timePicker.addOnPositiveButtonClickListener { onTimePicked(timePicker) }
                        // Shown through childFragmentManager, so the picker is owned by this
                        // dialog fragment.
                        timePicker.show(
                            childFragmentManager,
                            "MaterialTimePicker",
                        )
                    }
                } else {
                    // Deselecting keeps startTime, so selecting the chip again reuses it without
                    // the picker.
                    atTime = false
                    updateInstantly()
                }
            }
            // Event triggers skip both resetAlarmOptions and the alarm check, so they are added to
            // a timed option rather than replacing it.
            AppChip(stringResource(R.string.screen_fake_call_settings_on_shake), onShake.value) { isChecked ->
                onShake.value = isChecked
                if (!isChecked) {
                    updateInstantly()
                }
            }
            // Deselecting screen-on or unlock does not call updateInstantly, so instantly is not
            // turned back on from these two chips.
            AppChip(
                stringResource(R.string.screen_fake_call_settings_on_screen_on),
                onScreenOn.value,
            ) { isChecked -> onScreenOn.value = isChecked }
            AppChip(
                stringResource(R.string.screen_fake_call_settings_on_unlock),
                onUnlock.value,
            ) { isChecked -> onUnlock.value = isChecked }
            // One chip per saved place, selected when its id is in selectedLocationIds.
            locations.forEach { location ->
                val isLocationSelected = selectedLocationIds.contains(location.id)
                // The trailing icon removes the place and its id from both lists, so the next save
                // on dismiss omits it.
                AppChip(
                    text = location.displayName,
                    selected = isLocationSelected,
                    trailingIcon = g_2.y(),
                    onTrailingIconClick = {
                        locations.remove(location)
                        selectedLocationIds.remove(location.id)
                        updateInstantly()
                    },
                    onClick = { isSelected ->
                        if (isSelected) {
                            // Selecting a place checks location access with request true. When
                            // access is missing, the id is not added, and the check has already
                            // cleared every selected id.
                            if (!checkLocationPermissionAndRequest(
                                    request = true,
                                )
                            ) {
                                logEvent(
                                    "permission_location_request"
                                )
                                return@AppChip
                            } else {
                                selectedLocationIds.add(location.id)
                            }
                        } else {
                            // Deselecting removes only this id, then lets updateInstantly fall
                            // back to an immediate call if nothing else is set.
                            selectedLocationIds.remove(location.id)
                            updateInstantly()
                        }
                    },
                )
            }
        }
        // Emitted after the FlowRow, so it appears below the other chips in Screen's column. When
        // access is granted, it opens pickLocation with lastLocation, which may still be null. The
        // result returns through locationSettingsLauncher.
        AppChip(
            text = stringResource(R.string.screen_fake_call_settings_add_location),
            onClick = {
                if (checkLocationPermissionAndRequest(true)) {
                    LocationUtils.pickLocation(
                        requireActivity(),
                        locationSettingsLauncher,
                        lastLocation,
                    )
                } else {
                    logEvent(
                        "permission_location_request"
                    )
                }
            },
        )
    }

    /** Called back by FakeCallResultListener once a location permission is granted. */
    fun checkLocationPermissions(request: Boolean) = checkLocationPermissionAndRequest(request)

    /** The time picker's OK: today at the picked time becomes the start time, and the at-time trigger replaces the other timed ones. */
    private fun onTimePicked(picker: MaterialTimePicker) {
        // The date stays today even when the picked time is earlier than now. For example, picking
        // 08:15 at 21:00 gives this morning's 08:15.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, picker.hour)
        calendar.set(Calendar.MINUTE, picker.minute)
        calendar.set(Calendar.SECOND, 0)
        startTime = calendar.timeInMillis
        // The reset runs after startTime is set and before atTime, because resetAlarmOptions would
        // otherwise clear atTime.
        resetAlarmOptions()
        atTime = true
    }

    // Falls back to an immediate call when no other trigger is left selected
    private fun updateInstantly() {
        // instantly itself is not part of the check, and the method only ever sets it true. For
        // example, with only onShake set, deselecting after1h leaves instantly unchanged.
        val instantlyEnabled =
            !after15s.value &&
                    !after30s.value &&
                    !after1m.value &&
                    !after5m.value &&
                    !after15m.value &&
                    !after30m.value &&
                    !after1h.value &&
                    !atTimeState.value &&
                    !onShake.value &&
                    !onScreenOn.value &&
                    !onUnlock.value &&
                    selectedLocationIds.isEmpty()
        if (instantlyEnabled) {
            instantly.value = true
        }
    }
}
