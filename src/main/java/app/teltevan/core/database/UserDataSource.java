/*
 * Holds the signed-in user's data as a shared stream in the app scope. The auth user flow is
 * wrapped, passed through the inlined flatMapLatest block built with this instance, then through a
 * further block. The context and bus are read by TaskFailureListener kind 0 to show its toast and
 * post CloseAppEvent.
 */
package app.teltevan.core.database;

import android.content.Context;

import analytics.Analytics;
import app.teltevan.core.auth.AuthService;
import events.AppEventBus;
import kotlinsupport.KotlinSupport;
import kotlinx.coroutines.flow.e2_2;
import kotlinx.coroutines.flow.k2_2;
import kotlinx.coroutines.flow.n0_2;
import kotlinx.coroutines.flow.r2_2;
import util.ToastUtils;

public final class UserDataSource {

    public final Context context;
    public final AppEventBus bus;
    public final Analytics analytics;
    public final DeviceDataSource deviceDataSource;
    public final r2_2 userState;
    public final e2_2 userStream;

    /**
     * context is not null-checked, unlike the other four parameters.
     */
    public UserDataSource(Context context, AppEventBus bus, AuthService auth, Analytics analytics, DeviceDataSource deviceDataSource) {
        KotlinSupport.checkNotNullParameter(bus, "bus");
        KotlinSupport.checkNotNullParameter(auth, "auth");
        KotlinSupport.checkNotNullParameter(analytics, "analytics");
        KotlinSupport.checkNotNullParameter(deviceDataSource, "deviceDataSource");
        this.context = context;
        this.bus = bus;
        this.analytics = analytics;
        this.deviceDataSource = deviceDataSource;
        this.userState = kotlinx.coroutines.flow.u_2.b(null);
        kotlinx.coroutines.flow.internal.h_2 flow = com.google.crypto.tink.internal.u_2.Y(com.google.crypto.tink.internal.u_2.o(new androidx.datastore.core.q_2(auth.userFlow, 3)), new UserDataSource$special$$inlined$flatMapLatest$1(null, this));
        UserDataSource$userStream$2 function2 = new UserDataSource$userStream$2(this, null);
        // UserValueListener reads userStream.getValue() and treats null as a fresh sign-in, so the
        // value this stream starts with decides whether its sign-in updates run.
        this.userStream = kotlinx.coroutines.flow.u_2.t(new n0_2(flow, function2, 1), ToastUtils.appScope(), k2_2.a(5000L, 2), null);
    }
}
