package app.teltevan.ui.recordings;

/**
 * Injector type of RecordingsFragment: the component that injects it implements this, and the generated Hilt
 * base casts its component to it.
 */
public interface RecordingsContract {
}
