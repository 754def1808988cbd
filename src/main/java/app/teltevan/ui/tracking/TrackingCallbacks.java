package app.teltevan.ui.tracking;

/**
 * Injector type of TrackingFragment: the component that injects it implements this, and the generated Hilt
 * base casts its component to it.
 */
public interface TrackingCallbacks {
}
