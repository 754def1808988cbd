package app.teltevan.ui.main;

/**
 * Component that outlives configuration changes.
 */
public final class ActivityRetainedCImpl implements ig.a, dagger.hilt.android.internal.managers.a,
        dagger.hilt.android.internal.managers.f_2, og.a {
    public final ActivityRetainedCImpl self = this;
    public final SingletonCImpl singletonComponent;
    public pg.a lifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonC) {
        this.singletonComponent = singletonC;
        // The provider is wrapped so the lifecycle object is created once for this component.
        this.lifecycleProvider = dagger.internal.a.a(new ActivityRetainedProvider());
    }
}
