package dagger.hilt.android.internal.managers;

/** Stands in for ServiceComponentManager.ServiceComponentBuilderEntryPoint (R8 name i_2). */
public interface i_2 extends ServiceComponentManager.ServiceComponentBuilderEntryPoint {
}
