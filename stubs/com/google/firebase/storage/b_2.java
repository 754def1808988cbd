// Stand-in for Firebase Storage's task runnables under the R8 name the built files use
// (com.google.firebase.storage.b_2); firebase-storage is not served here. Kind 1 resolves the download
// url of the reference into the given TaskCompletionSource.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.TaskCompletionSource;

public class b_2 implements Runnable {
    private final p_2 reference;
    private final TaskCompletionSource<Uri> result;
    private final int kind;

    public b_2(p_2 reference, TaskCompletionSource<Uri> result, int kind) {
        this.reference = reference;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) throw new IllegalArgumentException("unknown storage task " + kind);
        ((StorageReference) reference).getDownloadUrl().addOnCompleteListener(task -> {
            if (task.isSuccessful()) result.setResult(task.getResult());
            else result.setException(task.getException());
        });
    }
}
