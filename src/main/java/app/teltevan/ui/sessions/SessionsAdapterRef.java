/*
 * Holds the adapter so each row's click handler can reach its session list and click listener.
 */
package app.teltevan.ui.sessions;

public final class SessionsAdapterRef {
    public final SessionsAdapter adapter;

    public SessionsAdapterRef(SessionsAdapter sessionsAdapter) {
        this.adapter = sessionsAdapter;
    }
}
