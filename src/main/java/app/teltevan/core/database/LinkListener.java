package app.teltevan.core.database;

import app.teltevan.core.model.Link;
import app.teltevan.core.model.LinkSession;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.ValueEventListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends each snapshot of a link to the channel, after cleaning its sessions.
 */
public final class LinkListener implements ValueEventListener {
    public final kotlinx.coroutines.channels.ProducerScope channel;

    public LinkListener(kotlinx.coroutines.channels.ProducerScope channel) {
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
    public void onDataChange(DataSnapshot dataSnapshot) {
        rg.d_2.i(dataSnapshot, "dataSnapshot");
        // Null when the node is missing; null is still sent so collectors see the removal.
        Object value = dataSnapshot.getValue(Link.class);
        xh.c_2.a.f("get link: " + value);
        Link link = (Link) value;
        Map<String, LinkSession> filteredSessions;
        if (link == null) {
            filteredSessions = null;
        } else {
            Map<String, LinkSession> map = link.getSessions();
            if (map == null) {
                filteredSessions = null;
            } else {
                filteredSessions = new LinkedHashMap();
                for (Map.Entry<String, LinkSession> next : map.entrySet()) {
                    // Sessions with an empty id are dropped; a null id would throw here.
                    if (next.getValue().getId().length() > 0) {
                        filteredSessions.put(next.getKey(), next.getValue());
                    }
                }
            }
        }
        if (link != null) {
            link.setSessions(filteredSessions);
        }
        if (link != null) {
            Map<String, LinkSession> map2 = link.getSessions();
            if (map2 != null) {
                for (Map.Entry<String, LinkSession> next2 : map2.entrySet()) {
                    // Each kept session's id is set to its map key, so the key is the one id used
                    // from here on.
                    if (!rg.d_2.c(next2.getValue().getId(), next2.getKey())) {
                        next2.getValue().setId(next2.getKey());
                    }
                }
            }
        }
        kotlinx.coroutines.channels.ProducerScope producer = this.channel;
        Object o = kotlinx.coroutines.channels.l_2.z(producer, link);
        if (o instanceof kotlinx.coroutines.channels.i_2) {
            Throwable cause = kotlinx.coroutines.channels.j_2.a(o);
            xh.c_2.a.d(cause);
        }
    }
}
