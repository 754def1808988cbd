package dagger.hilt.android.internal.managers;

import android.app.Activity;

/** Stands in for ActivityComponentManager (R8 name b_2); c() = generatedComponent(). */
public class b_2 extends ActivityComponentManager {
    public b_2(Activity activity) {
        super(activity);
    }

    public Object c() {
        return generatedComponent();
    }
}
