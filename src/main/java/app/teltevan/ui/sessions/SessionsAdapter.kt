/*
 * Binds a list of Session records into card rows of a RecyclerView, each showing the start and
 * stop time, an auto-delete countdown for stopped sessions that are not kept forever, a recording
 * count, and tags for the phone numbers and e-mail addresses the session was shared with.
 * updateSessions swaps the backing list and hands an AdapterUpdateCallback to the result built
 * from SessionsDiffCallback over the old and new lists. onCreateViewHolder inflates item_session
 * and checks each required child view before building the binding. onBindViewHolder reads the
 * sessions field by position, so that list must change only through updateSessions for counts and
 * notifications to agree.
 */
package app.teltevan.ui.sessions

import app.ui.common.InflaterViewHolder
import app.ui.common.ResourcesViewHolder
import android.app.Activity
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.nedze.R
import app.teltevan.core.log.Warning
import app.teltevan.core.model.Session
import app.teltevan.ui.dialog.DialogClickListener
import app.teltevan.ui.view.ShareOptionsLayout
import app.teltevan.ui.view.TagView
import clock.DebugClock
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import databinding.ItemSessionBinding
import views.ShareOptionClickListener
import logging.Logger
import recycler.AdapterUpdateCallback
import text.ByteEncoder
import views.ViewFinder
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Takes a FragmentActivity but keeps it as a plain Activity, which is what DialogClickListener
 * receives when a low-balance tag is built.
 */
