/*
 * Runs one of several unrelated deferred jobs chosen by taskId, and each job casts target to the
 * type it needs. Most jobs make a few calls on that target, but case 7 is long: it wires a
 * realtime database connection, its persistence and sync trees, and then replays stored writes. Id
 * 12 and the default case work as a pair: the default job does its work on the current thread,
 * then posts a new DeferredTask with id 12, targeting itself, to the UI thread.
 */
package app.handlers;

import android.content.Context;

import androidx.camera.camera2.internal.b1_2;
import androidx.compose.material.x4_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.tubesock.WebSocketException;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.dalbenix.placepicker.PlacePickerActivity;

import app.teltevan.core.utils.AppHelper;
import appcore.AppInstance;
import cache.DefaultPersistenceManager;
import cache.PersistenceManager;
import callbacks.WriteCallback;
import config.BackoffMetadata;
import config.CompletionHandler;
import config.ConfigUpdater;
import continuations.FetchContinuation;
import drag.DragHelper;
import fallback.NoopPersistenceManager;
import locks.TimeoutLock;
import logging.LogHandler;
import model.DataNode;
import model.Key;
import platform.IdCounter;
import platform.PlatformContext;
import queue.EventQueue;
import storage.ConnectionStateListener;
import storage.StorageEngine;
import threads.ThreadState;
import util.ContextLogger;
import util.Utilities;
import values.ValueResolver;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;

public final class DeferredTask implements Runnable {
    /**
     * Values 0 to 12 have their own cases; any other value runs the default place picker job.
     */
    public final int taskId;
    /**
     * Its runtime type has to fit taskId, since each case casts it without checking and a mismatch
     * throws ClassCastException.
     */
    public final Object target;

