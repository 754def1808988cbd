package app.teltevan.core.database;

import java.util.HashMap;

import kotlinx.coroutines.flow.k2_2;

/**
 * Shares one flow per link id, so repeated subscribers use a single database listener.
 */
public final class LinkStreamCache {
    public final HashMap streams = new HashMap();

    /**
     * Not synchronized; concurrent first calls for the same id can each build a flow, and the last
     * put wins.
     */
    public kotlinx.coroutines.flow.i_2 linkStream(String linkId) {
        HashMap hashMap = this.streams;
        kotlinx.coroutines.flow.i_2 stream = (kotlinx.coroutines.flow.i_2) hashMap.get(linkId);
        if (stream == null) {
            LinkDataSource$getLinkCallbackStream$1 block = new LinkDataSource$getLinkCallbackStream$1(linkId, null);
            kotlinx.coroutines.flow.b_2 callbackFlow = com.google.crypto.tink.internal.u_2.h(block);
            // The shared flow stays active for 5 s after the last collector leaves before
            // detaching.
            kotlinx.coroutines.flow.i_2 shared = kotlinx.coroutines.flow.u_2.t(callbackFlow, sc.b_2.b(), k2_2.a(5000L, 2), null);
            hashMap.put(linkId, shared);
            return shared;
        }
        return stream;
    }
}
