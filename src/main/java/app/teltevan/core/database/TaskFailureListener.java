/*
 * Handles a failed Task by kind, with target cast to the type that branch needs. Kind 0 reports a
 * failed sign-in and posts CloseAppEvent, kind 1 resumes a waiting coroutine, kind 2 closes a
 * producer channel, and any other kind reschedules a token refresh after network errors.
 */
package app.teltevan.core.database;

import app.nedze.R;
import app.teltevan.core.event.CloseAppEvent;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseNetworkException;

import diagnostics.InternalLogger;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlinsupport.KotlinSupport;
import logging.Logger;
import util.ToastUtils;

public final class TaskFailureListener implements OnFailureListener {
    // Selects the call site this listener was created for.
    public final int kind;
    public final Object target;

    /**
     * target must match kind: a UserDataSource for 0, a Continuation for 1, a ProducerScope for 2
     * and a b_2 otherwise, or the cast in onFailure throws ClassCastException.
     */
    public TaskFailureListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onFailure(Exception it) {
        switch (this.kind) {
            case 0:
                KotlinSupport.checkNotNullParameter(it, "it");
                Logger.tree.error(it);
                UserDataSource userDataSource = (UserDataSource) this.target;
                ToastUtils.showToast(userDataSource.context, R.string.main_screen_authentication_failed, 1);
                userDataSource.bus.post(new CloseAppEvent());
                return;
            case 1:
                KotlinSupport.checkNotNullParameter(it, "it");
                Logger.tree.error(it);
                ((Continuation) this.target).resumeWith(kotlin.e_2.b(it));
                return;
            case 2:
                KotlinSupport.checkNotNullParameter(it, "exception");
                ((kotlinx.coroutines.channels.ProducerScope) this.target).close(it);
                return;
            default:
                // Only network failures reschedule; any other exception is dropped here without
                // logging.
                if (!(it instanceof FirebaseNetworkException)) {
                    return;
                }
                InternalLogger logger = com.google.firebase.auth.internal.c_2.f;
                logger.verbose("Failure to refresh token; scheduling refresh after failure");
                com.google.firebase.auth.internal.c_2 tokenRefresher = ((com.google.firebase.auth.internal.b_2) this.target).b;
                // Doubles the retry delay in seconds up to 960, otherwise starts again at 30.
                int seconds = (int) tokenRefresher.b;
                // For example 30 becomes 60 and 480 becomes 960, while 960 stays 960 and a value
                // such as 45 resets to 30.
                tokenRefresher.b = seconds != 30 && seconds != 60 && seconds != 120 && seconds != 240 && seconds != 480 ? seconds != 960 ? 30L : 960L : tokenRefresher.b * 2;
                // a holds the wall-clock time of the next refresh in milliseconds, e.g. now plus
                // 60000 for a 60 second delay, and the same delay is passed to d.postDelayed with
                // e.
                tokenRefresher.a = System.currentTimeMillis() + (tokenRefresher.b * 1000);
                logger.verbose(androidx.compose.animation.core.c_2.v("Scheduling refresh for ", tokenRefresher.a));
                tokenRefresher.d.postDelayed(tokenRefresher.e, tokenRefresher.b * 1000);
                return;
        }
    }
}
