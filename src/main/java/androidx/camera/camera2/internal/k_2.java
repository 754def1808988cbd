/*
 * Packs one deferred action into a Runnable: an integer code picks the action and three untyped
 * slots b, c and d carry its arguments, so one class can be posted to executors for many unrelated
 * jobs. The constructors fix the code and the slots, and run() switches on the code, casts each
 * slot to the type that branch expects and carries out that branch. Branches register camera,
 * audio and encoder callbacks with their executors, swap live-data sources, load emoji fonts,
 * clean up fragment transitions, forward media-player analytics and load events, bridge task
 * completion and enqueue performance metrics. A code paired with slots of the wrong types only
 * fails, with a ClassCastException, when run() executes.
 */
package androidx.camera.camera2.internal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Pair;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.ProcessingException;
import androidx.camera.video.internal.BufferProvider$State;

import analytics.DefaultEventCollector;
import analytics.EventCollector;
import analytics.EventStamp;
import analytics.InputFormatEvent;
import analytics.PeriodQueueTracker;
import camerastate.CameraInfoHolder;
import camerastate.EntryTarget;
import drm.DrmEventListener;
import drm.ErrorDispatcher;
import emojiloading.FontConfigLoader;
import entrywriting.EntryWriter;
import loadcallbacks.LoadCallback;
import mediasource.LoadInfo;
import mediasource.PeriodId;
import mediasource.SourceEventListener;
import metricbuilders.MetricBuilder;
import nullchecks.ParameterChecks;
import perflogging.PerfLogger;
import platform.Platform;
import preconditions.StateChecks;
import rendering.RendererListener;
import shared.ListenerHolder;
import shared.ObjectPair;
import shared.ProcessingRequest;
import transport.MetricTransport;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableList;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.PerfMetric;
import com.google.firebase.perf.v1.TraceMetric;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class k_2 implements Runnable {
    /**
     * Selects the branch of run(). Codes 0, 1 and 3 through 28 each have their own case; 2,
     * anything above 28 and any negative value all land in the default branch, which enqueues a
     * network request metric.
     */
    public final int a_2;
    /**
     * First argument, usually the object the action works on; its real type depends on a_2, and c
     * and d likewise.
     */
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * Parameter order is (b, code, c, d), with the code in second place.
     */
    public k_2(Object obj, int i, Object obj2, Object obj3) {
        this.a_2 = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    /**
     * Stores obj2 in d and the executor in c, the reverse of their parameter order, which fits
     * branches such as 8, 9 and 11 that read c as the Executor and d as the callback.
     */
    public k_2(Object obj, Object obj2, Executor executor, int i) {
        this.a_2 = i;
        this.b = obj;
        this.d = obj2;
        this.c = executor;
    }

    @Override
    public final void run() {
        // Every case ends in a return or a throw, so no branch falls through into the next one.
        switch (this.a_2) {
            case 0:
                p_2 cameraImpl = (p_2) this.b;
                Executor executor = (Executor) this.c;
                androidx.camera.core.impl.m_2 onCaptureAvailableListener = (androidx.camera.core.impl.m_2) this.d;
                // The listener goes into both the set in b and the map in c, so the map records
                // which executor to call it on; registering the same listener twice keeps one set
                // entry and replaces its executor.
                n_2 captureListeners = cameraImpl.t1;
                ((Set) captureListeners.b).add(onCaptureAvailableListener);
                ((Map) captureListeners.c).put(onCaptureAvailableListener, executor);
                return;
            case 1:
                androidx.camera.camera2.internal.compat.l_2 sessionCompat = (androidx.camera.camera2.internal.compat.l_2) this.b;
                androidx.camera.camera2.internal.compat.b_2.a(sessionCompat.a, (CameraCaptureSession) this.c, (Surface) this.d);
                return;
            case 3:
                ObjectPair liveDataPair = (ObjectPair) this.b;
                androidx.camera.core.impl.s0_2 oldValue = (androidx.camera.core.impl.s0_2) this.c;
                androidx.camera.core.impl.s0_2 newValue = (androidx.camera.core.impl.s0_2) this.d;
                // When oldValue is null only f runs, with newValue; otherwise i gets the old value
                // before f gets the new one, so the swap happens in that order on the pair's first
                // element.
                if (oldValue != null) {
                    ((androidx.lifecycle.f0_2) liveDataPair.first).i(oldValue);
                }
                ((androidx.lifecycle.f0_2) liveDataPair.first).f(newValue);
                return;
            case 4:
                CameraInfoHolder cameraInfoHolder = (CameraInfoHolder) this.b;
                Runnable whenEnabled = (Runnable) this.c;
                Runnable whenDisabled = (Runnable) this.d;
                // enabled is read when the task runs rather than when it was built, so the
                // runnable chosen reflects the flag at execution time.
                if (cameraInfoHolder.enabled) {
                    whenEnabled.run();
                    return;
                } else {
                    whenDisabled.run();
                    return;
                }
            case 5:
                ProcessingRequest request = (ProcessingRequest) this.b;
                androidx.concurrent.futures.h_2 completer = (androidx.concurrent.futures.h_2) this.d;
                // getClass() here and in later branches acts as a null check that throws
                // NullPointerException before any work is done.
                request.getClass();
                try {
                    // declares the checked exception for the catch below
                    if (false) {
                        throw (ProcessingException) null;
                    }
                    // A ProcessingException from this call goes first to the request's error
                    // consumer and then to the completer's d method, in that order.
                    android.support.v4.media.a.J(request.input);
                } catch (ProcessingException e) {
                    ((androidx.core.util.a) request.errorConsumer).accept(e);
                    completer.d(e);
                    return;
                }
                throw null;
            case 6:
                ((EntryWriter) this.b).writeEntry((EntryTarget) this.c, (Map.Entry) this.d);
                return;
            case 7:
                AtomicBoolean cancelled = (AtomicBoolean) this.b;
                androidx.camera.core.impl.g1_2 surfaceUpdate = (androidx.camera.core.impl.h1_2) this.c;
                androidx.camera.core.impl.m_2 surfaceCallback = (androidx.camera.core.impl.m_2) this.d;
                androidx.camera.video.r0_2 videoConfig = androidx.camera.video.s0_2.z;
                // The main-thread check runs before anything changes; only after it do the
                // cancelled flag get set and the callback get removed.
                StateChecks.checkState("Surface update cancellation should only occur on main thread.", androidx.camera.core.impl.utils.t_2.w());
                cancelled.set(true);
                ((List) surfaceUpdate.b.f).remove(surfaceCallback);
                // The callback is removed both from the list reached through b and from f, so
                // neither collection keeps a reference to it.
                surfaceUpdate.f.remove(surfaceCallback);
                return;
            case 8:
                androidx.camera.video.internal.audio.f_2 audioSource = (androidx.camera.video.internal.audio.f_2) this.b;
                Executor callbackExecutor = (Executor) this.c;
                ListenerHolder callback = (ListenerHolder) this.d;
                audioSource.getClass();
                // Registration takes effect only in the CONFIGURED state. STARTED and RELEASED
                // throw an AssertionError, and any other state returns without storing the
                // executor or the callback.
                switch (audioSource.g) {
                    case CONFIGURED:
                        audioSource.j = callbackExecutor;
                        audioSource.k = callback;
                        break;
                    case STARTED:
                    case RELEASED:
                        throw new AssertionError("The audio recording callback must be registered before the audio source is started.");
                    default:
                        break;
                }
                return;
            case 9:
                androidx.camera.video.internal.audio.o_2 audioStream = (androidx.camera.video.internal.audio.o_2) this.b;
                androidx.camera.video.internal.audio.e_2 streamCallback = (androidx.camera.video.internal.audio.e_2) this.d;
                Executor streamExecutor = (Executor) this.c;
                audioStream.g.b(streamCallback, streamExecutor);
                return;
            case 10:
                androidx.camera.video.internal.encoder.d0_2.a((androidx.camera.video.internal.encoder.d0_2) this.b, (List) this.c, (Runnable) this.d);
                return;
            case 11:
                androidx.camera.video.internal.encoder.z_2 bufferSource = (androidx.camera.video.internal.encoder.z_2) this.b;
                androidx.camera.core.impl.y0_2 observer = (androidx.camera.core.impl.y0_2) this.d;
                Executor observerExecutor = (Executor) this.c;
                Map observers = bufferSource.a;
                // Both null checks run before the put, so a null observer or executor throws and
                // leaves the map unchanged.
                observer.getClass();
                observerExecutor.getClass();
                observers.put(observer, observerExecutor);
                BufferProvider$State bufferState = bufferSource.b;
                // The state is read from b once, before the task is posted, so the task built with
                // the observer carries the value as it stood at registration, delivered on the
                // observer's own executor.
                observerExecutor.execute(new androidx.camera.video.b0_2(13, observer, bufferState));
                return;
            case 12:
                androidx.camera.video.internal.encoder.b0_2.a((androidx.camera.video.internal.encoder.b0_2) this.b, (Executor) this.c, (androidx.camera.video.internal.encoder.o_2) this.d);
                return;
            case 13:
                FontConfigLoader loader = (FontConfigLoader) this.b;
                LoadCallback loadCallback = (LoadCallback) this.c;
                ThreadPoolExecutor shutdownableThreadPoolExecutor = (ThreadPoolExecutor) this.d;
                loader.getClass();
                try {
                    androidx.emoji2.text.h_2 config = androidx.camera.core.d_2.p(loader.source);
                    // A missing config throws inside the try, so that case, like any other
                    // failure, ends in onFailed followed by shutting down the pool.
                    if (config != null) {
                        androidx.emoji2.text.v_2 metadataLoader = (androidx.emoji2.text.v_2) config.a;
                        synchronized (metadataLoader.d) {
                            // The executor is assigned while holding the lock on d, so other code
                            // that synchronizes on the same object sees the new value.
                            metadataLoader.f = shutdownableThreadPoolExecutor;
                        }
                        // On success the pool is handed on with the callback and is not shut down
                        // here.
                        config.a.a(new androidx.emoji2.text.n_2(loadCallback, shutdownableThreadPoolExecutor));
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable th) {
                    loadCallback.onFailed(th);
                    shutdownableThreadPoolExecutor.shutdown();
                    return;
                }
            case 14:
                List awaitingContainerChanges = (List) this.b;
                androidx.fragment.app.u1_2 operation = (androidx.fragment.app.u1_2) this.c;
                androidx.fragment.app.i_2 specialEffectsController = (androidx.fragment.app.i_2) this.d;
                ParameterChecks.checkNotNull(awaitingContainerChanges, "$awaitingContainerChanges");
                ParameterChecks.checkNotNull(operation, "$operation");
                ParameterChecks.checkNotNull(specialEffectsController, "this$0");
                // If the operation is no longer in the list, the task does nothing, so running it
                // a second time for the same entry has no effect. Otherwise one occurrence is
                // removed before the static i is called with it.
                if (!awaitingContainerChanges.contains(operation)) {
                    return;
                }
                awaitingContainerChanges.remove(operation);
                androidx.fragment.app.i_2.i(operation);
                return;
            case 15:
                androidx.fragment.app.l1_2 impl = (androidx.fragment.app.l1_2) this.b;
                View sharedElement = (View) this.c;
                Rect lastInEpicenterRect = (Rect) this.d;
                ParameterChecks.checkNotNull(impl, "$impl");
                ParameterChecks.checkNotNull(lastInEpicenterRect, "$lastInEpicenterRect");
                // Only impl and the rect are checked; sharedElement is passed through as given.
                androidx.fragment.app.l1_2.g(sharedElement, lastInEpicenterRect);
                return;
            case 16:
                androidx.fragment.app.w1_2 containerController = (androidx.fragment.app.i_2) this.b;
                View viewToAnimate = (View) this.c;
                androidx.fragment.app.e_2 animationInfo = (androidx.fragment.app.d_2) this.d;
                ParameterChecks.checkNotNull(containerController, "this$0");
                ParameterChecks.checkNotNull(animationInfo, "$animationInfo");
                // The view transition is ended on a_2 before animationInfo's a() is called.
                containerController.a_2.endViewTransition(viewToAnimate);
                animationInfo.a();
                return;
            case 17:
                androidx.media3.exoplayer.q0_2 playerListener = (androidx.media3.exoplayer.q0_2) this.b;
                com.google.common.collect.q2_2 queue = (com.google.common.collect.q2_2) this.c;
                PeriodId mediaPeriodId = (PeriodId) this.d;
                playerListener.getClass();
                List periods = queue.B0();
                DefaultEventCollector collector = (DefaultEventCollector) playerListener.c;
                androidx.media3.common.w0_2 player = collector.player;
                player.getClass();
                PeriodQueueTracker tracker = collector.periodTracker;
                tracker.getClass();
                // copyOf takes a snapshot, so later changes to the source queue don't alter the
                // tracker's periodQueue.
                tracker.periodQueue = ImmutableList.copyOf(periods);
                // With an empty queue the playing and reading ids keep their previous values.
                // Otherwise the head of the queue becomes the playing period and the given id
                // becomes the reading period.
                if (!periods.isEmpty()) {
                    tracker.playingPeriodId = (PeriodId) periods.get(0);
                    mediaPeriodId.getClass();
                    tracker.readingPeriodId = mediaPeriodId;
                }
                // The current period is only computed when none is set yet, from the player, the
                // new queue, the playing id and the tracker's period.
                if (tracker.currentPeriodId == null) {
                    tracker.currentPeriodId = PeriodQueueTracker.findCurrentPeriod(player, tracker.periodQueue, tracker.playingPeriodId, tracker.period);
                }
                tracker.refresh(((androidx.media3.exoplayer.f0_2) player).B());
                return;
            case 18:
                ObjectPair playerPair = (ObjectPair) this.b;
                Pair pair = (Pair) this.c;
                LoadInfo loadInfo = (LoadInfo) this.d;
                EventCollector eventCollector = ((androidx.media3.exoplayer.z0) playerPair.second).h;
                // pair.first holds the window index and pair.second the period id; unboxing the
                // Integer throws NullPointerException if first is null.
                int intValue = (Integer) pair.first;
                PeriodId second = (PeriodId) pair.second;
                ((DefaultEventCollector) eventCollector).onMediaData(intValue, second, loadInfo);
                return;
            case 19:
                ObjectPair errorPlayerPair = (ObjectPair) this.b;
                Pair errorPair = (Pair) this.c;
                Exception exception = (Exception) this.d;
                EventCollector errorCollector = ((androidx.media3.exoplayer.z0) errorPlayerPair.second).h;
                // Same unpacking as case 18, but the exception is forwarded to onError instead of
                // load info to onMediaData.
                int errorWindowIndex = (Integer) errorPair.first;
                PeriodId errorPeriodId = (PeriodId) errorPair.second;
                ((DefaultEventCollector) errorCollector).onError(errorWindowIndex, errorPeriodId, exception);
                return;
            case 20:
                ListenerHolder listenerHolder = (ListenerHolder) this.b;
                androidx.media3.common.v_2 formatInfo = (androidx.media3.common.v_2) this.c;
                androidx.media3.exoplayer.h_2 helper = (androidx.media3.exoplayer.h_2) this.d;
                androidx.media3.exoplayer.c0_2 componentListener = (androidx.media3.exoplayer.c0_2) listenerHolder.listener;
                int sdkLevel = Platform.sdkLevel;
                componentListener.getClass();
                androidx.media3.exoplayer.f0_2 playerImpl = ((androidx.media3.exoplayer.c0_2) listenerHolder.listener).a;
                playerImpl.getClass();
                DefaultEventCollector analyticsCollector = (DefaultEventCollector) playerImpl.q;
                // One timestamp is taken and used both for sending and inside the event object, so
                // the two always agree. The event is sent with code 1009 and a final argument of
                // 1, unlike case 23, which sends 1017 with 0.
                EventStamp eventStamp = analyticsCollector.currentEventTime();
                analyticsCollector.sendEvent(eventStamp, 1009, new InputFormatEvent(eventStamp, formatInfo, helper, 1));
                return;
            case 21:
                ErrorDispatcher dispatcher = (ErrorDispatcher) this.b;
                DrmEventListener drmListener = (DrmEventListener) this.c;
                Exception drmError = (Exception) this.d;
                // Window index and period id come from the dispatcher, not from this task, so each
                // call uses the dispatcher's current values.
                drmListener.onError(dispatcher.windowIndex, dispatcher.periodId, drmError);
                return;
            case 22:
                x1_2 sourceEvent = (x1_2) this.b;
                SourceEventListener sourceListener = (SourceEventListener) this.c;
                LoadInfo mediaLoad = (LoadInfo) this.d;
                // The window index and period id are read from the source event's b and c fields
                // when the task runs.
                sourceListener.onMediaData(sourceEvent.b, (PeriodId) sourceEvent.c, mediaLoad);
                return;
            case 23:
                e_2 rendererHolder = (e_2) this.b;
                androidx.media3.common.v_2 rendererFormat = (androidx.media3.common.v_2) this.c;
                androidx.media3.exoplayer.h_2 rendererHelper = (androidx.media3.exoplayer.h_2) this.d;
                RendererListener rendererListener = (RendererListener) rendererHolder.b;
                int rendererSdkLevel = Platform.sdkLevel;
                rendererListener.getClass();
                androidx.media3.exoplayer.f0_2 rendererPlayer = ((androidx.media3.exoplayer.c0_2) rendererListener).a;
                rendererPlayer.getClass();
                DefaultEventCollector rendererCollector = (DefaultEventCollector) rendererPlayer.q;
                // Builds the event the same way as case 20 but reaches the player through the
                // renderer holder's b field.
                EventStamp rendererEventStamp = rendererCollector.currentEventTime();
                rendererCollector.sendEvent(rendererEventStamp, 1017, new InputFormatEvent(rendererEventStamp, rendererFormat, rendererHelper, 0));
                return;
            case 24:
                androidx.room.u_2 queryCallback = (androidx.room.u_2) this.b;
                String sql = (String) this.c;
                List inputArguments = (List) this.d;
                ParameterChecks.checkNotNull(queryCallback, "this$0");
                ParameterChecks.checkNotNull(sql, "$sql");
                ParameterChecks.checkNotNull(inputArguments, "$inputArguments");
                throw null;
            case 25:
                Callable callable = (Callable) this.b;
                Executor continuationExecutor = (Executor) this.c;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.d;
                ExecutorService executorService = com.google.firebase.crashlytics.internal.common.z_2.a;
                try {
                    ((Task) callable.call()).continueWith(continuationExecutor, new com.google.firebase.crashlytics.internal.common.y_2(1, taskCompletionSource));
                    return;
                } catch (Exception callError) {
                    taskCompletionSource.setException(callError);
                    return;
                }
            case 26:
                EnhancedIntentService intentService = (EnhancedIntentService) this.b;
                Intent intentFromIntent = (Intent) this.c;
                TaskCompletionSource completion = (TaskCompletionSource) this.d;
                int serviceState = EnhancedIntentService.f;
                intentService.getClass();
                // The finally block calls setResult(null) whether d returns or throws; an
                // exception from d still propagates out of run() after that.
                try {
                    intentService.d(intentFromIntent);
                    return;
                } finally {
                    completion.setResult(null);
                }
            case 27:
                SessionManager.a((SessionManager) this.b, (Context) this.c, (PerfSession) this.d);
                return;
            case 28:
                MetricTransport metricTransport = (MetricTransport) this.b;
                TraceMetric traceMetric = (TraceMetric) this.c;
                ApplicationProcessState traceProcessState = (ApplicationProcessState) this.d;
                PerfLogger logger = MetricTransport.logger;
                metricTransport.getClass();
                // A new PerfMetric builder is created per call; prepareWrite runs before the
                // message is changed, then the trace metric is set and the builder is enqueued
                // with the process state.
                MetricBuilder perfMetricBuilder = PerfMetric.newBuilder();
                perfMetricBuilder.prepareWrite();
                ((PerfMetric) perfMetricBuilder.message).setTraceMetric(traceMetric);
                metricTransport.enqueue(perfMetricBuilder, traceProcessState);
                return;
            default:
                // Reached for code 2, for codes above 28 and for negative codes; wraps a network
                // request metric in the same steps case 28 uses for a trace metric.
                MetricTransport networkTransport = (MetricTransport) this.b;
                NetworkRequestMetric networkRequestMetric = (NetworkRequestMetric) this.c;
                ApplicationProcessState networkProcessState = (ApplicationProcessState) this.d;
                PerfLogger networkLogger = MetricTransport.logger;
                networkTransport.getClass();
                MetricBuilder networkMetricBuilder = PerfMetric.newBuilder();
                networkMetricBuilder.prepareWrite();
                ((PerfMetric) networkMetricBuilder.message).setNetworkRequestMetric(networkRequestMetric);
                networkTransport.enqueue(networkMetricBuilder, networkProcessState);
                return;
        }
    }
}
