package app.teltevan.core.event;

/**
 * Posted on the event bus when this version is no longer supported; BaseBusActivity shows a dialog
 * that opens the store page of {@code version} (the store package id).
 */
public final class ShowAppUpdatedEvent {
    public final String version;

    public ShowAppUpdatedEvent(String version) {
        this.version = version;
    }
}
