package viewsupport;

/**
 * Injector type of ShareOptionsLayout: the component that injects it implements this, and the generated Hilt
 * base casts its component to it.
 */
public interface ShareOptionsLayoutInjector {
}
