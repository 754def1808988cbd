package mg;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Stands in for the activity component's types (R8 name mg.a): ActivityComponent and
 * DefaultViewModelFactories.ActivityEntryPoint, whose getHiltInternalFactoryFactory() is a() here.
 */
public interface a extends dagger.hilt.android.components.ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint {
    kc.e_2 a();

    @Override
    default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return a().b();
    }
}
