package app.teltevan.ui.main;

/**
 * Holds the switching provider so worker dependencies are resolved when they are needed.
 */
public final class SyncWorkerFactory {
    public final SwitchingProvider switchingProvider;

    public SyncWorkerFactory(SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }
}
