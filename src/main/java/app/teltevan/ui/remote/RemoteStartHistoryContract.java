package app.teltevan.ui.remote;

/**
 * Injector type of RemoteStartHistoryFragment: the component that injects it implements this, and the generated Hilt
 * base casts its component to it.
 */
public interface RemoteStartHistoryContract {
}
