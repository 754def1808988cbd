/*
 * Hands out one stream per session id for that session's stop time. The first request for an id
 * builds the stream in the app scope from a block holding the id, and later requests get the same
 * object back.
 */
package app.teltevan.core.database;

import java.util.HashMap;

import kotlinx.coroutines.flow.k2_2;
import util.ToastUtils;

public final class SessionStoppedDataSource {

    // One shared stream per session id.
    public final HashMap streams = new HashMap();

    public final kotlinx.coroutines.flow.i_2 getSessionStoppedStream(String sessionId) {
        HashMap map = streams;
        kotlinx.coroutines.flow.i_2 sessionStoppedAtCallbackStream = (kotlinx.coroutines.flow.i_2) map.get(sessionId);
        // Only a missing entry builds a stream, and nothing in this class removes entries, so each
        // id keeps its first stream.
        if (sessionStoppedAtCallbackStream == null) {
            SessionStoppedDataSource$getSessionStoppedAtCallbackStream$1 function2 = new SessionStoppedDataSource$getSessionStoppedAtCallbackStream$1(sessionId, null);
            sessionStoppedAtCallbackStream = kotlinx.coroutines.flow.u_2.t(com.google.crypto.tink.internal.u_2.h(function2),
                    ToastUtils.appScope(), k2_2.a(5000L, 2), null);
            map.put(sessionId, sessionStoppedAtCallbackStream);
        }
        return sessionStoppedAtCallbackStream;
    }
}
