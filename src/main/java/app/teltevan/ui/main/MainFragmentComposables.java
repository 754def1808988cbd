/*
 * Holds two composable lambdas as static fields, each made once from a singleton lambda instance
 * when the class loads.
 */
package app.teltevan.ui.main;

public abstract class MainFragmentComposables {
    public static final androidx.compose.runtime.internal.a lambda1 =
            kotlinx.coroutines.z_2.h(ComposableSingletons$MainFragmentKt$lambda_1$1.INSTANCE, 2061121811, false);

    public static final androidx.compose.runtime.internal.a lambda2 =
            kotlinx.coroutines.z_2.h(ComposableSingletons$MainFragmentKt$lambda_2$1.INSTANCE, 1608607370, false);
}
