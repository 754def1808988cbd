/*
 * Joins the user stream with the session flow into one stream in the app scope. Each input is
 * first mapped through a block built with this instance and shared on its own. The two are then
 * combined by y1_2 with a third block, wrapped by q_2, and passed through a last block bound to
 * this before being shared as userWithSessionStream.
 */
package app.teltevan.core.database;

import app.teltevan.core.model.Session;

import kotlinsupport.KotlinSupport;
import kotlinx.coroutines.flow.e2_2;
import kotlinx.coroutines.flow.k2_2;
import kotlinx.coroutines.flow.n0_2;
import kotlinx.coroutines.flow.y1_2;
import util.ToastUtils;

public final class UserWithSessionDataSource {

    public final e2_2 userWithSessionStream;
    /**
     * session is public and mutable, and the blocks built with this all receive this instance.
     */
    public Session session;

    public UserWithSessionDataSource(UserDataSource userDataSource, SessionDataSource sessionDataSource) {
        KotlinSupport.checkNotNullParameter(userDataSource, "userDataSource");
        KotlinSupport.checkNotNullParameter(sessionDataSource, "sessionDataSource");
        UserWithSessionDataSource$userStream$1 function2 = new UserWithSessionDataSource$userStream$1(this, null);
        e2_2 flow1 = kotlinx.coroutines.flow.u_2.t(new n0_2(userDataSource.userStream, function2, 1), ToastUtils.appScope(), k2_2.a(5000L, 2), null);
        UserWithSessionDataSource$sessionStream$1 function22 = new UserWithSessionDataSource$sessionStream$1(this, null);
        e2_2 flow2 = kotlinx.coroutines.flow.u_2.t(new n0_2(sessionDataSource.sessionFlow, function22, 1), ToastUtils.appScope(), k2_2.a(5000L, 2), null);
        UserWithSessionDataSource$userWithSessionStream$1 function23 = new UserWithSessionDataSource$userWithSessionStream$1(null);
        y1_2 combined = new y1_2(flow1, flow2, function23);
        androidx.datastore.core.q_2 flow = new androidx.datastore.core.q_2(combined, 1);
        UserWithSessionDataSource$userWithSessionStream$3 function24 = new UserWithSessionDataSource$userWithSessionStream$3(this, null);
        // Unlike the two inputs, shared with k2_2.a(0L, 3) rather than k2_2.a(5000L, 2).
        this.userWithSessionStream = kotlinx.coroutines.flow.u_2.t(new n0_2(flow, function24, 1), ToastUtils.appScope(), k2_2.a(0L, 3), null);
    }
}
