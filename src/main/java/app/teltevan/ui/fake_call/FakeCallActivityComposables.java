/*
 * Holds two static Compose lambda objects, each built once at class load by z_2.h from a singleton
 * lambda and a fixed integer.
 */
package app.teltevan.ui.fake_call;

import kotlinx.coroutines.z_2;

public abstract class FakeCallActivityComposables {
    public static final androidx.compose.runtime.internal.a lambda1 = z_2.h(ComposableSingletons$FakeCallActivityKt$lambda_1$1.INSTANCE, -209796590, false);
    public static final androidx.compose.runtime.internal.a lambda2 = z_2.h(ComposableSingletons$FakeCallActivityKt$lambda_2$1.INSTANCE, -730248965, false);
}
