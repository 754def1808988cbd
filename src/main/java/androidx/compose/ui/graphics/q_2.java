package androidx.compose.ui.graphics;

import app.teltevan.ui.main.SingletonCImpl;
import app.teltevan.ui.main.SwitchingProvider;

/**
 * R8 outline parked under this name (q_2): t(component, id) is the generated component's
 * DoubleCheck.provider(new SwitchingProvider(component, id)).
 */
public final class q_2 {
    private q_2() {
    }

    public static pg.a t(SingletonCImpl singletonC, int id) {
        return dagger.internal.a.a(new SwitchingProvider(singletonC, id));
    }
}
