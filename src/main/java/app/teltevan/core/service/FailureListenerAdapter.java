package app.teltevan.core.service;

import com.google.android.gms.tasks.OnFailureListener;

import xh.c_2;

/**
 * Failure listener of background tasks whose failure only needs logging (the in-app update check
 * in MainActivity); {@code kind} tells the callers apart in the log.
 */
public final class FailureListenerAdapter implements OnFailureListener {
    public final int kind;

    public FailureListenerAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        c_2.a.f("task " + this.kind + " failed: " + e);
    }
}
