package app.teltevan.core.utils;

import android.net.Uri;

import callbacks.Callback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Uploader.uploadToCloud's callback for the download link of a stored file: resumes the upload
 * with the link.
 */
public final class Uploader$uploadToCloud$2$1$2 implements Callback<Uri> {
    public final Continuation continuation;

    public Uploader$uploadToCloud$2$1$2(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public Unit invoke(Uri url) {
        continuation.resumeWith(url);
        return Unit.INSTANCE;
    }
}
