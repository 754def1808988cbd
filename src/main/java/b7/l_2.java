package b7;

/** R8 name (b7.l_2) of the injector type of VideoView (viewsupport.VideoViewInjector), which the view component implements. */
public interface l_2 extends viewsupport.VideoViewInjector {
}
