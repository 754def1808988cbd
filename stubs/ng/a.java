package ng;

import android.content.Context;

/** Stands in for dagger.hilt.android.internal.modules.ApplicationContextModule (R8 name ng.a); a = the application context. */
public final class a {
    public final Context a;

    public a(Context applicationContext) {
        this.a = applicationContext;
    }
}
