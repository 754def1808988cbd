package helpers;

import android.content.Intent;
import android.os.Parcelable;

import androidx.core.content.IntentCompat;

import dagger.hilt.internal.Preconditions;

/** Stands in for Hilt's Preconditions under the name the generated fragment bases use (checkState), and for
 * IntentCompat.getParcelableExtra. */
public final class ErrorResponse {
    private ErrorResponse() {
    }

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, "%s", message);
    }

    public static <T extends Parcelable> T getParcelableExtra(Intent intent, String name, Class<T> clazz) {
        return IntentCompat.getParcelableExtra(intent, name, clazz);
    }
}
