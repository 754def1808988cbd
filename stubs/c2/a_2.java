// Stands in for androidx.core.content.ContextCompat under its R8 name in the second map (c2.a_2):
// a = checkSelfPermission.
package c2;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a_2 {
    private a_2() {}

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
