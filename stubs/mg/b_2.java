package mg;

/**
 * Stands in for the fragment component's types (R8 name mg.b_2): FragmentComponent and
 * DefaultViewModelFactories.FragmentEntryPoint.
 */
public interface b_2 extends dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint {
}
