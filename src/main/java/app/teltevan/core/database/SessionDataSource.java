package app.teltevan.core.database;

import kotlinx.coroutines.flow.e2_2;
import kotlinx.coroutines.flow.k2_2;

/**
 * One shared session flow that switches to the current session whenever the user state changes.
 */
public final class SessionDataSource {
    public final e2_2 sessionFlow;
    public final UserDataSource userDataSource;

    public SessionDataSource(UserDataSource userDataSource) {
        rg.d_2.i(userDataSource, "userDataSource");
        this.userDataSource = userDataSource;
        // Consecutive identical user states are dropped first, so the inner session listener is
        // not rebuilt needlessly.
        this.sessionFlow = kotlinx.coroutines.flow.u_2.t(
                com.google.crypto.tink.internal.u_2.Y(
                        com.google.crypto.tink.internal.u_2.o(new androidx.datastore.core.q_2(userDataSource.userState, 3)),
                        new SessionDataSource$special$$inlined$flatMapLatest$1(null, this)),
                sc.b_2.b(), k2_2.a(5000L, 2), null);
    }
}
