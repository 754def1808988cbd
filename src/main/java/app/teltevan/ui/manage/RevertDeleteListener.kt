package app.teltevan.ui.manage

import android.os.Handler
import android.view.View
import app.teltevan.core.model.Session
import com.google.firebase.database.FirebaseDatabase

/**
 * Undo of a session delete: the pending deletion of its files is cancelled, the session is written
 * back to the database and put back in its row.
 */
class RevertDeleteListener(
    private val handler: Handler,
    private val deleteRunnable: Runnable,
    private val session: Session,
    private val f: ManageDataFragment,
    private val position: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        handler.removeCallbacks(deleteRunnable)
        FirebaseDatabase.getInstance().getReference().child("sessions").child(session.id).setValue(session)
        if (f.view == null || f.sessions.any { it.id == session.id }) return
        f.sessions.add(position.coerceAtMost(f.sessions.size), session)
        f.adapter.submit(f.binding.frMdRecyclerView, f.sessions)
    }
}
