package storage;

import android.content.Context;

/** Stands in for the app's settings store under the name storage.Preferences: it is preferences.Preferences. */
public class Preferences extends preferences.Preferences {
    public Preferences(Context context) {
        super(context);
    }
}
