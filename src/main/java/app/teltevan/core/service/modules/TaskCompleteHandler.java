package app.teltevan.core.service.modules;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import timber.log.Timber;

/** DeleteWorker's report of deleting a stored file given by its plain name. */
public final class TaskCompleteHandler implements OnCompleteListener<Void> {
    public final String filePath;

    public TaskCompleteHandler(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            Timber.i("deleted: %s", filePath);
        } else {
            Timber.w(task.getException(), "delete failed: %s", filePath);
        }
    }
}
