package runtime;

/**
 * Stands in for kotlin.jvm.internal.Intrinsics under the name runtime.Intrinsics, with both its
 * clean member names and the R8 letters some files use (c = areEqual, h =
 * checkNotNullExpressionValue, i = checkNotNullParameter); each hands on to the real one.
 */
public final class Intrinsics {
    private Intrinsics() {}

    public static void checkNotNullParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }

    public static void throwNpe() {
        kotlin.jvm.internal.Intrinsics.throwNpe();
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean c(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void h(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void i(Object value, String paramName) {
        checkNotNullParameter(value, paramName);
    }
}
