package app.teltevan.ui.main;

/**
 * Injector type of MainActivity: the component that injects it implements this, and the generated Hilt
 * base casts its component to it.
 */
public interface FailureListener {
}
