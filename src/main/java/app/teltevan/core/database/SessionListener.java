package app.teltevan.core.database;

import app.teltevan.core.model.Session;
import app.teltevan.core.model.Settings;
import app.teltevan.core.model.Sharing;
import app.teltevan.core.model.User;
import app.teltevan.core.model.UserSession;
import app.teltevan.core.service.TrackingService;
import app.teltevan.core.utils.extensions.DateUtils2;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.ValueEventListener;

import java.util.Map;

/**
 * Loads the user's current session and starts a new one when it is missing, corrupt or stale.
 */
public final class SessionListener implements ValueEventListener {
    public final User user;
    public final com.google.firebase.database.o_2 reference;
    public final kotlinx.coroutines.channels.ProducerScope channel;

    public SessionListener(User user, com.google.firebase.database.o_2 reference, kotlinx.coroutines.channels.ProducerScope channel) {
        this.user = user;
        this.reference = reference;
        this.channel = channel;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        rg.d_2.i(error, "error");
        DatabaseException exception = error.toException();
        xh.c_2.a.d(exception);
        this.channel.close(exception);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        User user = this.user;
        rg.d_2.i(snapshot, "snapshot");
        Session session;
        try {
            // A snapshot that cannot be mapped to Session counts as corrupt; a new session is
            // created and nothing is sent.
            session = (Session) snapshot.getValue(Session.class);
        } catch (Exception e) {
            xh.c_2.a.b(e, com.google.i18n.phonenumbers.b_2.k("found corrupted session: ", user.getSession()));
            user.generateNewSession();
            return;
        }
        xh.a log = xh.c_2.a;
        String id = session == null ? null : session.getId();
        Long startedAt = session == null ? null : session.getStartedAt();
        Long stoppedAt = session == null ? null : session.getStoppedAt();
        Boolean isShared = null;
        if (session != null) {
            Settings settings = session.getSettings();
            if (settings != null) {
                Sharing sharing = settings.getSharing();
                if (sharing != null) {
                    isShared = sharing.isShared();
                }
            }
        }
        log.f("session loaded: " + id + ", started: " + startedAt + ", stopped: " + stoppedAt + ", shared: " + isShared);
        // A missing session also triggers a new one, and nothing is sent to the channel.
        if (session == null) {
            user.generateNewSession();
            return;
        }
        // A session marked live while the tracking service is not running is treated as stopped.
        if (session.isLive() && ((Boolean) TrackingService.isNotRunning.getValue()).booleanValue()) {
            session.setStopped();
            Map<String, UserSession> sessions = user.getSessions();
            if (sessions != null) {
                UserSession session2 = sessions.get(session.getId());
                if (session2 != null) {
                    Long stoppedAt3 = session.getStoppedAt();
                    // The user-side record takes the session's stop time, or the current time when
                    // none was set.
                    session2.setStoppedAt((com.google.firebase.database.DatabaseReference) reference, stoppedAt3 == null ? DateUtils2.currentTime() : stoppedAt3.longValue());
                }
            }
            log.f("Detected tracking stopped, generateNewSession");
            user.generateNewSession();
        }
        kotlinx.coroutines.channels.ProducerScope producer = this.channel;
        // The stale session is still sent after a new one is requested.
        Object o = kotlinx.coroutines.channels.l_2.z(producer, session);
        if (o instanceof kotlinx.coroutines.channels.i_2) {
            Throwable cause = kotlinx.coroutines.channels.j_2.a(o);
            log.d(cause);
        }
    }

}
