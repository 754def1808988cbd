/*
 * Shows an emergency-sharing settings screen where the user edits an emergency message, manages
 * e-mail and SMS emergency contacts and chooses whether SMS goes out from the phone. In onCreate,
 * three database listeners fill Compose state fields, and the ComposeView built by
 * createDialogView recomposes from those fields. User actions write back through the Sharing
 * object delivered by the settings listener, always with userRef. Until that listener has fired,
 * sharing is null and every `sharing?.` write is skipped. The message is saved in onPause, and the
 * contact and settings listeners are removed when the lifecycle coroutine is cancelled.
 */
package app.teltevan.ui.settings

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.nedze.R
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.core.billing.BillingRepository
import app.teltevan.core.database.UserDataSource
import app.teltevan.core.model.PhoneNumber
import app.teltevan.core.model.Sharing
import app.teltevan.ui.compose.ActionChip
import app.teltevan.ui.compose.PhoneVisualTransformation
import app.teltevan.ui.compose.autofill
import app.teltevan.ui.theme.AppTheme
import com.google.accompanist.flowlayout.FlowRow
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.database.DatabaseReference
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber as PhoneNumberProto
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

/**
 * Screen state sits in Compose snapshot state, so writes from database callbacks or click handlers
 * recompose the view with no extra wiring.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class)
@AndroidEntryPoint
class EmergencySharingSettingsFragment : Hilt_EmergencySharingSettingsFragment() {

    @Inject
    lateinit var billingManager: BillingRepository

    /**
     * Provides the three listener registrations made in onCreate.
     */
    @Inject
    lateinit var database: UserDataSource

    /**
     * The user's database node, passed to every read in onCreate and every Sharing write in this
     * class.
     */
    @Inject
    lateinit var userRef: DatabaseReference

    /**
     * Stays null until the getSettings callback runs, so adds, deletes and toggles made before
     * then reach no database.
     */
    private var sharing: Sharing? = null
    /**
     * Message text loaded from the database that also acts as a fixed prefix: the text field
     * refuses edits that remove it, and onPause strips it before saving.
     */
    private var placeholder by mutableStateOf("")
    /**
     * Full text of the message field, prefix included.
     */
    private val message = mutableStateOf("")

    private var sosActive by mutableStateOf(false)
    private var emailEnabled by mutableStateOf(false)
    /**
     * True when SMS is to be sent from the phone; set from settings, flipped by the chip, set on
     * permission grant and cleared by the dialog's Cancel or the LaunchedEffect in SmsOptions.
     */
    private var smsEnabled by mutableStateOf(false)
    /**
     * Snapshot lists let chip deletes and local adds recompose Guardians, while the contacts
     * listener replaces their whole content.
     */
    private val emailContacts = SnapshotStateList<String>()
    private val smsContacts = SnapshotStateList<PhoneNumber>()
    /**
     * Compared against the 0.1 minimum in SmsOptions to decide whether sending without the phone
     * is possible.
     */
    private val threshold = mutableDoubleStateOf(0.0)
    /**
     * At most one of these two flags is set at a time, because their buttons are hidden once
     * either form is open; while one is set, the Cancel and Add buttons replace the e-mail and SMS
     * choice.
     */
    private val showEmailForm = mutableStateOf(false)
    private val showSmsForm = mutableStateOf(false)
    /**
     * Removal callbacks returned by the listener registrations, run together in the finally block
     * of onCreate's coroutine.
     */
    private val removeListeners = mutableListOf<() -> Unit>()

    /**
     * Registered during construction, because activity-result launchers must be registered before
     * the fragment is created. Only a grant changes anything: it turns SMS from the phone on and
     * persists it, while a denial leaves the state as it was.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            smsEnabled = true
            sharing?.setSendSmsFromPhone(userRef, true)
        }
    }

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.SETUP_SOS_SETTINGS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Puts the same text into placeholder and message, so the field opens holding just the
            // prefix.
            database.getEmergencyMessage(userRef) {
                placeholder = it
                message.value = it
            }
            // Clearing before refilling makes each callback mirror the latest contacts snapshot
            // instead of appending to it.
            removeListeners += database.getEmergencyContacts(userRef) { emails, phones ->
                emailContacts.clear()
                emailContacts.addAll(emails)
                smsContacts.clear()
                smsContacts.addAll(phones)
            }
            // The qualified `this` is needed because the lambda parameter named sharing shadows
            // the field.
            removeListeners += database.getSettings(userRef) { settings, sharing ->
                this@EmergencySharingSettingsFragment.sharing = sharing
                emailEnabled = settings.isEmailSmsEnabled
                smsEnabled = settings.isEmailSmsEnabled
                threshold.doubleValue = settings.threshold
            }
            // The listeners stay until the sheet is destroyed, which cancels this coroutine.
            try { awaitCancellation() } finally { removeListeners.forEach { it() } }
        }
    }

    /**
     * Reading the state values inside setContent subscribes the content to them, so each later
     * change recomposes the screen.
     */
    override fun createDialogView(): View = ComposeView(requireContext()).apply {
        setContent {
            Screen(
                message = message.value,
                onMessageChange = { message.value = it },
                emails = emailContacts,
                phones = smsContacts,
                sendFromPhone = smsEnabled,
                threshold = threshold.doubleValue,
                showForms = showEmailForm.value || showSmsForm.value
            )
        }
    }

    /**
     * Runs whenever the fragment pauses, so the message is saved each time it leaves the
     * foreground. For example, prefix "Help!" and text "Help! At home" become "At home". A field
     * holding only the prefix is saved as an empty string.
     */
    override fun onPause() {
        super.onPause()
        if (message.value.isNotEmpty()) {
            // The placeholder prefix is not part of the user's own message
            sharing?.setMessage(userRef, message.value.replace(placeholder, "").trim())
        }
    }

    /**
     * Typed e-mail, typed phone and one shared error string live in remembered state, so they
     * survive recomposition. Typing in either form clears the error, and only the open form
     * displays it.
     */
    @Composable
    private fun Screen(
        message: String,
        onMessageChange: (String) -> Unit,
        emails: List<String>,
        phones: List<PhoneNumber>,
        sendFromPhone: Boolean,
        threshold: Double,
        showForms: Boolean
    ) {
        AppTheme {
            var email by remember { mutableStateOf("") }
            var phone by remember { mutableStateOf("") }
            var error by remember { mutableStateOf("") }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
            ) {
                EmergencyMessage(message, onMessageChange)
                Spacer(modifier = Modifier.height(16.dp))
                Guardians(emails, phones)
                if (showEmailForm.value) {
                    EmailForm(email, error) {
                        email = it
                        error = ""
                    }
                }
                if (showSmsForm.value) {
                    SmsForm(phone, error) {
                        phone = it
                        error = ""
                    }
                }
                // When a form is open, Cancel and Add handle it; otherwise the two buttons that
                // open a form are shown.
                if (showForms) {
                    AddEmailSmsButtons(
                        modifier = Modifier.fillMaxWidth(),
                        email = email,
                        phone = phone,
                        onEmailAdded = {
                            sharing?.setWatcher(userRef, it)
                            emailContacts.add(it)
                            email = ""
                            showEmailForm.value = false
                        },
                        onPhoneAdded = {
                            sharing?.setWatcher(userRef, it)
                            phone = ""
                            showSmsForm.value = false
                        },
                        onError = { error = it }
                    )
                } else {
                    // Choosing e-mail or SMS here sets the matching flag, which shows that form
                    // and the Cancel and Add buttons on the next recomposition.
                    EmailSmsOptions()
                }
                Spacer(modifier = Modifier.height(16.dp))
                // Options gets the phone list because the SMS options appear only when at least
                // one phone contact exists.
                Options(phones, sendFromPhone, threshold)
            }
        }
    }

    /**
     * Edits are accepted only while the text stays at most 160 characters long and still starts
     * with placeholder; any other edit is dropped, so the field keeps its previous value. For
     * example, with prefix "Help" and a deleted "p", "Hel" is rejected.
     */
    @Composable
    private fun EmergencyMessage(
        message: String,
        onMessageChange: (String) -> Unit
    ) {
        Text(
            text = stringResource(R.string.screen_share_settings_message),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Done hides the keyboard and clears focus, so the field loses its cursor as well.
        val keyboardController = LocalSoftwareKeyboardController.current
        val placeholderColor = MaterialTheme.colorScheme.outline
        val focusManager = LocalFocusManager.current
        // The counter below the field counts the prefix toward this limit.
        val maxLength = 160
        TextField(
            value = message,
            onValueChange = {
                if (it.length <= maxLength && it.startsWith(placeholder)) {
                    onMessageChange(it)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            supportingText = { Text("${message.length}/$maxLength") },
            // Shows the fixed placeholder prefix in a muted color
            visualTransformation = VisualTransformation { text ->
                val prefixLength = minOf(placeholder.length, text.length)
                // Only the first prefixLength characters are drawn muted; taking the minimum keeps
                // subSequence in range when the text is shorter than placeholder.
                // OffsetMapping.Identity fits because only style is added and no character moves.
                TransformedText(
                    buildAnnotatedString {
                        withStyle(SpanStyle(color = placeholderColor)) {
                            append(text.subSequence(0, prefixLength))
                        }
                        append(text.subSequence(prefixLength, text.length))
                    },
                    OffsetMapping.Identity
                )
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                focusManager.clearFocus()
            }),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.background,
                unfocusedContainerColor = MaterialTheme.colorScheme.background,
                disabledContainerColor = MaterialTheme.colorScheme.background
            )
        )
    }

    /**
     * Draws one chip per e-mail and per phone contact; tapping a chip deletes that contact from
     * the database and from the local list.
     */
    @Composable
    private fun Guardians(
        emails: List<String>,
        phones: List<PhoneNumber>
    ) {
        Text(
            text = stringResource(R.string.screen_share_settings_emergency_contacts),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontWeight = FontWeight.SemiBold
        )
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            mainAxisSpacing = 8.dp
        ) {
            // Chips are keyed by value, so removing an e-mail deletes its first equal entry.
            emails.forEach { email ->
                ActionChip(email) {
                    sharing?.deleteWatcher(userRef, email)
                    emailContacts.remove(email)
                }
            }
            phones.forEach { phone ->
                ActionChip(phone.phoneNumber) {
                    sharing?.deleteWatcher(userRef, phone)
                    smsContacts.remove(phone)
                }
            }
        }
    }

    /**
     * Each button opens only its own form, so the Add handler can tell the form from showEmailForm
     * alone.
     */
    @Composable
    private fun EmailSmsOptions() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            TextButton(onClick = { showEmailForm.value = true }) {
                Text(stringResource(R.string.screen_share_settings_email))
            }
            TextButton(onClick = { showSmsForm.value = true }) {
                Text(stringResource(R.string.screen_share_settings_sms))
            }
        }
    }

    /**
     * Autofill sets the value through the same callback as typing, so it clears the error too, and
     * then hides the keyboard. The warning icon and the message appear only when error is
     * non-empty.
     */
    @Composable
    private fun EmailForm(
        email: String,
        error: String,
        onEmailChange: (String) -> Unit
    ) {
        val keyboardController = LocalSoftwareKeyboardController.current
        OutlinedTextField(
            value = email,
            onValueChange = { onEmailChange(it) },
            modifier = Modifier
                .fillMaxWidth()
                .autofill(listOf(AutofillType.EmailAddress)) {
                    onEmailChange(it)
                    keyboardController?.hide()
                },
            label = { Text(stringResource(R.string.screen_share_settings_emergency_email)) },
            trailingIcon = {
                if (error.isNotEmpty()) {
                    Icon(imageVector = Icons.Filled.Warning, contentDescription = null)
                }
            },
            supportingText = {
                if (error.isNotEmpty()) {
                    Text(error)
                }
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.background,
                unfocusedContainerColor = MaterialTheme.colorScheme.background,
                disabledContainerColor = MaterialTheme.colorScheme.background
            )
        )
    }

    /**
     * Works like EmailForm, but PhoneVisualTransformation changes only how the digits are
     * displayed; phone keeps the raw text that Add later parses.
     */
    @Composable
    private fun SmsForm(
        phone: String,
        error: String,
        onPhoneChange: (String) -> Unit
    ) {
        val keyboardController = LocalSoftwareKeyboardController.current
        OutlinedTextField(
            value = phone,
            onValueChange = { onPhoneChange(it) },
            modifier = Modifier
                .fillMaxWidth()
                .autofill(listOf(AutofillType.PhoneNumber)) {
                    onPhoneChange(it)
                    keyboardController?.hide()
                },
            label = { Text(stringResource(R.string.screen_share_settings_emergency_phone)) },
            trailingIcon = {
                if (error.isNotEmpty()) {
                    Icon(imageVector = Icons.Filled.Warning, contentDescription = null)
                }
            },
            supportingText = {
                if (error.isNotEmpty()) {
                    Text(error)
                }
            },
            visualTransformation = PhoneVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.background,
                unfocusedContainerColor = MaterialTheme.colorScheme.background,
                disabledContainerColor = MaterialTheme.colorScheme.background
            )
        )
    }

    /**
     * Cancel closes both forms but keeps the typed text and error in Screen's state, so reopening
     * a form shows them again.
     */
    @Composable
    private fun AddEmailSmsButtons(
        modifier: Modifier,
        email: String,
        phone: String,
        onEmailAdded: (String) -> Unit,
        onPhoneAdded: (PhoneNumberProto) -> Unit,
        onError: (String) -> Unit
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.End
        ) {
            TextButton(onClick = {
                showEmailForm.value = false
                showSmsForm.value = false
            }) {
                Text(stringResource(R.string.button_cancel))
            }
            Spacer(modifier = Modifier.width(8.dp))
            // With the e-mail form closed, the phone branch runs, so both the limit check and
            // validation pick their list from showEmailForm.
            TextButton(onClick = {
                // At most five e-mails and three phones; a full list refuses the add before any check.
                if (if (showEmailForm.value) emailContacts.size >= 5 else smsContacts.size >= 3)
                    return@TextButton onError(getString(R.string.screen_share_settings_sms_email_limit_reached))
                if (showEmailForm.value) {
                    // The whole input must match the platform e-mail pattern, not just a part of
                    // it.
                    if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        onEmailAdded(email)
                    } else {
                        onError(getString(R.string.screen_share_settings_emergency_email_error))
                    }
                } else {
                    // Null means the text failed either the format check or number validation, and
                    // both cases give the same error.
                    val number = parsePhoneNumber(phone)
                    if (number != null) {
                        onPhoneAdded(number)
                    } else {
                        onError(getString(R.string.screen_share_settings_emergency_phone_error))
                    }
                }
            }) {
                Text(stringResource(R.string.button_add))
            }
        }
    }

    /**
     * Shows the options heading, SMS options only when phone contacts exist, then chips gated by
     * the OS version.
     */
    @Composable
    private fun Options(
        contacts: List<PhoneNumber>,
        sendFromPhone: Boolean,
        threshold: Double
    ) {
        Text(
            text = stringResource(R.string.screen_share_settings_options),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontWeight = FontWeight.SemiBold
        )
        if (contacts.isNotEmpty()) {
            SmsOptions(contacts, sendFromPhone, threshold)
        }
        // The widget chip needs API 26, matching the RequiresApi on AddSosWidgetButton.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AddSosWidgetButton()
        }
        // The quick-start chip appears from API 24 upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            AddSosTileChip()
        }
        ActionChip(stringResource(R.string.screen_share_settings_custom_sos_activation)) {}
    }

    /**
     * SMS can go out from the phone when the flag is on and SEND_SMS is granted, or otherwise when
     * the flag is off and threshold is at least 0.1. The permission is checked again on every
     * recomposition.
     */
    @Composable
    private fun SmsOptions(
        contacts: List<PhoneNumber>,
        sendFromPhone: Boolean,
        threshold: Double
    ) {
        val smsPermissionGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.SEND_SMS
        ) == PackageManager.PERMISSION_GRANTED

        val minThreshold = remember { 0.1 }
        val canSendFromPhone = sendFromPhone && smsPermissionGranted
        val canSendFromBalance = !sendFromPhone && threshold >= minThreshold
        val cannotSend = !canSendFromPhone && !canSendFromBalance
        // For example, with the flag off and threshold 0.05, cannotSend is true, so if any phone
        // contact is enabled the effect turns smsEnabled off.
        val isOneSelected = contacts.any { it.enabled }

        // Keyed on both values, the effect runs again whenever either changes, not on every
        // recomposition.
        LaunchedEffect(cannotSend, isOneSelected) {
            if (isOneSelected && cannotSend) {
                smsEnabled = false
            }
        }
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            mainAxisSpacing = 8.dp
        ) {
            // With the permission granted, the chip flips the flag and persists it; without it,
            // the chip opens the permission dialog and leaves the flag unchanged.
            ActionChip(stringResource(R.string.screen_share_settings_send_sms_from_phone)) {
                if (smsPermissionGranted) {
                    smsEnabled = !smsEnabled
                    sharing?.setSendSmsFromPhone(userRef, smsEnabled)
                } else {
                    showSmsPermissionDialog()
                }
            }
        }
    }

    @Composable
    private fun AddSosTileChip() {
        ActionChip(stringResource(R.string.screen_share_settings_quick_start_button)) {}
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @Composable
    private fun AddSosWidgetButton() {
        ActionChip(stringResource(R.string.screen_share_settings_add_sos_widget)) {}
    }

    /**
     * The first check needs the whole text to look like a phone number. libphonenumber then parses
     * it, reading a number without a leading + as local to the device locale's country. A parse
     * exception or an invalid number gives null.
     */
    private fun parsePhoneNumber(phone: String): PhoneNumberProto? {
        return phone.takeIf { Patterns.PHONE.matcher(it).matches() }?.let {
            val phoneNumberUtil = PhoneNumberUtil.getInstance()
            val number = try {
                val region = Locale.getDefault().country ?: ""
                PhoneNumberProto().apply {
                    phoneNumberUtil.parse(it, region, this)
                }
            } catch (e: Exception) {
                null
            }
            number?.takeIf { p ->
                phoneNumberUtil.isValidNumber(p)
            }
        }
    }

    /**
     * Allow hands the request to permissionLauncher, which turns SMS on only if the user grants
     * it. Cancel turns the flag off locally without writing it to the database.
     */
    private fun showSmsPermissionDialog() {
        logEvent("send_sms_from_phone_popup")
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.screen_share_settings_send_sms_from_phone)
            setMessage(R.string.screen_share_settings_sms_permission_popup_message)
            setPositiveButton(R.string.button_allow) { _, _ ->
                permissionLauncher.launch(Manifest.permission.SEND_SMS)
            }.setNegativeButton(R.string.button_cancel) { _, _ ->
                smsEnabled = false
            }
        }.create().show()
    }

    companion object {
        /**
         * Creates a new instance each call and shows it under the class's fully qualified name as
         * tag.
         */
        fun show(manager: FragmentManager) {
            EmergencySharingSettingsFragment().show(manager, EmergencySharingSettingsFragment::class.java.name)
        }
    }
}
