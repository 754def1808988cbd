package app.teltevan.core.auth;

import app.nedze.R;
import app.teltevan.core.event.CloseAppEvent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzv;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import rg.d_2;

// kind 0 handles the sign-up result; any other kind removes a pending entry and cancels its scheduled task
public final class AuthCompleteListener implements OnCompleteListener {
    /**
     * Picks which branch onComplete runs, and so how primary, secondary and tertiary are cast.
     */
    public final int kind;

    public final Object primary;

    public final Object secondary;

    public final Object tertiary;

    public AuthCompleteListener(Object primary, int kind, Object secondary, Object tertiary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                d_2.i(task, "task");
                if (task.isSuccessful()) {
                    xh.a tree = xh.c_2.a;
                    Exception exception = task.getException();
                    // The current user is read from the FirebaseAuth instance, not from the task
                    // result.
                    FirebaseUser currentUser = ((FirebaseAuth) this.primary).f;
                    tree.h(exception, com.google.i18n.phonenumbers.b_2.k("Sign up successful ", currentUser == null ? null : ((zzv) currentUser).b.a_2));
                    Continuation continuation = (Continuation) this.secondary;
                    FirebaseUser signedInUser = ((FirebaseAuth) this.primary).f;
                    // Fails if the sign-up reported success but no current user is set.
                    d_2.f(signedInUser);
                    Object firebaseUser = signedInUser;
                    continuation.resumeWith(firebaseUser);
                    return;
                }
                // On failure a toast is shown and the app is asked to close, and the continuation
                // is never resumed.
                xh.c_2.a.b(task.getException(), "Sign up fail");
                AuthService authService = (AuthService) this.tertiary;
                sc.b_2.g0(authService.context, R.string.main_screen_authentication_failed, 1);
                authService.bus.f(new CloseAppEvent());
                return;
            default:
                // In this branch primary is the registry, secondary the uid key, and tertiary the
                // deadline task.
                s9.a registry = (s9.a) this.primary;
                String uid = (String) this.secondary;
                Future deadlineTask = (ScheduledFuture) this.tertiary;
                // The map is guarded by its own monitor, so removal must happen under that lock.
                synchronized (registry.a) {
                    registry.a.remove(uid);
                }
                // false lets a deadline task that is already running finish instead of
                // interrupting it.
                deadlineTask.cancel(false);
        }
    }
}
