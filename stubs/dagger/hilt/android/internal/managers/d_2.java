package dagger.hilt.android.internal.managers;

/** Stands in for ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint (R8 name d_2). */
public interface d_2 extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
}
