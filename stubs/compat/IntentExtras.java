package compat;

import android.content.Intent;
import android.os.Parcelable;

import androidx.core.content.IntentCompat;

/** Stands in for the app's intent-extra helper under the name compat.IntentExtras: hands on to androidx IntentCompat. */
public final class IntentExtras {
    private IntentExtras() {}

    public static <T extends Parcelable> T getParcelable(Intent intent, String name, Class<T> clazz) {
        return IntentCompat.getParcelableExtra(intent, name, clazz);
    }
}
