package b7;

/** R8 name (b7.g_2) of the injector type of ShareOptionsLayout (viewsupport.ShareOptionsLayoutInjector), which the view component implements. */
public interface g_2 extends viewsupport.ShareOptionsLayoutInjector {
}
