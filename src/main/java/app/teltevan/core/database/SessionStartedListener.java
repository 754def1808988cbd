package app.teltevan.core.database;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.ValueEventListener;

/**
 * Sends the session start time and completes once a non-null value has arrived.
 */
public final class SessionStartedListener implements ValueEventListener {
    public final kotlinx.coroutines.channels.ProducerScope channel;

    public SessionStartedListener(kotlinx.coroutines.channels.ProducerScope channel) {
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
        // Null when the node is missing; the channel then stays open waiting for a value.
        Object value = dataSnapshot.getValue(long.class);
        xh.c_2.a.f("get sessionStarted: " + value);
        kotlinx.coroutines.channels.ProducerScope producer = this.channel;
        Long l = (Long) value;
        Object o = kotlinx.coroutines.channels.l_2.z(producer, l);
        if (o instanceof kotlinx.coroutines.channels.i_2) {
            Throwable cause = kotlinx.coroutines.channels.j_2.a(o);
            xh.c_2.a.d(cause);
        }
        // Closed only after a real value, so a later write of the start time still reaches
        // collectors.
        if (l != null) {
            producer.close(null);
        }
    }

}
