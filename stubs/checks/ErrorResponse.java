package checks;

import dagger.hilt.internal.Preconditions;

/** Stands in for Hilt's Preconditions under the name the generated fragment bases use (checkState). */
public final class ErrorResponse {
    private ErrorResponse() {
    }

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, "%s", message);
    }
}
