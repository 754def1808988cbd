package checks;

import kotlin.jvm.internal.Intrinsics;

/** Stands in for kotlin.jvm.internal.Intrinsics.checkNotNullParameter under the name checks.ArgumentChecks. */
public final class ArgumentChecks {
    private ArgumentChecks() {}

    public static void requireNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
