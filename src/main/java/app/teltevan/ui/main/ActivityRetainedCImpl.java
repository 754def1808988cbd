/*
 * Activity-retained Hilt component: it holds the singleton component, builds the per-activity
 * component as a new ViewModelCImpl on each request, and exposes a retained lifecycle obtained
 * from a provider around ActivityRetainedProvider.
 */
package app.teltevan.ui.main;

public final class ActivityRetainedCImpl implements ig.a, dagger.hilt.android.internal.managers.a,
        dagger.hilt.android.internal.managers.f_2, og.a {
    /**
     * Lets the anonymous builder below pass this outer instance to each ViewModelCImpl.
     */
    public final ActivityRetainedCImpl self = this;
    public final SingletonCImpl singletonComponent;
    public pg.a lifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonC) {
        this.singletonComponent = singletonC;
        this.lifecycleProvider = dagger.internal.a.a(new ActivityRetainedProvider());
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        return new dagger.hilt.android.internal.builders.ActivityComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(android.app.Activity activity) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new ViewModelCImpl(singletonComponent, self);
            }
        };
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (dagger.hilt.android.ActivityRetainedLifecycle) lifecycleProvider.get();
    }
}
