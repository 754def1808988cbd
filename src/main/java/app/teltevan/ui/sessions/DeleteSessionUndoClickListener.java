/*
 * Undoes a pending session deletion. A click cancels the delayed file-deletion task and writes the
 * session object back to the entry keyed by "sessions" and its id. If the fragment is visible, the
 * session is also reinserted at its saved list position, the adapter is refreshed with the list,
 * and the recycler view is told about that position.
 */
package app.teltevan.ui.sessions;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.teltevan.core.model.Session;

import java.util.ArrayList;

public final class DeleteSessionUndoClickListener implements View.OnClickListener {
    public final Handler handler;
    public final Runnable deleteSessionFilesRunnable;
    public final Session session;
    public final SessionsFragment fragment;
    public final int position;

    public DeleteSessionUndoClickListener(Handler handler, z3.i_2 deleteSessionFilesRunnable, Session session, SessionsFragment sessionsFragment, int position) {
        this.handler = handler;
        this.deleteSessionFilesRunnable = deleteSessionFilesRunnable;
        this.session = session;
        this.fragment = sessionsFragment;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        // This removes the pending file-deletion task from the handler so it does not run, which
        // has an effect only if the task has not already executed.
        handler.removeCallbacks(deleteSessionFilesRunnable);
        Session.Companion.getClass();
        xh.c_2.a.f(com.google.i18n.phonenumbers.b_2.k("delete session ", session.getId()));
        y9.a.u().a().k("sessions").k(session.getId()).n(session);
        // The list and adapter are touched only while the fragment is visible; otherwise only the
        // stored copy is restored.
        if (fragment.visible) {
            ArrayList arrayList = fragment.items;
            // If the list was never initialized, the helper call is followed by throw null, so
            // this path ends in an exception either way.
            if (arrayList == null) {
                rg.d_2.z("sessions");
                throw null;
            }
            int index = this.position;
            // Reinserting at the saved index restores the original order. The index must lie
            // within 0..size, or add throws IndexOutOfBoundsException.
            arrayList.add(index, session);
            SessionsAdapter sessionsAdapter = fragment.adapter;
            if (sessionsAdapter == null) {
                rg.d_2.z("adapter");
                throw null;
            }
            z6.g_2 binding = fragment.binding;
            rg.d_2.f(binding);
            RecyclerView recyclerView = (RecyclerView) binding.e;
            ArrayList arrayList2 = fragment.items;
            if (arrayList2 == null) {
                rg.d_2.z("sessions");
                throw null;
            }
            sessionsAdapter.updateSessions(recyclerView, arrayList2);
            z6.g_2 currentBinding = fragment.binding;
            rg.d_2.f(currentBinding);
            ((RecyclerView) currentBinding.e).h0(index);
        }
    }
}
