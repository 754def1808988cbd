package dagger.hilt.android.internal.managers;

/** Stands in for FragmentComponentManager.FragmentComponentBuilderEntryPoint (R8 name h_2). */
public interface h_2 extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
}
