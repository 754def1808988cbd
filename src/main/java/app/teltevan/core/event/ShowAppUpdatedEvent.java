package app.teltevan.core.event;

/**
 * Posted on the event bus when this version is no longer supported; BaseBusActivity shows a dialog
 * that opens the store page of {@code packageId}.
 */
public final class ShowAppUpdatedEvent {
    public final String packageId;

    public ShowAppUpdatedEvent(String packageId) {
        this.packageId = packageId;
    }
}
