package mg;

/**
 * Stands in for the view-model component's types (R8 name mg.e_2): ViewModelComponent and
 * HiltViewModelFactory.ViewModelFactoriesEntryPoint.
 */
public interface e_2 extends dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
