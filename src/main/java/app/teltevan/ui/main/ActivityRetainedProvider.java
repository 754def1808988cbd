/*
 * Supplies a new RetainedLifecycleImpl each time get is called.
 */
package app.teltevan.ui.main;

public final class ActivityRetainedProvider implements pg.a {
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
