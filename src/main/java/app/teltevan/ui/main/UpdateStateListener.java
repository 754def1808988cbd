/*
 * Reacts to each state update it receives. When the state's status is 11, it passes itself to the
 * manager's b.c while holding the manager's lock. If a connection exists, it then posts a task
 * built for the app's package name to that connection.
 */
package app.teltevan.ui.main;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class UpdateStateListener implements vb.a {
    public final tb.b_2 manager;

    public UpdateStateListener(tb.b_2 manager) {
        this.manager = manager;
    }

    @Override
    public final void a(vb.b_2 state) {
        // install status 11: the update is downloaded and can be completed
        if (state.a == 11) {
            tb.f_2 managerImpl = (tb.f_2) this.manager;
            // Locking managerImpl serializes this call with any other code synchronized on the
            // same manager.
            synchronized (managerImpl) {
                managerImpl.b.c(this);
            }
            String packageName = managerImpl.c.getPackageName();
            tb.l_2 service = managerImpl.a;
            ub.r_2 connection = service.a_2;
            // With no connection, the static c() is called and nothing is posted.
            if (connection == null) {
                tb.l_2.c();
            } else {
                tb.l_2.e.o("completeUpdate(%s)", packageName);
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
                tb.h_2 completeTask = new tb.h_2(service, taskCompletionSource, taskCompletionSource, packageName, 1);
                connection.a().post(new tb.h_2(connection, taskCompletionSource, taskCompletionSource, completeTask, 2));
                taskCompletionSource.getTask();
            }
        }
    }
}
