package dagger.hilt.android.internal.managers;

/** Stands in for ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint (R8 name f_2). */
public interface f_2 extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
}