    public DeferredTask(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        String concat;
        switch (taskId) {
            case 0:
                NotificationBuilder selectDrawerItemListener = (NotificationBuilder) target;
                selectDrawerItemListener.refresh();
                break;
            // Case 1 fails the given TaskCompletionSource with an IOException; trySetException
            // leaves an already completed task unchanged, so this timeout cannot replace a result
            // that came first.
            case 1:
                ((TaskCompletionSource) target).trySetException(new IOException("TIMEOUT"));
                break;
            case 2:
                TimeoutLock fileBackend = (TimeoutLock) target;
                Object obj = fileBackend.lock;
                // Both isHeld checks and both releases happen while holding the lock object's
                // monitor, so other code synchronizing on it cannot change the hold in between.
                synchronized (obj) {
                    if (fileBackend.isHeld()) {
                        concat = String.valueOf(fileBackend.tag);
                        new StringBuilder(concat.length() + 28).append(concat).append(" ** IS FORCE-RELEASED ON TIMEOUT **");
                        // If a single releaseOnce still leaves it held, count is set to 1 so that
                        // the following release ends the hold in one step.
                        fileBackend.releaseOnce();
                        if (fileBackend.isHeld()) {
                            fileBackend.count = 1;
                            fileBackend.release();
                            break;
                        }
                    }
                }
                break;
            // Case 3 clears c, then passes field b to method b while the drag helper is still
            // settling; when it is not settling, b goes to L only if I1 equals 2.
            case 3:
                b1_2 fontCallback = (b1_2) target;
                fontCallback.c = false;
                DragHelper dragHelper = ((BottomSheetBehavior) fontCallback.e).J1;
                if (dragHelper != null && dragHelper.isSettling()) {
                    fontCallback.b(fontCallback.b);
                    break;
                } else {
                    if (((BottomSheetBehavior) fontCallback.e).I1 == 2) {
                        ((BottomSheetBehavior) fontCallback.e).L(fontCallback.b);
                        break;
                    }
                }
                break;
            // Case 4 closes the target; IOException and RuntimeException are logged at WARNING and
            // swallowed, so neither escapes run.
            case 4:
                try {
                    ((Closeable) target).close();
                    break;
                } catch (IOException e) {
                    com.google.common.util.concurrent.t_2.a.log(Level.WARNING, "thrown by close()", e);
                    break;
                } catch (RuntimeException e) {
                    com.google.common.util.concurrent.t_2.a.log(Level.WARNING, "thrown by close()", e);
                    break;
                }
            case 5:
                FirebaseAuth firebaseAuth = (FirebaseAuth) target;
                for (Object listener : firebaseAuth.d) {
                    android.support.v4.media.a.J(listener);
                    throw null;
                }
                break;
            // Case 6 sets the ThreadLocal to TRUE only for the thread that runs this task; other
            // threads keep their own value.
            case 6:
                ((ThreadLocal) ((ThreadState) target).flag).set(Boolean.TRUE);
                break;
            // Case 7 first builds the connection from the host info in r_2, one token source per
            // provider (each with its own logger), and a connection context whose cache directory
            // is sslcache in the app's private storage.
            case 7:
                com.google.firebase.database.core.q_2 database = (com.google.firebase.database.core.q_2) target;
                com.google.firebase.database.core.r_2 info = database.a_2;
                String host = info.a;
                String namespace = info.c;
                boolean secure = info.b;
                com.bumptech.glide.manager.t_2 hostInfo = new com.bumptech.glide.manager.t_2(host, 8, namespace, secure);
                com.google.firebase.database.core.f_2 dbContext = database.h;
                PlatformContext platformContext = dbContext.e();
                androidx.camera.video.internal.encoder.a scheduler = dbContext.a_2;
                com.google.firebase.database.core.g0_2 primaryProvider = dbContext.c;
                ContextLogger primaryLogger = dbContext.c();
                androidx.camera.camera2.internal.o0_2 primaryTokens = new androidx.camera.camera2.internal.o0_2(27, primaryProvider, primaryLogger);
                com.google.firebase.database.core.g0_2 secondaryProvider = dbContext.d;
                ContextLogger secondaryLogger = dbContext.c();
                androidx.camera.camera2.internal.o0_2 secondaryTokens = new androidx.camera.camera2.internal.o0_2(27, secondaryProvider, secondaryLogger);
                ContextLogger connectionLogger = dbContext.c();
                boolean persistenceEnabled = dbContext.i;
                String clientName = dbContext.g;
                AppInstance appInstance = dbContext.k;
                appInstance.checkNotDeleted();
                String appId = appInstance.options.appId;
                String absolutePath = ((Context) dbContext.e().context).getApplicationContext().getDir("sslcache", 0).getAbsolutePath();
                com.google.firebase.database.connection.d_2 connectionContext = new com.google.firebase.database.connection.d_2(scheduler,
                        primaryTokens, secondaryTokens, connectionLogger, persistenceEnabled, clientName, appId, absolutePath);
                com.google.firebase.database.connection.s_2 connection = new com.google.firebase.database.connection.s_2(connectionContext,
                        hostInfo, database);
                ((AppInstance) platformContext.app).addListener(new ConnectionStateListener(connection));
                // The connection, already registered for app state changes, is stored on the
                // database before both providers get their listeners and n is called on it.
                database.c = connection;
                dbContext.c.a(dbContext.e.a, new com.google.firebase.database.core.l_2(database, 2));
                dbContext.d.a(dbContext.e.a, new com.google.firebase.database.core.l_2(database, 3));
                database.c.n();
                String hostKey = info.a;
                PersistenceManager persistenceManager;
                // With persistence on, a session key is built from the host, "_" and the
                // persistence key. If the registry already holds that key, DatabaseException is
                // thrown; otherwise the key is recorded and backs a StorageEngine.
                if (dbContext.i) {
                    PlatformContext keyRegistry = dbContext.m;
                    String persistenceKey = dbContext.f;
                    String sessionKey = com.google.i18n.phonenumbers.b_2.A(hostKey, "_", persistenceKey);
                    if (((Set) keyRegistry.usedKeys).contains(sessionKey)) {
                        String message = com.google.i18n.phonenumbers.b_2.l("SessionPersistenceKey '", persistenceKey, "' has already been used.");
                        throw new DatabaseException(message);
                    }
                    ((Set) keyRegistry.usedKeys).add(sessionKey);
                    StorageEngine storageEngine = new StorageEngine((Context) keyRegistry.context, dbContext, sessionKey);
                    long cacheSize = dbContext.j;
                    // The cache size j is handed to the policy for DefaultPersistenceManager; with
                    // persistence off, a NoopPersistenceManager is used instead.
                    x4_2 cachePolicy = new x4_2(cacheSize);
                    persistenceManager = new DefaultPersistenceManager(dbContext, storageEngine, cachePolicy);
                } else {
                    persistenceManager = new NoopPersistenceManager();
                }
                database.d = new EventQueue(8, 0);
                database.e = new AppHelper();
                database.f = new IdCounter(6);
                // Two sync trees are made: m always gets its own no-op manager, while n gets the
                // manager chosen above, so stored writes are restored into n only.
                NoopPersistenceManager noopManager = new NoopPersistenceManager();
                com.google.firebase.database.core.l_2 infoListener = new com.google.firebase.database.core.l_2(database, 4);
                database.m = new com.google.firebase.database.core.d0_2(dbContext, noopManager, infoListener);
                com.google.firebase.database.core.l_2 serverListener = new com.google.firebase.database.core.l_2(database, 5);
                database.n = new com.google.firebase.database.core.d0_2(dbContext, persistenceManager, serverListener);
                List<com.google.firebase.database.core.h0_2> writes = persistenceManager.loadWrites();
                HashMap serverValues = ValueResolver.generateValues(database.b);
                // Starting at Long.MIN_VALUE lets any first id pass; each later id must be
                // strictly larger, or IllegalStateException is thrown.
                long lastWriteId = Long.MIN_VALUE;
                for (com.google.firebase.database.core.h0_2 write : writes) {
                    WriteCallback callback = new WriteCallback(4, database, write);
                    long writeId = write.a;
                    if (lastWriteId >= writeId) {
                        throw new IllegalStateException("Write ids were not in order.");
                    }
                    // l is kept one past the newest replayed id so later writes get higher ids;
                    // for example, ids 4 then 7 leave l at 8.
                    database.l = 1L + writeId;
                    boolean isOverwrite = write.c();
                    LogHandler logHandler = database.i;
                    long logId = write.a;
                    com.google.firebase.database.core.i_2 path = write.b;
                    // An overwrite is resent with action "p" and its full value. Its server values
                    // are then resolved against tree n, and the result is applied to n as a y_2
                    // operation.
                    if (isOverwrite) {
                        if (logHandler.isEnabled()) {
                            logHandler.log(null, androidx.compose.animation.core.c_2.v("Restoring overwrite with id ", logId));
                        }
                        database.c.e("p", path.b(), write.b().toValue(true), null, callback);
                        DataNode node = write.b();
                        com.google.firebase.database.core.d0_2 syncTree = database.n;
                        DataNode resolved = ValueResolver.resolveNode(node, new com.google.firebase.database.core.j0_2(syncTree, path), serverValues);
                        com.google.firebase.database.core.d0_2 tree = database.n;
                        com.google.firebase.database.core.i_2 writePath = write.b;
                        DataNode writeNode = write.b();
                        long overwriteId = write.a;
                        char[] chars = Utilities.CHARS;
                        com.google.firebase.database.core.y_2 operation = new com.google.firebase.database.core.y_2(tree,
                                false, writePath, writeNode, overwriteId, resolved);
                        List applied = (List) tree.f.h(operation);
                    } else {
                        // A merge follows the same steps with action "m", resolveMerge and a k_2
                        // operation.
                        if (logHandler.isEnabled()) {
                            logHandler.log(null, androidx.compose.animation.core.c_2.v("Restoring merge with id ", logId));
                        }
                        database.c.e("m", path.b(), write.a().w(), null, callback);
                        com.google.firebase.database.core.c_2 resolvedMerge = ValueResolver.resolveMerge(write.a(), database.n, path, serverValues);
                        com.google.firebase.database.core.d0_2 mergeTree = database.n;
                        com.google.firebase.database.core.i_2 mergePath = write.b;
                        com.google.firebase.database.core.c_2 merge = write.a();
                        long mergeId = write.a;
                        com.google.firebase.crashlytics.internal.common.k_2 mergeOperation = new com.google.firebase.crashlytics.internal.common.k_2(mergeTree,
                                false, mergePath, merge, mergeId, resolvedMerge);
                        List mergeApplied = (List) mergeTree.f.h(mergeOperation);
                    }
                    // Updated only after a write is applied, so the order check compares against
                    // the previous write's id.
                    lastWriteId = writeId;
                }
                Key infoKey = com.google.firebase.database.core.d_2.c;
                Boolean falseValue = Boolean.FALSE;
                // After the replay, the two info keys from d_2 are set to FALSE through the
                // database's n method.
                database.n(infoKey, falseValue);
                database.n(com.google.firebase.database.core.d_2.d, falseValue);
                break;
            case 8:
                com.google.firebase.database.tubesock.e_2.a((com.google.firebase.database.tubesock.e_2) target);
                break;
            case 9:
                // Case 9 drains the writer's queue. Until c is set or the thread is interrupted,
                // it blocks on take and writes each buffer to f; it then keeps writing queued
                // buffers while index stays below the queue's size.
                com.google.firebase.database.tubesock.h_2 writer = (com.google.firebase.database.tubesock.h_2) target;
                int index = 0;
                try {
                    while (!writer.c && !Thread.interrupted()) {
                        writer.f.write((ByteBuffer) writer.a.take());
                    }
                    while (index < writer.a.size()) {
                        writer.f.write((ByteBuffer) writer.a.take());
                        index++;
                    }
                    break;
                } catch (IOException e) {
                    WebSocketException exception = new WebSocketException("IO Exception", e);
                    writer.e.f(exception);
                    break;
                } catch (InterruptedException ignored) {
                    break;
                }
            case 10:
                // Case 10 sets Y only if v is still null when this runs.
                AppStartTrace appStartState = (AppStartTrace) target;
                if (appStartState.v == null) {
                    appStartState.Y = true;
                }
                break;
            case 11:
                // Case 11 does nothing when disabled. When enabled, it fetches only once the
                // stored backoff end time is not later than the current time, and otherwise calls
                // scheduleRetry.
                ConfigUpdater configCacheClient = (ConfigUpdater) target;
                if (configCacheClient.isEnabled()) {
                    BackoffMetadata backoff = configCacheClient.backoffStore.read();
                    if (!new Date(System.currentTimeMillis()).before(backoff.endTime)) {
                        com.google.firebase.installations.a installations = (com.google.firebase.installations.a) configCacheClient.installations;
                        Task firstTask = installations.e();
                        Task secondTask = installations.d();
                        // whenAllComplete finishes once both installation tasks finish, whether
                        // they succeed or fail, so FetchContinuation sees both settled. The
                        // CompletionHandler then runs on the same executor after that
                        // continuation's task completes.
                        Task<List<Task<?>>> whenAllComplete = Tasks.whenAllComplete(firstTask, secondTask);
                        FetchContinuation continuation = new FetchContinuation(configCacheClient, 7, firstTask, secondTask);
                        ScheduledExecutorService scheduledExecutorService = configCacheClient.executor;
                        Task then = whenAllComplete.continueWithTask(scheduledExecutorService, continuation);
                        Tasks.whenAllComplete(then).continueWith(scheduledExecutorService, new CompletionHandler(1, configCacheClient, then));
                        break;
                    } else {
                        configCacheClient.scheduleRetry();
                        break;
                    }
                }
                break;
            case 12:
                // Case 12 expects a DeferredTask whose own target is a d_2; the default case
                // creates exactly that by passing itself.
                PlacePickerActivity placePickerActivity = ((com.dalbenix.placepicker.d_2) ((DeferredTask) target).target).a;
                PlacePickerActivity.j(placePickerActivity, placePickerActivity.B, placePickerActivity.I, placePickerActivity.k1, placePickerActivity.t1);
                return;
            default:
                com.dalbenix.placepicker.d_2 placePickerActivity2 = (com.dalbenix.placepicker.d_2) target;
                placePickerActivity2.a.l(placePickerActivity2.a.B, placePickerActivity2.a.I);
                placePickerActivity2.a.runOnUiThread(new DeferredTask(this, 12));
                break;
        }
    }
}
