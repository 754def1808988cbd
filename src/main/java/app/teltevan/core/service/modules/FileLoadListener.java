package app.teltevan.core.service.modules;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import timber.log.Timber;

/** DeleteWorker's report of deleting a stored file given by its path. */
public final class FileLoadListener implements OnCompleteListener<Void> {
    public final DeleteWorker worker;
    public final String filePath;

    public FileLoadListener(DeleteWorker worker, String filePath) {
        this.worker = worker;
        this.filePath = filePath;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Timber.i("deleted stored file: %s", filePath);
        } else {
            Timber.w(task.getException(), "could not delete stored file: %s", filePath);
        }
    }
}
