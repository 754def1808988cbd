package app.teltevan.core.database;

import java.util.HashMap;

import kotlinx.coroutines.flow.k2_2;

/**
 * Shares one start-time flow per session id, so subscribers share a single database listener.
 */
public final class SessionStartedStreamCache {
    public final HashMap streams = new HashMap();

    /**
     * Not synchronized; racing first calls can each create a flow, and the map keeps the last one.
     */
    public kotlinx.coroutines.flow.i_2 sessionStartedAtStream(String sessionId) {
        HashMap hashMap = this.streams;
        kotlinx.coroutines.flow.i_2 stream = (kotlinx.coroutines.flow.i_2) hashMap.get(sessionId);
        if (stream == null) {
            SessionStartedDataSource$getSessionStartedAtCallbackStream$1 block = new SessionStartedDataSource$getSessionStartedAtCallbackStream$1(sessionId, null);
            kotlinx.coroutines.flow.b_2 callbackFlow = com.google.crypto.tink.internal.u_2.h(block);
            // Stays active for 5 s after the last collector leaves before the database listener is
            // removed.
            kotlinx.coroutines.flow.i_2 shared = kotlinx.coroutines.flow.u_2.t(callbackFlow, sc.b_2.b(), k2_2.a(5000L, 2), null);
            hashMap.put(sessionId, shared);
            return shared;
        }
        return stream;
    }
}
