/*
 * Packs an integer kind, a target and one argument into a Runnable, so a single class can be
 * handed to handlers, executors and future listeners. run() casts the target and argument to the
 * types its kind expects and performs one short step on them. The steps cover media playback
 * (acquiring a schedule's callback, applying a seek table, reporting renderer events, swapping a
 * spherical view's surface), notifying Room table observers, WorkManager future plumbing, Firebase
 * executors, App Check secrets and messaging tasks. Several kinds pair with TaskRunnable: kind 0
 * here acquires what TaskRunnable kind 0 releases, and kind 14 is the listener that TaskRunnable
 * kind 8 registers on a delegate worker's future. A kind given non-null objects of other types
 * fails with ClassCastException when run() casts them.
 */
package app.teltevan.async;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.Surface;

import androidx.media3.common.k1_2;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.j0_2;
import com.google.firebase.messaging.FirebaseMessaging;

import executors.SerialRunner;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;

/**
 * A custom runnable class to run a task with one parameter.
 * The class implements the {@link Runnable} interface.
 */
public final class BoundRunnable implements Runnable {
    /**
     * Selects the branch of run(); kinds 1 and 21 have no case of their own and run the default
     * branch, as does any other value not listed.
     */
    public final int kind;
    /**
     * Receiver of the step; each case casts it to a different type, so it must match the kind it
     * was built with.
     */
    public final Object target;
    /**
     * Second input of the step, cast per kind: a format, seek table, exception, latch, future,
     * intent and so on.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them; a mismatch between kind and object types only
     * shows when run() casts them.
     */
    public BoundRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    // Acquires a callback for the token on the playback looper and records the
                    // schedule, but only while the dispatcher's prepare count is nonzero and
                    // TaskRunnable kind 0 has not yet marked the schedule done; otherwise nothing
                    // changes.
                    HandlerSchedule schedule = (HandlerSchedule) this.target;
                    androidx.media3.common.v_2 format = (androidx.media3.common.v_2) this.argument;
                    Dispatcher dispatcher = schedule.dispatcher;
                    if (dispatcher.prepareCount != 0 && !schedule.done) {
                        Looper looper = dispatcher.playbackLooper;
                        // getClass() throws NullPointerException here if the playback looper is
                        // null, before acquire is reached.
                        looper.getClass();
                        schedule.callback = dispatcher.acquire(looper, schedule.token, format, false);
                        dispatcher.scheduled.add(schedule);
                    }
                    return;
                }
            case 2:
                {
                    progressive.MediaPeriodImpl period = (progressive.MediaPeriodImpl) this.target;
                    extractor.SeekTable seekTable = (extractor.SeekTable) this.argument;
                    // With no headers the seek table is used as given; when headers are present
                    // the period gets an unseekable table built with the sentinel
                    // -9223372036854775807 (Long.MIN_VALUE + 1), yet the duration below still
                    // comes from the seek table.
                    period.seekMap = period.headers == null ? seekTable : new extractor.UnseekableTable(-9223372036854775807L);
                    period.durationUs = seekTable.durationUs();
                    boolean live = false;
                    // Live is set only when the stream length is unknown and the table reports
                    // that same sentinel duration; e.g. unknown length with a duration of 5000000
                    // stays not live, so dataType is 1.
                    if (!period.lengthKnown && seekTable.durationUs() == -9223372036854775807L) {
                        live = true;
                    }
                    period.live = live;
                    period.dataType = live ? 7 : 1;
                    long durationUs = period.durationUs;
                    boolean seekable = seekTable.seekable();
                    boolean isLive = period.live;
                    // The listener sees the values just stored; finishPrepare runs only when the
                    // period was not yet prepared.
                    period.listener.onSourceInfoChanged(durationUs, seekable, isLive);
                    if (!period.prepared) {
                        period.finishPrepare();
                    }
                    return;
                }
            case 3:
                {
                    androidx.camera.camera2.internal.e_2 relay = (androidx.camera.camera2.internal.e_2) this.target;
                    Exception exception = (Exception) this.argument;
                    // Kinds 3 and 5 both reach the analytics hub through the listener's player and
                    // send one event stamped with the hub's current stamp; they differ only in
                    // event id (1030 or 1019) and payload.
                    events.RendererListener listener = (events.RendererListener) relay.b;
                    int sdk = mediautil.MediaUtil.sdkLevel;
                    analytics.AnalyticsHub hub = (analytics.AnalyticsHub) ((androidx.media3.exoplayer.c0_2) listener).a.q;
                    analytics.EventStamp stamp = hub.currentStamp();
                    hub.send(stamp, 1030, new analytics.ExceptionEvent(stamp, exception, 0));
                    return;
                }
            case 4:
                {
                    androidx.camera.camera2.internal.e_2 relay = (androidx.camera.camera2.internal.e_2) this.target;
                    k1_2 tracks = (k1_2) this.argument;
                    events.RendererListener listener = (events.RendererListener) relay.b;
                    int sdk = mediautil.MediaUtil.sdkLevel;
                    androidx.media3.exoplayer.f0_2 player = ((androidx.media3.exoplayer.c0_2) listener).a;
                    // The tracks are stored on the player before the event is queued under 25, so
                    // the field and the event refer to the same object.
                    player.d0 = tracks;
                    androidx.camera.camera2.internal.i_2 event = new androidx.camera.camera2.internal.i_2(tracks, 23);
                    player.l.l(25, event);
                    return;
                }
            case 5:
                {
                    androidx.camera.camera2.internal.e_2 relay = (androidx.camera.camera2.internal.e_2) this.target;
                    String codecName = (String) this.argument;
                    events.RendererListener listener = (events.RendererListener) relay.b;
                    int sdk = mediautil.MediaUtil.sdkLevel;
                    analytics.AnalyticsHub hub = (analytics.AnalyticsHub) ((androidx.media3.exoplayer.c0_2) listener).a.q;
                    analytics.EventStamp stamp = hub.currentStamp();
                    hub.send(stamp, 1019, new analytics.TextEvent(stamp, codecName, 1));
                    return;
                }
            case 6:
                {
                    SphericalGLSurfaceView view = (SphericalGLSurfaceView) this.target;
                    SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                    SurfaceTexture oldTexture = view.g;
                    Surface oldSurface = view.k;
                    // The new texture is wrapped in a Surface and both view fields are replaced
                    // before any listener is told, so the view already holds the new pair when
                    // listeners receive it.
                    Surface surface = new Surface(surfaceTexture);
                    view.g = surfaceTexture;
                    view.k = surface;
                    for (androidx.media3.exoplayer.c0_2 listener : (CopyOnWriteArrayList<androidx.media3.exoplayer.c0_2>) view.a) {
                        listener.a.X(surface);
                    }
                    // The previous texture and surface are released only after every listener has
                    // been handed the new surface; on the first call both are null and nothing is
                    // released.
                    if (oldTexture != null) {
                        oldTexture.release();
                    }
                    if (oldSurface != null) {
                        oldSurface.release();
                    }
                    return;
                }
            case 7:
                {
                    ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
                    Context context = (Context) this.argument;
                    profileInstallerInitializer.getClass();
                    Handler handler;
                    // API 28 and above get the handler from a helper given the main looper; older
                    // versions use a plain Handler on the main looper.
                    if (Build.VERSION.SDK_INT >= 28) {
                        handler = androidx.profileinstaller.f_2.a(Looper.getMainLooper());
                    } else {
                        Looper mainLooper = Looper.getMainLooper();
                        handler = new Handler(mainLooper);
                    }
                    // Math.max(1000, 1) is 1000, so nextInt yields 0 to 999 and the task runs 5000
                    // to 5999 ms after posting; e.g. a draw of 250 delays it 5250 ms.
                    int delay = new Random().nextInt(Math.max(1000, 1));
                    handler.postDelayed(new androidx.profileinstaller.d_2(context, 0), delay + 5000);
                    return;
                }
            case 8:
                {
                    androidx.room.r_2 client = (androidx.room.r_2) this.target;
                    String[] tables = (String[]) this.argument;
                    int ignored = androidx.room.q_2.b;
                    androidx.room.n_2 tracker = client.b;
                    // Arrays.copyOf gives observers a new array rather than the caller's.
                    String[] tableNames = Arrays.copyOf(tables, tables.length);
                    tracker.getClass();
                    // Observers are walked while holding the map's monitor, so other code
                    // synchronizing on it waits until every observer has been visited.
                    synchronized (tracker.j) {
                        Iterator iterator = tracker.j.iterator();
                        while (true) {
                            iteration.EntryIterator entries = (iteration.EntryIterator) iterator;
                            if (!entries.hasNext()) {
                                // The loop leaves only through this return, so case 8 never falls
                                // through into case 9.
                                return;
                            }
                            Map.Entry entry = (Map.Entry) entries.next();
                            androidx.room.p_2 observer = (androidx.room.p_2) entry.getKey();
                            androidx.room.m_2 wrapper = (androidx.room.m_2) entry.getValue();
                            observer.getClass();
                            // A remote observer is the one that sent these names on; it is not told again.
                            if (!observer.isRemote()) {
                                wrapper.notifyByTableNames(tableNames);
                            }
                        }
                    }
                }
            case 9:
                {
                    Runnable command = (Runnable) this.target;
                    SerialRunner runner = (SerialRunner) this.argument;
                    try {
                        // The finally block reaches scheduleNext even when this command throws;
                        // the exception still propagates afterwards.
                        command.run();
                    } finally {
                        runner.scheduleNext();
                    }
                    return;
                }
            case 10:
                {
                    androidx.window.layout.t_2 callback = (androidx.window.layout.t_2) this.target;
                    androidx.window.layout.b0_2 newLayoutInfo = (androidx.window.layout.b0_2) this.argument;
                    callback.c.accept(newLayoutInfo);
                    return;
                }
            case 11:
                {
                    androidx.work.impl.f0_2 wrapper = (androidx.work.impl.f0_2) this.target;
                    Future innerFuture = (j0_2) this.argument;
                    // When the wrapper's future already holds an
                    // androidx.work.impl.utils.futures.a value, the inner future is cancelled with
                    // interruption allowed; otherwise it is left alone.
                    if (wrapper.P.a_2 instanceof androidx.work.impl.utils.futures.a) {
                        innerFuture.cancel(true);
                    }
                    return;
                }
            case 12:
                {
                    List listeners = (List) this.target;
                    trackers.StateTracker tracker = (trackers.StateTracker) this.argument;
                    for (controllers.StateController controller : (List<controllers.StateController>) listeners) {
                        // Each controller records the tracker's current state and receives that
                        // same value in update; currentState is read once per controller.
                        Object state = controller.lastState = tracker.currentState;
                        controller.update(controller.callback, state);
                    }
                    return;
                }
            case 13:
                {
                    foreground.ForegroundTask task = (foreground.ForegroundTask) this.target;
                    androidx.work.impl.utils.futures.i_2 future = (androidx.work.impl.utils.futures.i_2) this.argument;
                    // Unless the task's own future already holds the futures.a value, the outcome
                    // future is handed the worker's getForegroundInfoAsync() future through j;
                    // otherwise it is cancelled.
                    if (!(task.future.a_2 instanceof androidx.work.impl.utils.futures.a)) {
                        future.j(task.worker.getForegroundInfoAsync());
                    } else {
                        future.cancel(true);
                    }
                    return;
                }
            case 14:
                // Runs as the listener that TaskRunnable kind 8 registers on the delegate worker's
                // future.
                this.completeInnerFuture();
                return;
            case 15:
                {
                    JobService service = (JobInfoSchedulerService) this.target;
                    JobParameters params = (JobParameters) this.argument;
                    int ignored = JobInfoSchedulerService.a_2;
                    // false tells JobScheduler not to reschedule this job.
                    service.jobFinished(params, false);
                    return;
                }
            case 16:
                {
                    appcore.AppHandle appHandle = (appcore.AppHandle) this.target;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                    int ignored = support.DebugSecrets.flags;
                    // ensureAlive is checked before the preferences are opened or the task is
                    // touched.
                    appHandle.ensureAlive();
                    String persistenceKey = appHandle.persistenceKey();
                    Context context = appHandle.context;
                    support.Holder holder = new support.Holder(context, persistenceKey);
                    // The secret is read from the preferences the holder opens for this context
                    // and persistence key.
                    String string = ((SharedPreferences) holder.value)
                            .getString("com.google.firebase.appcheck.debug.DEBUG_SECRET", null);
                    // The first call finds no value, creates a random UUID string and saves it
                    // with apply(), which writes asynchronously; the task resolves with it at once
                    // and later calls read the saved value.
                    if (string == null) {
                        string = UUID.randomUUID().toString();
                        ((SharedPreferences) holder.value).edit()
                                .putString("com.google.firebase.appcheck.debug.DEBUG_SECRET", string).apply();
                    }
                    taskCompletionSource.setResult(string);
                    return;
                }
            case 17:
                com.google.firebase.appcheck.internal.d_2.b((com.google.firebase.appcheck.internal.d_2) this.target,
                        (TaskCompletionSource) this.argument);
                return;
            case 18:
                com.google.firebase.appcheck.internal.d_2.a((com.google.firebase.appcheck.internal.d_2) this.target,
                        (tokens.TokenResult) this.argument);
                return;
            case 19:
                this.provideValue();
                return;
            case 20:
                this.addValue();
                return;
            case 22:
                {
                    com.google.firebase.concurrent.a threadFactory = (com.google.firebase.concurrent.a) this.target;
                    Runnable runnable = (Runnable) this.argument;
                    // Priority and StrictMode policy are set on the thread running this wrapper,
                    // so they apply to the wrapped runnable; a null policy leaves the thread's
                    // current policy in place.
                    android.os.Process.setThreadPriority(threadFactory.c);
                    StrictMode.ThreadPolicy policy = threadFactory.d;
                    if (policy != null) {
                        StrictMode.setThreadPolicy(policy);
                    }
                    runnable.run();
                    return;
                }
            case 23:
                {
                    Callable callable = (Callable) this.target;
                    support.Holder holder = (support.Holder) this.argument;
                    try {
                        // The callable's value or its Exception completes the future kept in the
                        // holder; only Exception is caught, so an Error propagates without
                        // completing it.
                        Object result = callable.call();
                        androidx.concurrent.futures.g_2 future = (com.google.firebase.concurrent.g_2) holder.value;
                        int ignored = com.google.firebase.concurrent.g_2.p;
                        future.i(result);
                    } catch (Exception exception) {
                        androidx.concurrent.futures.g_2 future = (com.google.firebase.concurrent.g_2) holder.value;
                        int ignored = com.google.firebase.concurrent.g_2.p;
                        future.l(exception);
                    }
                    return;
                }
            case 24:
                {
                    com.google.firebase.concurrent.i_2 executor = (com.google.firebase.concurrent.i_2) this.target;
                    Runnable runnable = (Runnable) this.argument;
                    Semaphore semaphore = executor.b;
                    // The finally block returns the permit and calls executor.a() even when the
                    // runnable throws, so the semaphore count is restored after every run.
                    try {
                        runnable.run();
                    } finally {
                        semaphore.release();
                        executor.a();
                    }
                    return;
                }
            case 25:
                {
                    sender.ReportSender reportSender = (sender.ReportSender) this.target;
                    CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                    reportSender.getClass();
                    try {
                        transport.EventTransport eventTransport = reportSender.transport;
                        Priority priority = Priority.HIGHEST;
                        // A forced upload at HIGHEST priority is started only for a
                        // runtime.TransportHandle; other transports get no upload.
                        if (eventTransport instanceof runtime.TransportHandle) {
                            runtime.TransportTarget destination = ((runtime.TransportHandle) eventTransport).context.withPriority(priority);
                            runtime.EventRuntime.instance().uploader.upload(destination, 1);
                        } else if (Log.isLoggable(com.google.crypto.tink.internal.u_2.D("ForcedSender"), 5)) {
                            String.format("Expected instance of `TransportImpl`, got `%s`.", eventTransport);
                        }
                    } catch (SQLException sqlException) {}
                    // Counting down lets a thread waiting on the latch continue once this attempt
                    // is over.
                    countDownLatch.countDown();
                    return;
                }
            case 26:
                {
                    com.google.firebase.database.core.f0_2 tokenProvider = (com.google.firebase.database.core.f0_2) this.target;
                    // Kinds 26 and 27 pass a token string to the same provider method; 26 reads it
                    // from an App Check result, 27 from an auth token.
                    String token = ((com.google.firebase.appcheck.internal.c_2) this.argument).a_2;
                    ((com.google.firebase.database.core.l_2) tokenProvider).a(token);
                    return;
                }
            case 27:
                {
                    com.google.firebase.database.core.f0_2 tokenProvider = (com.google.firebase.database.core.f0_2) this.target;
                    String token = ((auth.AuthToken) this.argument).value;
                    ((com.google.firebase.database.core.l_2) tokenProvider).a(token);
                    return;
                }
            case 28:
                {
                    push.IntentHandler intentHandler = (push.IntentHandler) this.target;
                    Intent intent = (Intent) this.argument;
                    intentHandler.getClass();
                    // getClass() above still throws on a null handler object even though handle is
                    // static.
                    push.IntentHandler.handle(intent);
                    return;
                }
            default:
                {
                    // Kinds 1, 21 and any value not listed above end here; the messaging call's
                    // result, or any Exception it throws, completes the task.
                    FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
                    push.MessagingStore store = FirebaseMessaging.l;
                    messaging.getClass();
                    try {
                        taskCompletionSource.setResult(messaging.a());
                    } catch (Exception exception) {
                        taskCompletionSource.setException(exception);
                    }
                    return;
                }
        }
    }

    /**
     * Runs on the background executor once the delegate's future finishes; under lock f a set g
     * flag completes the worker's future k with an androidx.work.n_2 result, otherwise k is handed
     * the delegate's future through j.
     */
    private final void completeInnerFuture() {
        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
        j0_2 innerFuture = (j0_2) this.argument;
        synchronized (constraintTrackingWorker.f) {
            if (constraintTrackingWorker.g) {
                androidx.work.impl.utils.futures.i_2 future = constraintTrackingWorker.k;
                int level = worklog.WorkLog.level;
                future.h(new androidx.work.n_2());
            } else {
                constraintTrackingWorker.k.j(innerFuture);
            }
        }
    }

    /**
     * Installs the value source once: a second call finds delegate no longer EMPTY and throws
     * IllegalStateException.
     */
    private final void provideValue() {
        components.DeferredProvider provider = (components.DeferredProvider) this.target;
        inject.ValueSource valueSource = (inject.ValueSource) this.argument;
        if (provider.delegate != components.DeferredProvider.EMPTY) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        inject.ReadyHandler handler;
        // The pending handler is taken and cleared and the delegate set in one locked step; the
        // handler is then called after the lock is released.
        synchronized (provider) {
            handler = provider.handler;
            provider.handler = null;
            provider.delegate = valueSource;
        }
        handler.onReady(valueSource);
    }

    /**
     * Before values exists the source is queued in pending without being resolved; afterwards
     * get() is called at once and its result stored, both under the set's lock.
     */
    private final void addValue() {
        components.ProviderSet providerSet = (components.ProviderSet) this.target;
        inject.ValueSource valueSource = (inject.ValueSource) this.argument;
        synchronized (providerSet) {
            if (providerSet.values == null) {
                providerSet.pending.add(valueSource);
            } else {
                providerSet.values.add(valueSource.get());
            }
        }
    }
}
