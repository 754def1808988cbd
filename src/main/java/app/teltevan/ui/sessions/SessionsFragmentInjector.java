package app.teltevan.ui.sessions;

/**
 * Injector type of SessionsFragment: the component that injects it implements this, and the generated Hilt
 * base casts its component to it.
 */
public interface SessionsFragmentInjector {
}
