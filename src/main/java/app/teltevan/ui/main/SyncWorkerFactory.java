package app.teltevan.ui.main;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.teltevan.core.service.modules.SyncWorker;

/**
 * Holds the switching provider so worker dependencies are resolved when they are needed.
 */
public final class SyncWorkerFactory implements androidx.hilt.work.WorkerAssistedFactory<SyncWorker> {
    public final SwitchingProvider switchingProvider;

    public SyncWorkerFactory(SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    /** What the Hilt worker factory calls for the class name it is keyed by in Hilt_App. */
    @Override
    public SyncWorker create(Context context, WorkerParameters parameters) {
        return new SyncWorker(context, parameters);
    }
}
