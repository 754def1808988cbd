package app.teltevan.ui.manage

import android.annotation.SuppressLint
import android.app.Activity
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.nedze.R
import app.teltevan.core.model.Session
import java.util.concurrent.TimeUnit

/**
 * The session history: one card a session with its start and stop time, when it is deleted
 * automatically (30 days after its start, unless kept forever) and how many recordings it holds.
 * A tap opens the session, the more icon its menu.
 */
class SessionListAdapter(private val activity: Activity, private val listener: Listener) :
    RecyclerView.Adapter<SessionListAdapter.ViewHolder>() {

    interface Listener {
        fun navigateToSession(session: Session)
        fun showSessionMenu(view: View, session: Session)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val date: TextView = view.findViewById(R.id.it_sl_tv_date)
        val expires: TextView = view.findViewById(R.id.it_sl_tv_expires)
        val recordings: TextView = view.findViewById(R.id.it_sl_tv_recordings)
        val more: View = view.findViewById(R.id.it_sl_iv_more)
    }

    private var sessions: List<Session> = emptyList()
    private val keepPeriodDays = 30L

    @SuppressLint("NotifyDataSetChanged")
    fun submit(recyclerView: RecyclerView, sessions: List<Session>) {
        this.sessions = sessions.toList()
        notifyDataSetChanged()
        if (recyclerView.isAttachedToWindow) recyclerView.scrollToPosition(0)
    }

    override fun getItemCount(): Int = sessions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_session_list, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val session = sessions[position]
        val startedAt = session.startedAt ?: 0L
        val flags = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_ALL or DateUtils.FORMAT_SHOW_TIME
        var date = DateUtils.formatDateTime(activity, startedAt, flags)
        val stoppedAt = session.stoppedAt
        if (stoppedAt != null) {
            date += " - " + DateUtils.formatDateTime(activity, stoppedAt, DateUtils.FORMAT_SHOW_TIME)
        }
        holder.date.text = date
        holder.more.visibility = if (stoppedAt != null) View.VISIBLE else View.GONE
        if (session.keepForever || stoppedAt == null) {
            holder.expires.visibility = View.GONE
        } else {
            holder.expires.visibility = View.VISIBLE
            val leftMs = startedAt + TimeUnit.DAYS.toMillis(keepPeriodDays) - System.currentTimeMillis()
            val days = TimeUnit.MILLISECONDS.toDays(leftMs)
            val resources = activity.resources
            val inTime = if (days >= 1) {
                resources.getString(R.string.screen_manage_data_auto_delete_in_x_days_part_2a) + " " +
                    resources.getQuantityString(R.plurals.x_days, days.toInt(), days)
            } else {
                resources.getString(R.string.screen_manage_data_auto_delete_in_x_days_part_2b)
            }
            holder.expires.text = resources.getString(R.string.screen_manage_data_auto_delete_in_x_days_part_1) + " " + inTime
        }
        holder.recordings.text = activity.getString(R.string.screen_manage_data_recordings) + ": " + (session.recordings?.size ?: 0)
        holder.itemView.setOnClickListener { listener.navigateToSession(session) }
        holder.more.setOnClickListener { listener.showSessionMenu(it, session) }
    }
}
