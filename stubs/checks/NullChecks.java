package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stands in for kotlin.jvm.internal.Intrinsics under the readable name the dialog files use; each
 * member hands on to the real one: throwUninitialized = throwUninitializedPropertyAccessException,
 * checkExpression = checkNotNullExpressionValue, checkNotNull = checkNotNull.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
