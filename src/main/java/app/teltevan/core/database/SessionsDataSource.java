/*
 * Builds the list of sessions once, at construction, as a stream in the app scope from a block
 * bound to this instance, and exposes that same stream as LiveData.
 */
package app.teltevan.core.database;

import kotlinsupport.KotlinSupport;
import kotlinx.coroutines.flow.e2_2;
import kotlinx.coroutines.flow.k2_2;
import preferences.Preferences;
import util.ToastUtils;

public final class SessionsDataSource {

    public final Preferences prefs;
    public final e2_2 sessionStream;
    /** The same stream as LiveData, for the history screen. */
    public final androidx.lifecycle.LiveData<java.util.List<app.teltevan.core.model.Session>> sessions;

    public SessionsDataSource(Preferences prefs) {
        KotlinSupport.checkNotNullParameter(prefs, "prefs");
        this.prefs = prefs;
        SessionsDataSource$getSessionStream$1 function2 = new SessionsDataSource$getSessionStream$1(this, null);
        // Built with k2_2.a(0L, 2), unlike the 5000L used for the session stop-time and user
        // streams.
        this.sessionStream = kotlinx.coroutines.flow.u_2.t(com.google.crypto.tink.internal.u_2.h(function2),
                ToastUtils.appScope(), k2_2.a(0L, 2), null);
        this.sessions = androidx.lifecycle.FlowLiveDataConversions.asLiveData((kotlinx.coroutines.flow.Flow) this.sessionStream);
    }
}
