package androidx.lifecycle;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.ServiceCompat;

/**
 * Stands in for an R8-merged helper under the name androidx.lifecycle.f1_2 as AntiTheftService
 * holds it (f1_2(20, 0), its foregroundHelper): stop(context) stops the anti-theft service,
 * m(service) takes a service out of the foreground and stops it; f(path) deletes a recording's
 * local file (the gallery's DeleteFileRunnable).
 */
public final class f1_2 {
    private final int id;
    private final int kind;

    public f1_2(int id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    public void stop(Context context) {
        context.stopService(new Intent().setClassName(context, "app.teltevan.core.service.AntiTheftService"));
    }

    public void m(Service service) {
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE);
        service.stopSelf();
    }

    public static void f(String path) {
        new java.io.File(path).delete();
    }
}
