package dagger.hilt.android.internal.managers;

/** Stands in for ActivityComponentManager.ActivityComponentBuilderEntryPoint (R8 name a). */
public interface a extends ActivityComponentManager.ActivityComponentBuilderEntryPoint {
}
