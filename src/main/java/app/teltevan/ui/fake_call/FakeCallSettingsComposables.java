/*
 * Holds one static Compose lambda object, built once at class load by z_2.h.
 */
package app.teltevan.ui.fake_call;

import kotlinx.coroutines.z_2;

public abstract class FakeCallSettingsComposables {
    public static final androidx.compose.runtime.internal.a lambda1 = z_2.h(ComposableSingletons$FakeCallSettingsFragmentKt$lambda_1$1.INSTANCE, 338444401, false);
}
