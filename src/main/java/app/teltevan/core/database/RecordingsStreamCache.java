package app.teltevan.core.database;

import java.util.HashMap;

import kotlinx.coroutines.flow.k2_2;

/**
 * Shares one recordings flow per session id, so subscribers share a single database listener.
 */
public final class RecordingsStreamCache {
    public final HashMap streams = new HashMap();

    /**
     * Flows are never removed from the map, so every session id looked up stays cached with its
     * flow.
     */
    public kotlinx.coroutines.flow.i_2 recordingsStream(String sessionId) {
        rg.d_2.i(sessionId, "sessionId");
        HashMap hashMap = this.streams;
        kotlinx.coroutines.flow.i_2 stream = (kotlinx.coroutines.flow.i_2) hashMap.get(sessionId);
        if (stream == null) {
            RecordingsDataSource$getRecordingsCallbackStream$1 block = new RecordingsDataSource$getRecordingsCallbackStream$1(sessionId, null);
            kotlinx.coroutines.flow.b_2 callbackFlow = com.google.crypto.tink.internal.u_2.h(block);
            // Kept active for 5 s after the last collector leaves, so short gaps reuse the
            // listener.
            kotlinx.coroutines.flow.i_2 shared = kotlinx.coroutines.flow.u_2.t(callbackFlow, sc.b_2.b(), k2_2.a(5000L, 2), null);
            hashMap.put(sessionId, shared);
            return shared;
        }
        return stream;
    }
}
