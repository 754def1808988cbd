/*
 * Holds one static value, built once from ExpandableCardLambda1.INSTANCE.
 */
package app.teltevan.ui.compose;

import kotlinx.coroutines.z_2;

public abstract class ExpandableCardLambdas {
    public static final androidx.compose.runtime.internal.a lambda_1 = z_2.h(
            ExpandableCardLambda1.INSTANCE, 1294016477, false);
}
