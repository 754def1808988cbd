package dagger.hilt.android.internal.managers;

/** Stands in for ViewComponentManager.ViewComponentBuilderEntryPoint (R8 name l_2). */
public interface l_2 extends ViewComponentManager.ViewComponentBuilderEntryPoint {
}
