/*
 * Builds the emergency sharing settings inside one column: a title, the message input and the
 * contact list always, then sos() when emailEnabled holds true, an SMS form when isSmsEnabled, an
 * email form when isSosActive, add-contact buttons when either form shows, and an SMS balance only
 * when all three flags are false. Phone, phone error, email and email error live in four string
 * holders kept in composer slots and shared by the forms, their setters, the buttons and
 * ContactAddedCallback.
 */
package app.teltevan.ui.settings

import androidx.compose.foundation.layout.f1_2
import androidx.compose.material3.b7_2
import androidx.compose.runtime.a2_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.j_2
import app.nedze.R
import app.teltevan.core.model.Email
import app.teltevan.core.model.PhoneNumber

/**
 * $dirty is only read through bit masks to build the flag arguments for MessageInput and
 * SmsBalance; the UNCHECKED_CAST suppression covers the slot casts to e1_2<String> and to function
 * types.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContent(
    private val fragment: EmergencySharingSettingsFragment,
    private val message: String,
    private val onMessageChanged: (String) -> Unit,
    private val `$dirty`: Int,
    private val emails: List<Email>,
    private val phones: List<PhoneNumber>,
    private val readyForTracking: Boolean,
    private val sendSmsFromPhone: Boolean,
    private val smsBalance: Double,
) : (j_2, Int) -> Unit {
    override fun invoke(
        `$composer`: j_2,
        `$changed`: Int,
    ) {
        // Nothing changed: skip this group
        if ((`$changed` and 0xb) == 2) {
            // Only masked bits equal to exactly 2 reach C(), for example $changed 2 or 6 (6 and
            // 0xb is 2) but not 3 or 4; when C() is true, Y() runs and nothing is built.
            val skipping = `$composer` as androidx.compose.runtime.p_2
            if (skipping.C()) {
                skipping.Y()
                return
            }
        }
        val baseModifier = androidx.compose.ui.k_2.c
        val scrollModifier = androidx.compose.animation.d_2.k(
            androidx.compose.foundation.g_2.w(
                f1_2.e(baseModifier),
                androidx.compose.foundation.g_2.u(`$composer`),
            ),
        )
        // Each is passed twice to a.n, and vertical also goes to f1_2.f after the title, so
        // changing it affects both.
        val horizontal = 24f
        val vertical = 16f
        val columnModifier =
            androidx.compose.foundation.layout.a.n(scrollModifier, horizontal, vertical, horizontal, vertical)
        val composer = `$composer` as androidx.compose.runtime.p_2

        // Column node
        composer.f0(-483455358)
        val measurePolicy = androidx.compose.foundation.layout.t_2.a(
            androidx.compose.foundation.layout.k_2.c,
            a3.a.I,
            composer,
        )
        composer.f0(-1323940314)
        val compositeKeyHash = com.google.crypto.tink.internal.u_2.y(composer)
        val localMap = composer.o()
        val createNode = androidx.compose.ui.node.g_2.b
        val columnContent = androidx.compose.ui.layout.q_2.p(columnModifier)
        // If composer.a_2 is not a d_2, u_2.J() runs and a NullPointerException stops the whole
        // build.
        if (composer.a_2 !is androidx.compose.runtime.d_2) {
            com.google.crypto.tink.internal.u_2.J()
            throw NullPointerException()
        }
        composer.i0()
        if (composer.M) {
            composer.n(createNode)
        } else {
            composer.s0()
        }
        androidx.compose.runtime.z_2.o(composer, measurePolicy, androidx.compose.ui.node.g_2.g)
        androidx.compose.runtime.z_2.o(composer, localMap, androidx.compose.ui.node.g_2.f)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
        // compositeKeyHash is passed on when M is set or H() returns a different value; an equal
        // value outside M skips the call.
        if (composer.M || composer.H() != compositeKeyHash) {
            android.support.v4.media.a.D(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        android.support.v4.media.a.F(0, columnContent, a2_2(composer), composer, 2058660585)
        val columnScope = androidx.compose.foundation.layout.v_2.a

        b7_2.b(
            androidx.camera.core.d_2.X(R.string.screen_share_settings_setup_emergency_sharing, composer),
            null,
            androidx.compose.material3.s_2.A(composer).r(),
            y9.a.A(18),
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            3072,
            0,
            131058,
        )
        androidx.camera.core.d_2.c(f1_2.f(baseModifier, vertical), composer, 6)
        // Keeps only the $dirty bits under 0xe and 0x70 and always adds 0x200; $dirty 0x7E gives
        // 0x0E or 0x200 or 0x70, which is 0x27E.
        EmergencySharingSettingsFragment.MessageInput(
            fragment,
            message,
            onMessageChanged,
            composer,
            (`$dirty` and 0xe) or 0x200 or (`$dirty` and 0x70),
        )
        EmergencySharingSettingsFragment.ContactList(fragment, emails, phones, composer, 584)
        val spacing = 8f
        androidx.camera.core.d_2.c(f1_2.f(baseModifier, spacing), composer, 6)

        composer.f0(2054961133)
        val emailEnabled = fragment.emailEnabled
        if (emailEnabled.value as Boolean) {
            EmergencySharingSettingsFragment.sos(fragment, composer, 8)
        }
        // Each u(false) after a conditional section sits outside its if, so the f0 opened before
        // the check is closed even when the body is skipped.
        composer.u(false)

        val empty = androidx.compose.runtime.i_2.a

        composer.f0(-492369756)
        var phoneSlot = composer.H()
        // A holder starting blank is built only when the slot yields the empty marker, and it is
        // stored with q0; any other value read is cast and used as the phone holder.
        if (phoneSlot === empty) {
            phoneSlot = androidx.camera.core.impl.utils.t_2.B("")
            composer.q0(phoneSlot)
        }
        composer.u(false)
        val phone = phoneSlot as e1_2<String>

        composer.f0(-492369756)
        var phoneErrorSlot = composer.H()
        if (phoneErrorSlot === empty) {
            phoneErrorSlot = androidx.camera.core.impl.utils.t_2.B("")
            composer.q0(phoneErrorSlot)
        }
        composer.u(false)
        val phoneError = phoneErrorSlot as e1_2<String>

        // All four holders are created before their sections' checks, so they exist while a form
        // is hidden; the buttons read both email and phone.
        composer.f0(2054961360)
        if (EmergencySharingSettingsFragment.isSmsEnabled(fragment)) {
            val phoneValue = phone.value
            val phoneErrorValue = phoneError.value
            composer.f0(511388516)
            // Uses or, not ||, so f() runs for both holders on every pass.
            val phoneStatesChanged = composer.f(phone) or composer.f(phoneError)
            var onPhoneChanged = composer.H()
            // The setter is rebuilt and stored only when a holder changed or the slot yields the
            // marker; otherwise the stored lambda is reused.
            if (phoneStatesChanged || onPhoneChanged === empty) {
                // Editing the phone also clears its error, so a rejected number stops showing a
                // message once it is changed.
                val update: (String) -> Unit = { value ->
                    phone.value = value
                    phoneError.value = ""
                }
                onPhoneChanged = update
                composer.q0(onPhoneChanged)
            }
            composer.u(false)
            EmergencySharingSettingsFragment.SmsForm(
                fragment,
                phoneValue,
                phoneErrorValue,
                onPhoneChanged as (String) -> Unit,
                composer,
                4096,
            )
        }
        composer.u(false)

        composer.f0(-492369756)
        var emailSlot = composer.H()
        if (emailSlot === empty) {
            emailSlot = androidx.camera.core.impl.utils.t_2.B("")
            composer.q0(emailSlot)
        }
        composer.u(false)
        val email = emailSlot as e1_2<String>

        composer.f0(-492369756)
        var emailErrorSlot = composer.H()
        if (emailErrorSlot === empty) {
            emailErrorSlot = androidx.camera.core.impl.utils.t_2.B("")
            composer.q0(emailErrorSlot)
        }
        composer.u(false)
        val emailError = emailErrorSlot as e1_2<String>

        composer.f0(2054961660)
        // Gated by isSosActive, not by emailEnabled, which only controls the sos() call above.
        if (EmergencySharingSettingsFragment.isSosActive(fragment)) {
            val emailValue = email.value
            val emailErrorValue = emailError.value
            composer.f0(511388516)
            val emailStatesChanged = composer.f(email) or composer.f(emailError)
            var onEmailChanged = composer.H()
            if (emailStatesChanged || onEmailChanged === empty) {
                val update: (String) -> Unit = { value ->
                    email.value = value
                    emailError.value = ""
                }
                onEmailChanged = update
                composer.q0(onEmailChanged)
            }
            composer.u(false)
            EmergencySharingSettingsFragment.EmailForm(
                fragment,
                emailValue,
                emailErrorValue,
                onEmailChanged as (String) -> Unit,
                composer,
                4096,
            )
        }
        composer.u(false)

        composer.f0(2054961837)
        // Both email.value and phone.value are read even when one form is hidden, so text typed
        // earlier in that form is still passed.
        if (EmergencySharingSettingsFragment.isSmsEnabled(fragment) ||
            EmergencySharingSettingsFragment.isSosActive(fragment)
        ) {
            val buttonsModifier = columnScope.a(baseModifier, a3.a.X)
            val emailValue = email.value
            val phoneValue = phone.value
            composer.f0(1157296644)
            val emailErrorChanged = composer.f(emailError)
            var onEmailError = composer.H()
            if (emailErrorChanged || onEmailError === empty) {
                // Lets AddContactButtons write errors into the holders the forms display; unlike
                // the form setters, it leaves the typed text alone.
                val update: (String) -> Unit = { value -> emailError.value = value }
                onEmailError = update
                composer.q0(onEmailError)
            }
            composer.u(false)
            val onEmailErrorChanged = onEmailError as (String) -> Unit
            composer.f0(1157296644)
            val phoneErrorChanged = composer.f(phoneError)
            var onPhoneError = composer.H()
            if (phoneErrorChanged || onPhoneError === empty) {
                val update: (String) -> Unit = { value -> phoneError.value = value }
                onPhoneError = update
                composer.q0(onPhoneError)
            }
            composer.u(false)
            // ContactAddedCallback takes email before phone, matching its emailState then
            // phoneState order.
            EmergencySharingSettingsFragment.AddContactButtons(
                fragment,
                buttonsModifier,
                emailValue,
                phoneValue,
                onEmailErrorChanged,
                onPhoneError as (String) -> Unit,
                ContactAddedCallback(fragment, phones, sendSmsFromPhone, email, phone),
                composer,
                2097152,
            )
        }
        composer.u(false)

        composer.f0(-1154033085)
        if (!(emailEnabled.value as Boolean) &&
            !EmergencySharingSettingsFragment.isSmsEnabled(fragment) &&
            !EmergencySharingSettingsFragment.isSosActive(fragment)
        ) {
            androidx.camera.core.d_2.c(f1_2.f(baseModifier, spacing), composer, 6)
            // The balance shows once tracking is ready and some contact is confirmed
            val hasConfirmedContact = readyForTracking &&
                (phones.any { it.confirmed } || emails.any { it.confirmed })
            // For example, readyForTracking true with one unconfirmed phone and one confirmed
            // email gives true; readyForTracking false gives false whatever the contacts are.
            if (hasConfirmedContact) {
                // $dirty 0x7FE00 shifts to 0x3FF; the masks keep 0x70 and 0x380, and with 0x1008
                // the flag is 0x13F8.
                val shiftedDirty = `$dirty` shr 9
                EmergencySharingSettingsFragment.SmsBalance(
                    fragment,
                    phones,
                    sendSmsFromPhone,
                    smsBalance,
                    composer,
                    (shiftedDirty and 0x70) or 0x1008 or (shiftedDirty and 0x380),
                )
            }
        }
        android.support.v4.media.a.I(composer, false, false, true, false)
        composer.u(false)
    }
}
