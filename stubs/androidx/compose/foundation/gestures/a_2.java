package androidx.compose.foundation.gestures;

import dagger.hilt.internal.Preconditions;

/** Stands in for an R8-merged static helper (a_2): l = Hilt's Preconditions.checkState. */
public final class a_2 {
    private a_2() {
    }

    public static void l(boolean expression, String message) {
        Preconditions.checkState(expression, "%s", message);
    }
}
