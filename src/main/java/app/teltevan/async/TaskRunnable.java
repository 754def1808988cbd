/*
 * Works like BoundRunnable but without an argument: run() casts the target to the type its kind
 * expects and performs one step. Kind 0 undoes BoundRunnable kind 0, and kind 3 undoes
 * BoundRunnable kind 6's surface swap. Kind 8 starts a ConstraintTrackingWorker's delegate and
 * leaves its completion to BoundRunnable kind 14. Other kinds settle codec flush counts, release a
 * video view's player, write a string list to SharedPreferences, and drive small UI and Firebase
 * steps.
 */
package app.teltevan.async;

import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.camera2.internal.b1_2;
import androidx.camera.camera2.internal.w1_2;
import androidx.lifecycle.f1_2;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerControlView;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.teltevan.core.model.Session;
import app.teltevan.ui.view.VideoView;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.common.util.concurrent.j0_2;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A custom Runnable class for handling tasks.
 * This class implements the Runnable interface and overrides the run() method;
 * the kind selects which task is run against the target.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch of run(); kind 12 and any value not listed run the default branch.
     */
    public final int kind;
    public final Object target;

    /**
     * The argument order is target then kind, the reverse of BoundRunnable's constructor.
     */
    public TaskRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    // Releases at most once: done guards repeat runs, callback is null when
                    // BoundRunnable kind 0 never acquired one, and the schedule leaves the
                    // dispatcher before done is set.
                    HandlerSchedule schedule = (HandlerSchedule) this.target;
                    if (!schedule.done) {
                        Listener callback = schedule.callback;
                        if (callback != null) {
                            callback.release(schedule.token);
                        }
                        schedule.dispatcher.scheduled.remove(schedule);
                        schedule.done = true;
                    }
                    return;
                }
            case 1:
                ((Completer) this.target).complete(null);
                return;
            case 2:
                {
                    codec.CodecCallback callback = (codec.CodecCallback) this.target;
                    synchronized (callback.lock) {
                        if (!callback.shutDown) {
                            // Each run settles one pending flush: e.g. a count of 2 becomes 1 and
                            // waits, 1 becomes 0 and finishes the flush, 0 becomes -1 and fails
                            // with IllegalStateException; after shutdown nothing changes.
                            long pending = callback.pendingFlushes -= 1L;
                            if (pending <= 0L) {
                                if (pending < 0L) {
                                    callback.fail(new IllegalStateException());
                                } else {
                                    callback.finishFlush();
                                }
                            }
                        }
                        // Returning inside the lock keeps this case from falling through into case
                        // 3.
                        return;
                    }
                }
            case 3:
                {
                    SphericalGLSurfaceView view = (SphericalGLSurfaceView) this.target;
                    Surface surface = view.k;
                    // Listeners are told of a null surface only when one was set; the texture and
                    // surface are then released and both fields cleared.
                    if (surface != null) {
                        for (androidx.media3.exoplayer.c0_2 listener : (CopyOnWriteArrayList<androidx.media3.exoplayer.c0_2>) view.a) {
                            listener.a.X(null);
                        }
                    }
                    SurfaceTexture texture = view.g;
                    if (texture != null) {
                        texture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    view.g = null;
                    view.k = null;
                    return;
                }
            case 4:
                {
                    DefaultTimeBar timeBar = (DefaultTimeBar) this.target;
                    int ignored = DefaultTimeBar.P1;
                    timeBar.g(false);
                    return;
                }
            case 5:
                {
                    PlayerControlView controlView = (PlayerControlView) this.target;
                    float[] ignored = PlayerControlView.u2;
                    controlView.n();
                    return;
                }
            case 6:
                this.resetPending();
                return;
            case 7:
                {
                    CoroutineWorker worker = (CoroutineWorker) this.target;
                    // Only when the worker's future holds the futures.a value is e.b(null) called;
                    // otherwise nothing happens.
                    if (worker.f.a_2 instanceof androidx.work.impl.utils.futures.a) {
                        worker.e.b(null);
                    }
                    return;
                }
            case 8:
                this.startConstraintWork();
                return;
            case 9:
                {
                    Session session = (Session) this.target;
                    // Builds the user id, session id and a trailing slash; e.g. user u1 and
                    // session s9 give "u1/s9/".
                    f1_2.f(session.getUserId() + '/' + session.getId() + '/');
                    return;
                }
            case 10:
                {
                    VideoView view = (VideoView) this.target;
                    app.teltevan.ui.settings.SettingsHandler companion = VideoView.Companion;
                    androidx.media3.exoplayer.f0_2 player = view.player;
                    // The player is released if present and the field cleared either way, so a
                    // second run finds null and does nothing more.
                    if (player != null) {
                        player.N();
                    }
                    view.player = null;
                    return;
                }
            case 11:
                {
                    remote.RemoteCall call = (remote.RemoteCall) this.target;
                    call.getClass();
                    actions.ActionListener actionListener = new actions.ActionListener(call, 12);
                    ((client.ClientQueue) call.client).enqueue(actionListener);
                    return;
                }
            case 13:
                {
                    callbacks.PendingCallback pending = (callbacks.PendingCallback) this.target;
                    callbacks.Callback callback = pending.callback;
                    if (callback != null) {
                        // The callback receives the stored pair with true; with no callback the
                        // step is dropped.
                        callback.invoke(pending.first, pending.second, true);
                    }
                    return;
                }
            case 14:
                {
                    b1_2 settle = (b1_2) this.target;
                    // c is cleared before deciding whether to run the step again.
                    settle.c = false;
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settle.e;
                    drag.DragHelper dragHelper = sideSheetBehavior.p;
                    // While the drag helper keeps settling, settle.b is called again; once it
                    // stops, y is applied only when the behavior's k field equals 2.
                    if (dragHelper != null && dragHelper.keepSettling()) {
                        settle.b(settle.b);
                    } else if (sideSheetBehavior.k == 2) {
                        sideSheetBehavior.y(settle.b);
                    }
                    return;
                }
            case 15:
                ((textfield.IconDelegate) this.target).animateIcon(true);
                return;
            case 16:
                {
                    textfield.DropdownDelegate delegate = (textfield.DropdownDelegate) this.target;
                    // The icon is updated from the popup's current state before the flag is
                    // stored, so during updateIcon the field still holds the previous value.
                    boolean popupShowing = delegate.autoComplete.isPopupShowing();
                    delegate.updateIcon(popupShowing);
                    delegate.popupShowing = popupShowing;
                    return;
                }
            case 17:
                {
                    com.google.firebase.installations.a firebaseInstallations = (com.google.firebase.installations.a) this.target;
                    Object lock = com.google.firebase.installations.a.m;
                    firebaseInstallations.b(false);
                    return;
                }
            case 18:
                this.saveList();
                return;
            default:
                {
                    push.IntentTask task = (push.IntentTask) this.target;
                    task.intent.getAction();
                    // Kind 12 and unlisted kinds end here; trySetResult leaves an already
                    // completed task unchanged instead of throwing.
                    task.completion.trySetResult(null);
                    return;
                }
        }
    }

    /**
     * Joins the deque into one string under the deque's lock, each item followed by the separator
     * in e, trailing one included: items a and b with "," give "a,b,"; commit writes synchronously
     * on the calling thread.
     */
    private final void saveList() {
        w1_2 store = (w1_2) this.target;
        synchronized ((ArrayDeque) store.f) {
            SharedPreferences.Editor editor = ((SharedPreferences) store.b).edit();
            String key = (String) store.c;
            StringBuilder stringBuilder = new StringBuilder();
            for (String item : (ArrayDeque<String>) store.f) {
                stringBuilder.append(item);
                stringBuilder.append((String) store.e);
            }
            editor.putString(key, stringBuilder.toString()).commit();
        }
    }

    /**
     * Clears g and calls i.d() inside one lock on l, so code holding that lock never sees one done
     * without the other.
     */
    private final void resetPending() {
        androidx.room.n_2 tracker = (androidx.room.n_2) this.target;
        synchronized (tracker.l) {
            tracker.g = false;
            tracker.i.d();
        }
    }

    /**
     * Does nothing once k holds the futures.a value; otherwise resolves the delegate worker named
     * in the input data and starts it only when its constraints are met.
     */
    private final void startConstraintWork() {
        ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
        if (!(worker.k.a_2 instanceof androidx.work.impl.utils.futures.a)) {
            String className = worker.getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
            androidx.work.r_2.a();
            // A null or empty class name, a factory returning null, or no stored spec for this id
            // each complete k with androidx.work.m_2.
            if (className == null || className.length() == 0) {
                int level = worklog.WorkLog.level;
                worker.k.h(new androidx.work.m_2());
            } else if ((worker.p = worker.getWorkerFactory().b(worker.getApplicationContext(), className, worker.e)) == null) {
                int level = worklog.WorkLog.level;
                worker.k.h(new androidx.work.m_2());
            } else {
                androidx.work.impl.b0_2 workManager = androidx.work.impl.b0_2.K(worker.getApplicationContext());
                workspec.WorkSpecStore store = workManager.g.v();
                String id = worker.getId().toString();
                workspec.WorkSpecEntry spec = store.find(id);
                if (spec == null) {
                    int level = worklog.WorkLog.level;
                    worker.k.h(new androidx.work.m_2());
                } else {
                    workspec.TrackerSet trackerSet = workManager.n;
                    constraints.ConstraintTracker constraintTracker = new constraints.ConstraintTracker(trackerSet, worker);
                    // The tracker is loaded with only this worker's spec before areMet is asked
                    // about its id.
                    constraintTracker.replace((Iterable) collections.CollectionHelpers.listOf(spec));
                    String workId = worker.getId().toString();
                    if (constraintTracker.areMet(workId)) {
                        int level = worklog.WorkLog.level;
                        try {
                            androidx.work.q_2 delegate = worker.p;
                            j0_2 innerFuture = delegate.startWork();
                            // BoundRunnable kind 14 runs on the background executor when the
                            // delegate's future finishes and passes its outcome on to k.
                            innerFuture.addListener(new BoundRunnable(14, worker, innerFuture), worker.getBackgroundExecutor());
                        } catch (Throwable error) {
                            int errorLevel = worklog.WorkLog.level;
                            synchronized (worker.f) {
                                if (worker.g) {
                                    worker.k.h(new androidx.work.n_2());
                                } else {
                                    worker.k.h(new androidx.work.m_2());
                                }
                            }
                        }
                    } else {
                        // With constraints not met, k completes with androidx.work.n_2 and the
                        // delegate is never started.
                        int level = worklog.WorkLog.level;
                        worker.k.h(new androidx.work.n_2());
                    }
                }
            }
        }
    }
}
