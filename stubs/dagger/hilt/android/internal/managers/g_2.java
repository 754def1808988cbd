package dagger.hilt.android.internal.managers;

import android.content.Context;

import androidx.fragment.app.Fragment;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Stands in for R8's merged name g_2 of ApplicationComponentManager (built from a ComponentSupplier)
 * and FragmentComponentManager (built from a Fragment; b = findActivity). c() = generatedComponent().
 */
public final class g_2 implements GeneratedComponentManager<Object> {
    private final GeneratedComponentManager<Object> manager;

    public g_2(ComponentSupplier componentCreator) {
        this.manager = new ApplicationComponentManager(componentCreator);
    }

    public g_2(Fragment fragment) {
        this.manager = new FragmentComponentManager(fragment);
    }

    public Object c() {
        return manager.generatedComponent();
    }

    @Override
    public Object generatedComponent() {
        return manager.generatedComponent();
    }

    public static Context b(Context context) {
        return FragmentComponentManager.findActivity(context);
    }
}
