/*
 * Renders the emergency-sharing card on the main screen inside an ExpandableCard, whose expanded
 * state is kept in expandState under the key "emergency_sharing_expanded". The card shows a hint
 * that depends on how far sharing is set up. When phone contacts exist and the balance is low, it
 * adds a tappable SMS balance tip that opens a purchase flow. Until sharing is shared, it also
 * shows setup and start-or-send buttons. Each button logs an analytics event before it opens the
 * settings fragment or calls the onStartSharing or onSendNow callback supplied by the caller.
 */
package app.teltevan.ui.main.feature

import android.graphics.Typeface
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat
import androidx.core.text.toSpannable
import androidx.fragment.app.FragmentActivity
import app.nedze.R
import app.teltevan.core.analytics.Analytics
import app.teltevan.core.billing.Sku
import app.teltevan.ui.main.SingletonCImpl
import app.teltevan.core.model.Sharing
import app.teltevan.ui.compose.ExpandableCard
import app.teltevan.ui.settings.EmergencySharingSettingsFragment
import formatting.formatAmount
import timber.log.Timber
import v4.AppPrefs

/**
 * Holds only the host activity, the collaborators and the two callbacks, so each recomposition
 * rebuilds the whole card from the sessionIsLive, sharing and balance arguments.
 */
class EmergencySharingFeature(
    val activity: FragmentActivity,
    val analytics: Analytics,
    val expandState: AppPrefs,
    val onStartSharing: () -> Unit,
    val onSendNow: () -> Unit,
) {

    @Composable
    fun renderSharingCard(sessionIsLive: Boolean, sharing: Sharing, balance: Double) {
        ExpandableCard(
            expandState,
            stringResource(id = R.string.main_screen_emergency_sharing),
            "emergency_sharing_expanded",
        ) {
            Timber.tag("EmergencySharing")

            val ctx = LocalContext.current

            Spacer(Modifier.size(8.dp))

            // A completed sharing lists its contacts, emails first and then phones, with null
            // lists treated as empty. For example, emails ["a@x"] and phones ["123"] give "a@x,
            // 123" through joinToString's default ", " separator. isShared() then picks the
            // "shared" wording over the "filled" wording.
            val hint = if (sharing.completed()) {
                val contacts = sharing.emails.orEmpty() + sharing.phones.orEmpty()
                stringResource(
                    if (sharing.isShared()) R.string.main_screen_emergency_sharing_hint_shared
                    else R.string.main_screen_emergency_sharing_hint_filled,
                    contacts.joinToString(),
                )
            } else {
                stringResource(R.string.main_screen_emergency_sharing_hint)
            }
            Text(
                text = hint,
                color = MaterialTheme.colorScheme.onPrimary,
                fontSize = 14.sp,
                modifier = Modifier.fillMaxWidth(),
            )

            // The tip appears only below 0.3, so a balance of 0.25 shows it and 0.3 does not.
            // Without phone contacts it never appears, whatever the balance.
            if (sharing.containsPhones() && balance < 0.3) {
                Spacer(Modifier.size(8.dp))
                Surface(
                    modifier = Modifier.clickable { launchSmsTopUp() },
                    shape = RoundedCornerShape(8.dp),
                ) {
                    // Format the HTML-styled resource with escaped arguments, then map its spans onto compose styles
                    val args = arrayOf<Any?>(balance.formatAmount())
                        .map { if (it is String) TextUtils.htmlEncode(it) else it }
                        .toTypedArray()
                    // getText keeps the styling spans defined in the string resource, which a
                    // plain getString would drop.
                    val resource = SpannedString(ctx.getText(R.string.main_screen_top_up_sms_balance_tip))
                    // Converting to HTML turns the styling into tags, so String.format can fill
                    // the placeholders without losing bold, italic or colour. The amount was
                    // HTML-encoded beforehand so its characters are read as text and not as
                    // markup.
                    val htmlResource = HtmlCompat.toHtml(resource, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
                    val formattedHtml = String.format(htmlResource, *args)
                    // Parses the formatted HTML back into spans, and trim removes surrounding
                    // whitespace such as the line breaks that the paragraph conversion can add.
                    val spanned = HtmlCompat.fromHtml(formattedHtml, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        .trim()
                        .toSpannable()
                    val tip = buildAnnotatedString {
                        append(spanned.toString())
                        // Offsets can be reused as they are because the plain text was appended at
                        // position 0 of an empty builder. Span types other than style, underline
                        // and foreground colour are dropped, as are style values other than bold,
                        // italic and bold-italic.
                        spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
                            val start = spanned.getSpanStart(span)
                            val end = spanned.getSpanEnd(span)
                            when (span) {
                                is StyleSpan -> when (span.style) {
                                    Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                                    Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                                    Typeface.BOLD_ITALIC -> addStyle(
                                        SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                                        start,
                                        end,
                                    )
                                }
                                is UnderlineSpan ->
                                    addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
                                is ForegroundColorSpan ->
                                    addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
                            }
                        }
                    }
                    Text(
                        tip,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Light,
                        lineHeight = 16.sp,
                    )
                }
            } else {
                // Keeps the same vertical gap when no tip is shown.
                Spacer(Modifier.size(8.dp))
            }
            Spacer(Modifier.size(8.dp))

            // The whole button row animates away once sharing is shared and returns if that
            // changes.
            AnimatedVisibility(
                !sharing.isShared(),
                Modifier.align(Alignment.CenterHorizontally),
            ) {
                Row {
                    TextButton(
                        onClick = {
                            analytics.logEvent("emergency_sharing_setup")
                            EmergencySharingSettingsFragment.show(activity.supportFragmentManager)
                        },
                    ) {
                        Text(stringResource(R.string.main_screen_setup), color = MaterialTheme.colorScheme.onPrimary)
                    }
                    // Start or send is offered only after setup is completed; before that, only
                    // the setup button is shown.
                    if (sharing.completed()) {
                        TextButton(
                            onClick = { sendOrStart(sessionIsLive) },
                        ) {
                            val text = if (sessionIsLive) {
                                stringResource(R.string.main_screen_send_the_message_to_emergency_contacts)
                            } else {
                                stringResource(R.string.main_screen_start_emergency_sharing)
                            }

                            // Animates the label change when sessionIsLive flips between sending
                            // and starting.
                            AnimatedContent(targetState = text) {
                                Text(text = it, color = MaterialTheme.colorScheme.onPrimary)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun launchSmsTopUp() {
        // Looks up the billing repository through the application's singleton component. If the
        // provided object is not a BillingRepository, the tap does nothing and no error is shown.
        val billingRepository = ((activity.application as og.b_2).c() as SingletonCImpl).billingRepositoryProvider.get() as? app.teltevan.core.billing.BillingRepository ?: return
        // Starts the purchase for the SMS_2 product from the host activity.
        billingRepository.launchBillingFlow(activity, Sku.SMS_2.productId)
    }

    /**
     * Logs the event before calling the callback, so the event is recorded even if the callback
     * throws. A live session sends the message now; otherwise sharing is started.
     */
    private fun sendOrStart(sessionIsLive: Boolean) {
        if (sessionIsLive) {

            analytics.logEvent("emergency_sharing_send_now")

            onSendNow()
        } else {

            analytics.logEvent("emergency_sharing_start")

            onStartSharing()
        }
    }
}