class SessionsAdapter(
    activity: FragmentActivity,
    val onClickListener: SessionsListener
) : InflaterViewHolder(activity) {

    val activity: Activity = activity

    /**
     * Empty until the first updateSessions call, so getItemCount is zero before then.
     */
    private var sessions: List<Session> = emptyList()

    // DateUtils flags: weekday and date, abbreviated
    private val dateTimeFlags = 524306
    /**
     * Time only; used alone for the stop time when the session ends on the day it started.
     */
    private val timeFlags = DateUtils.FORMAT_SHOW_TIME

    fun updateSessions(recyclerView: RecyclerView, sessions: List<Session>) {
        // The cast throws ClassCastException if the RecyclerView holds any other kind of manager.
        val linearLayoutManager = recyclerView.z as LinearLayoutManager
        // Only scroll to new items when the list is already at the top
        val isLastElemAtTop = linearLayoutManager.g1() == 0

        // The old list is read from this.sessions before the reassignment below, so the callback
        // compares old against new; swapping these steps would compare the new list with itself.
        val diffResult = com.google.firebase.crashlytics.internal.common.f_2.e(
            SessionsDiffCallback(this.sessions, sessions)
        )
        // toList makes a new list, so later changes to the caller's list do not reach the adapter
        // without another update.
        this.sessions = sessions.toList()
        // The field already holds the new list when notifications fire, so any rebind they cause
        // reads the new data.
        diffResult.a(AdapterUpdateCallback(this))

        // The position was captured before the update, so items inserted above do not change the
        // decision; no scroll happens while the view is detached.
        if (isLastElemAtTop && recyclerView.isAttachedToWindow) {
            Logger.log("scrollToTop")
            recyclerView.h0(0)
        }
    }

    override fun getItemCount() = sessions.size

    override fun onBindViewHolder(holder: ResourcesViewHolder, position: Int) {
        // Both the cast to SessionViewHolder and startedAt!! throw if their assumptions fail, the
        // latter for a session with no start time.
        val session = sessions[position]

        (holder as SessionViewHolder).run {
            val startDate = session.startedAt!!
            // The result reads as the dateTimeFlags text, a comma, then the start time.
            var dateStr = DateUtils.formatDateTime(context, startDate, dateTimeFlags) +
                ", " + DateUtils.formatDateTime(context, startDate, timeFlags)

            val stoppedAt = session.stoppedAt
            if (stoppedAt != null) {
                val keepPeriod = 30L
                // The deadline counts from the start, not the stop: a session started at time T
                // expires at T plus 30 days.
                val keepPeriodEndsAt = startDate + TimeUnit.DAYS.toMillis(keepPeriod)

                val startDateFormatted = simpleDateFormat.format(Date(startDate))
                val stopDateFormatted = simpleDateFormat.format(Date(stoppedAt))
                // Two moments count as one day when simpleDateFormat renders them to equal
                // strings; then only the stop time follows the dash, otherwise the full date as
                // well.
                val sameDay = startDateFormatted == stopDateFormatted
                val whenStopped = DateUtils.formatDateTime(
                    context,
                    stoppedAt,
                    if (sameDay) timeFlags else dateTimeFlags
                )
                dateStr = "$dateStr - "
                dateStr += whenStopped
                // The more icon appears only for stopped sessions; running ones hide it in the
                // else branch.
                binding.ivItSeMore.visibility = View.VISIBLE

                if (session.keepForever) {
                    binding.tvItSeExpires.visibility = View.GONE
                } else {
                    binding.tvItSeExpires.visibility = View.VISIBLE

                    // DebugClock.now() replaces the system time only while DebugClock.isEnabled()
                    // is true.
                    val now = if (DebugClock.isEnabled()) DebugClock.now() else Date()
                    val expiresAfterMs = keepPeriodEndsAt - now.time
                    // toDays and toHours truncate toward zero. With 2 days 5 hours 30 minutes left
                    // this gives 2 and 53; with 1 day 20 hours it gives 1 and 44, so the hours
                    // branch shows 44 hours instead of a day count.
                    val durationInDays = TimeUnit.MILLISECONDS.toDays(expiresAfterMs)
                    val durationInHours = TimeUnit.MILLISECONDS.toHours(expiresAfterMs)

                    val resources = resources
                    var autoDeleteMsg =
                        if (durationInDays > 1) {
                            // Plural strings are lowercased because they follow the
                            // autoDeletePartTwo prefix mid-sentence.
                            var r = resources.getQuantityString(
                                R.plurals.x_days, durationInDays.toInt(),
                                durationInDays
                            ).lowercase(Locale.getDefault())
                            r = "$autoDeletePartTwo $r"
                            val remainingDur =
                                expiresAfterMs - TimeUnit.DAYS.toMillis(durationInDays)
                            // For the 2 days 5 hours 30 minutes case, remainingDur is 5 hours 30
                            // minutes and remainingHours is 5, giving the prefix, 2 days, then 5
                            // hours.
                            val remainingHours =
                                TimeUnit.MILLISECONDS.toHours(remainingDur)
                            // A leftover under one hour is dropped, so the text never ends in zero
                            // hours.
                            if (remainingHours >= 1) {
                                val remainingHoursStr: String = resources.getQuantityString(
                                    R.plurals.x_hours, remainingHours.toInt(), remainingHours
                                ).lowercase(Locale.getDefault())
                                r = "$r, $remainingHoursStr"
                            }

                            r
                        } else {
                            if (durationInHours >= 1) {
                                val r = resources.getQuantityString(
                                    R.plurals.x_hours, durationInHours.toInt(), durationInHours
                                ).lowercase(Locale.getDefault())
                                "$autoDeletePartTwo $r"
                            } else {
                                // Reached for under an hour left and for a passed deadline, where
                                // expiresAfterMs and both counts are negative.
                                resources.getString(R.string.screen_manage_data_auto_delete_in_x_days_part_2b)
                            }
                        }
                    // The full text is autoDeletePartOne, a space, then whichever fragment was
                    // chosen above.
                    autoDeleteMsg = "$autoDeletePartOne $autoDeleteMsg"
                    binding.tvItSeExpires.text = autoDeleteMsg
                }
            } else {
                binding.ivItSeMore.visibility = View.GONE
                binding.tvItSeExpires.visibility = View.GONE
            }
            // Set after both branches so running sessions still show the start date and time.
            binding.tvItSeDate.text = dateStr

            val recordings = session.recordings
            // A null list hides the row; an empty list still shows it with a count of 0.
            if (recordings != null) {
                val totalReco = (recordings).size
                val recordingStr = "$recordingPart: $totalReco"
                binding.tvItSeRecordings.text = recordingStr
                binding.tvItSeRecordings.visibility = View.VISIBLE
            } else {
                binding.tvItSeRecordings.visibility = View.GONE
            }

            val sharing = session.settings.sharing
            val hasEmergContacts = sharing.hasEmergencyContacts()
            // Tags are shown only when both checks pass; otherwise the whole layout is hidden.
            if (hasEmergContacts && sharing.isShared()) {
                binding.soItSeShared.visibility = View.VISIBLE
                val allPhones = sharing.allPhones
                val allEmails = sharing.allEmails
                val allSmsStatuses = sharing.smsStatus

                // Holders are recycled, so tags from a previously bound session would pile up
                // without clearing first.
                binding.soItSeShared.removeAllViews()
                val heading = binding.soItSeShared.context.getString(R.string.screen_manage_data_shared_with)
                val headingView = TagView(binding.soItSeShared.context, heading)
                // The heading reuses TagView for its text styling but drops the tag background and
                // padding.
                headingView.background = null
                headingView.setPadding(0, 0, 0, 0)
                binding.soItSeShared.addView(headingView)

                for (phoneNr in allPhones) {
                    val phoneView = TagView(binding.soItSeShared.context, phoneNr.formatted())
                    // Tagged with the number so the SMS statuses below can find this view
                    phoneView.tag = phoneNr.number
                    phoneView.setOnClickListener(ShareOptionClickListener(0))
                    binding.soItSeShared.addView(phoneView)
                }
                for (email in allEmails) {
                    val emailView = TagView(binding.soItSeShared.context, email.address)
                    emailView.setOnClickListener(ShareOptionClickListener(1))
                    binding.soItSeShared.addView(emailView)
                }
                allSmsStatuses?.let { allSmsStats ->
                    val groupedSmsStats = allSmsStats.values.groupBy { it.phone }

                    // Each phone's status list is matched to its tag through the number set as the
                    // view tag above; a phone with statuses but no tag view is skipped.
                    groupedSmsStats.forEach { (phoneNumber, smsList) ->
                        val tagView =
                            binding.soItSeShared.findViewWithTag<TagView>(phoneNumber) ?: return@forEach

                        // Checks run in fixed precedence: read, delivered, low_balance, failed,
                        // any entry with an error code or message, then the last entry. Each
                        // return@forEach stops later checks, so a list holding failed and
                        // delivered shows delivered.
                        val readStatus = smsList.firstOrNull { it.status == "read" }
                        readStatus?.let {
                            val tagText =
                                binding.soItSeShared.context.getString(ByteEncoder.statusTextRes(readStatus.status))
                            tagView.setBackground(R.drawable.tag_bg_delivered)
                            tagView.showStatus(tagText, null)
                            return@forEach
                        }

                        val deliveredStatus = smsList.firstOrNull { it.status == "delivered" }
                        deliveredStatus?.let {
                            val tagText =
                                binding.soItSeShared.context.getString(ByteEncoder.statusTextRes(deliveredStatus.status))
                            tagView.setBackground(R.drawable.tag_bg_delivered)
                            tagView.showStatus(tagText, null)
                            return@forEach
                        }

                        val failedLowBalanceStatus = smsList.firstOrNull { it.status == "low_balance" }
                        failedLowBalanceStatus?.let {
                            val tagText =
                                binding.soItSeShared.context.getString(ByteEncoder.statusTextRes(failedLowBalanceStatus.status))
                            tagView.setBackground(R.drawable.tag_bg_failed)
                            // Only the low_balance tag gets a click handler on its status; every
                            // other branch passes null.
                            tagView.showStatus(tagText, DialogClickListener(7, binding.soItSeShared, activity))
                            return@forEach
                        }

                        val failedStatus = smsList.firstOrNull { it.status == "failed" }
                        failedStatus?.let {
                            val tagText =
                                binding.soItSeShared.context.getString(ByteEncoder.statusTextRes(failedStatus.status))
                            tagView.setBackground(R.drawable.tag_bg_failed)
                            tagView.showStatus(tagText, null)
                            return@forEach
                        }

                        // Reached only when no entry has any of the four statuses above.
                        val error = smsList.firstOrNull {
                            it.errorCode != null || it.errorMessage != null
                        }
                        error?.let {
                            var tagText =
                                binding.soItSeShared.context.getString(ByteEncoder.statusTextRes(error.status))
                            tagView.setBackground(R.drawable.tag_bg_failed)

                            // Recognised codes replace the text and clear errorMessage so nothing
                            // is appended below; the clearing changes the status object itself, so
                            // later binds of it also show no message.
                            error.errorCode?.let { errorCode ->
                                when (errorCode.toInt()) {
                                    21211, 21614 -> { /* Invalid phone number */
                                        tagText = binding.soItSeShared.context.getString(R.string.sms_error_invalid_phone_number)
                                        error.errorMessage = null
                                    }
                                    30003 -> {
                                        tagText = binding.soItSeShared.context.getString(R.string.sms_error_invalid_phone_number)
                                        error.errorMessage = null
                                    }
                                    30006 -> { /* Unreachable carrier */
                                        tagText = binding.soItSeShared.context.getString(R.string.sms_error_unreachable_carrier)
                                        error.errorMessage = null
                                    }
                                    30008 -> { /* Unknown error */
                                        tagText = binding.soItSeShared.context.getString(R.string.sms_error_unknown_error)
                                        error.errorMessage = null
                                    }
                                    else -> {
                                        Logger.report(
                                            Warning(
                                                "Not handled error code: ${errorCode.toInt()} with error message ${error.errorMessage} with phone number ${error.phone}"
                                            )
                                        )
                                        // An unrecognised code keeps the status text, appends the
                                        // number and keeps the message, e.g. the status text,
                                        // 12345, a colon, then the message.
                                        tagText += " ${errorCode.toInt()}"
                                    }
                                }
                            }

                            error.errorMessage?.let { errorMessage ->
                                tagText += ": $errorMessage"
                            }
                            tagView.showStatus(tagText, null)
                            return@forEach
                        }

                        // Fallback with the sending background: the last entry of the group in the
                        // map's iteration order decides the text.
                        smsList.lastOrNull()?.let {
                            val tagText =
                                binding.soItSeShared.context.getString(ByteEncoder.statusTextRes(it.status))
                            tagView.setBackground(R.drawable.tag_bg_sending)
                            tagView.showStatus(tagText, null)
                        }
                    }
                }
            } else {
                binding.soItSeShared.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourcesViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_session, parent, false)
        // missingId always holds the id being checked next, so a failure reports the first missing
        // view; if tvDate is absent, the message names it_se_tv_date.
        var missingId = R.id.it_se_iv_more
        val ivMore = ViewFinder.findChildViewById(R.id.it_se_iv_more, view) as ImageView?
        if (ivMore != null) {
            missingId = R.id.it_se_so_shared
            val soShared = ViewFinder.findChildViewById(R.id.it_se_so_shared, view) as ShareOptionsLayout?
            if (soShared != null) {
                missingId = R.id.it_se_tv_date
                val tvDate = ViewFinder.findChildViewById(R.id.it_se_tv_date, view) as MaterialTextView?
                if (tvDate != null) {
                    missingId = R.id.it_se_tv_expires
                    val tvExpires = ViewFinder.findChildViewById(R.id.it_se_tv_expires, view) as MaterialTextView?
                    if (tvExpires != null) {
                        missingId = R.id.it_se_tv_recordings
                        val tvRecordings =
                            ViewFinder.findChildViewById(R.id.it_se_tv_recordings, view) as MaterialTextView?
                        if (tvRecordings != null) {
                            // The root cast throws ClassCastException if item_session's root is
                            // not a MaterialCardView.
                            val binding = ItemSessionBinding(
                                view as MaterialCardView,
                                ivMore,
                                soShared,
                                tvDate,
                                tvExpires,
                                tvRecordings
                            )
                            return SessionViewHolder(binding, SessionsAdapterRef(this))
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
