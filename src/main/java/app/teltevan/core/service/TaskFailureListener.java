package app.teltevan.core.service;

import com.google.android.gms.tasks.OnFailureListener;

import logging.Logger;

/**
 * Failure listener of a background task whose failure is only logged; kind 2 is the remote config
 * fetch (RemoteConfig.init), which keeps the defaults when it fails.
 */
public final class TaskFailureListener implements OnFailureListener {
    public final int kind;

    public TaskFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        Logger.e(e, "task failed (kind %d)", kind);
    }
}
