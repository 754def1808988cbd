package s6;

import dagger.hilt.internal.Preconditions;

/** Stands in for an R8-merged static helper (s6.a): o = Hilt's Preconditions.checkState. */
public final class a {
    private a() {
    }

    public static void o(boolean expression, String message) {
        Preconditions.checkState(expression, "%s", message);
    }
}
