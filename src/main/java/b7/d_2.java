package b7;

/** R8 name (b7.d_2) of the injector type of AudioView (viewsupport.AudioViewInjector), which the view component implements. */
public interface d_2 extends viewsupport.AudioViewInjector, dagger.hilt.android.components.ViewComponent {
}
