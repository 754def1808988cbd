package app.teltevan.core.utils;

import com.google.android.gms.tasks.OnFailureListener;

import java.io.File;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import logging.Logger;

public final class DownloadUrlFailureListener implements OnFailureListener {
    public final File file;
    public final Continuation continuation;

    public DownloadUrlFailureListener(Continuation continuation, File file) {
        this.file = file;
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Exception error) {
        Logger.tree.warn(error, com.google.i18n.phonenumbers.b_2.k("Failed generating download url: ", this.file.getPath()));
        Object result = null;
        this.continuation.resumeWith(result);
    }
}
