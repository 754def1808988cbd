/*
 * Dialog button handler that forwards a session deletion to the fragment, choosing the boolean
 * argument by the variant fixed at construction.
 */
package app.teltevan.ui.sessions;

import android.content.DialogInterface;
import android.view.View;

import app.teltevan.core.model.Session;

public final class SessionDialogClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final SessionsFragment fragment;
    public final View view;
    public final Session session;

    public SessionDialogClickListener(SessionsFragment sessionsFragment, View view, Session session, int variant) {
        this.variant = variant;
        this.fragment = sessionsFragment;
        this.view = view;
        this.session = session;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and the clicked button index are ignored; only the stored variant decides
        // which call is made.
        int variant = this.variant;
        View view = this.view;
        Session session = this.session;
        SessionsFragment sessionsFragment = this.fragment;
        // Variant 0 passes true to the fragment, every other variant passes false
        switch (variant) {
            case 0:
                // Both branches pass the same view and session and a null fourth argument; they
                // differ only in the boolean.
                sessionsFragment.deleteSession(view, session, true, null);
                return;
            default:
                // Any variant other than 0, including negative values, takes this branch.
                sessionsFragment.deleteSession(view, session, false, null);
                return;
        }
    }
}
