/*
 * Cleans up after a failed task for an alarm file. It clears the file's uploading flag, deletes
 * the local file, logs the exception and shows the exception message as a toast.
 */
package app.teltevan.ui.anti_theft;

import android.content.Context;

import com.google.android.gms.tasks.OnFailureListener;

import java.io.File;

import alarm.AlarmFile;

import kotlin.jvm.internal.Intrinsics;

import toast.ToastUtils;

import xh.c_2;

public final class AlarmFileFailureListener implements OnFailureListener {
    public final AlarmFile alarmFile;
    public final File file;
    public final Context context;

    public AlarmFileFailureListener(AlarmFile alarmFile, File file, Context context) {
        this.alarmFile = alarmFile;
        this.file = file;
        this.context = context;
    }

    @Override
    public final void onFailure(Exception it) {
        AlarmFile alarmFile2 = this.alarmFile;
        Intrinsics.checkNotNullParameter(alarmFile2, "$alarmFile");
        File file2 = this.file;
        Intrinsics.checkNotNullParameter(file2, "$file");
        Context context2 = this.context;
        Intrinsics.checkNotNullParameter(context2, "$context");
        Intrinsics.checkNotNullParameter(it, "it");
        // Setting uploading to false first lets anything observing that value see the attempt end
        // before the other steps run.
        alarmFile2.uploading.setValue(false);
        // The local copy for the failed attempt is removed, and the boolean result of delete is
        // not checked.
        file2.delete();
        c_2.a.d(it);
        ToastUtils.showToast(context2, it.getMessage(), 1);
    }
}
