package viewsupport;

/**
 * Injector type of AudioView: the component that injects it implements this, and the generated Hilt
 * base casts its component to it.
 */
public interface AudioViewInjector {
}
