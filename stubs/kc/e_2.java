package kc;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for Hilt's DefaultViewModelFactories.InternalFactoryFactory as R8 merged it (kc.e_2,
 * built from the @HiltViewModel class names and the view-model component builder; the int picks the
 * merged class's role). b() gives the real one: the names become Hilt 2.54's class-keyed key map.
 */
public final class e_2 {
    private final Set<String> viewModelKeys;
    private final ViewModelComponentBuilder componentBuilder;

    public e_2(Set<String> viewModelKeys, ViewModelComponentBuilder componentBuilder, int role) {
        this.viewModelKeys = viewModelKeys;
        this.componentBuilder = componentBuilder;
    }

    public DefaultViewModelFactories.InternalFactoryFactory b() {
        Map<String, Boolean> keys = new LinkedHashMap<>();
        for (String key : viewModelKeys) {
            keys.put(key, Boolean.TRUE);
        }
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(keys), componentBuilder);
    }
}
