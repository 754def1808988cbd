package app.teltevan.ui.remote;

/**
 * Injector type of RemoteStartFragment: the component that injects it implements this, and the generated Hilt
 * base casts its component to it.
 */
public interface RemoteStartContract {
}
