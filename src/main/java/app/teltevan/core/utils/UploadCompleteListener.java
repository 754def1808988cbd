package app.teltevan.core.utils;

import app.teltevan.core.database.ForwardingSuccessListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import logging.Logger;

public final class UploadCompleteListener implements OnCompleteListener {
    public final File file;
    public final com.google.firebase.storage.p_2 reference;
    public final Continuation continuation;

    public UploadCompleteListener(File file, com.google.firebase.storage.p_2 reference, kotlin.coroutines.j_2 continuation) {
        this.file = file;
        this.reference = reference;
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task completeResult) {
        if (completeResult.isSuccessful()) {
            Logger.tree.info(com.google.i18n.phonenumbers.b_2.k("Successful uploaded file: ", this.file.getPath()));
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            // resolve the download url of the uploaded file
            kotlin.io.a.b.execute(new com.google.firebase.storage.b_2(this.reference, taskCompletionSource, 1));
            taskCompletionSource.getTask().addOnFailureListener(new DownloadUrlFailureListener(this.continuation, this.file)).addOnSuccessListener(new ForwardingSuccessListener(new Uploader$uploadToCloud$2$1$2(this.continuation), 2));
        } else {
            Logger.tree.info("Failed uploading file: " + this.file.getPath() + ", error: " + completeResult.getException());
            Object result = null;
            this.continuation.resumeWith(result);
        }
    }
}
