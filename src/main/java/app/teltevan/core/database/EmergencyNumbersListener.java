package app.teltevan.core.database;

import app.teltevan.core.model.EmergencyNumber;
import app.teltevan.core.model.EmergencyNumbers;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.perf.metrics.Trace;

import java.util.Map;

/**
 * Delivers emergency numbers once: caches the map, sends it, then closes the channel.
 */
public final class EmergencyNumbersListener implements ValueEventListener {
    public final Trace trace;
    public final EmergencyNumbersCache cache;
    public final kotlinx.coroutines.channels.ProducerScope channel;

    public EmergencyNumbersListener(Trace trace, EmergencyNumbersCache cache, kotlinx.coroutines.channels.ProducerScope channel) {
        this.trace = trace;
        this.cache = cache;
        this.channel = channel;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        rg.d_2.i(error, "error");
        // A cancelled query closes the channel with the error, so collectors see it fail.
        DatabaseException exception = error.toException();
        xh.c_2.a.d(exception);
        this.channel.close(exception);
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        rg.d_2.i(snapshot, "snapshot");
        // The performance trace covers only the time until the first snapshot arrives.
        this.trace.stop();
        Object value = snapshot.getValue(EmergencyNumbers.class);
        // Fails if the node is empty, since getValue then returns null.
        rg.d_2.f(value);
        Map<String, EmergencyNumber> data = ((EmergencyNumbers) value).getData();
        // The cache is filled before sending, so readers see the data even if the send fails.
        this.cache.countryToNumbers = data;
        xh.c_2.a.f(android.support.v4.media.a.s("Emergency numbers loaded: ", data.size()));
        kotlinx.coroutines.channels.ProducerScope producer = this.channel;
        Object o = kotlinx.coroutines.channels.l_2.z(producer, data);
        // A failed send is only logged; the channel is closed normally after it.
        if (o instanceof kotlinx.coroutines.channels.i_2) {
            Throwable cause = kotlinx.coroutines.channels.j_2.a(o);
            xh.c_2.a.d(cause);
        }
        producer.close(null);
    }
}
