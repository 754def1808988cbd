/*
 * Holds five untyped public slots whose meaning is set by whichever constructor or caller fills
 * them, and reuses them for several unrelated jobs. The build methods check that the required
 * slots are non-null, name any missing ones in an IllegalStateException, and otherwise cast the
 * slots into a value object. For image capture, submitRequest stores one request and its stage
 * ids; onImageAvailable removes each stage id as its image arrives and completes the request once
 * none are left; onCaptureError either queues the request again or reports the error. For
 * navigation, findDestination does the graph lookup behind validateDestinations and
 * createDeepLinkBuilder. As a page continuation, then keeps fetching pages into two lists until no
 * page token comes back.
 */
package app.capture;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.a1_2;
import androidx.camera.core.p0_2;
import androidx.core.view.v1_2;
import androidx.media3.common.c0_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.j0_2;
import com.google.firebase.installations.remote.InstallationResponse;

import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import asserts.Assertions;
import checks.Preconditions;
import crashreport.AppInfo;
import crashreport.AppInfoData;
import crashreport.CrashException;
import crashreport.CrashExceptionData;
import crashreport.DeviceInfo;
import crashreport.EventLog;
import crashreport.ExecutionData;
import crashreport.ExecutionInfo;
import crashreport.ExitInfo;
import crashreport.ItemList;
import crashreport.SessionEvent;
import crashreport.SignalInfo;
import crashreport.StackFrameData;
import datasource.DataSourceFactory;
import datasource.HttpDataSourceFactory;
import drm.DrmSessionManager;
import drm.DrmSessionManagerBuilder;
import drm.FrameworkDrm;
import drm.HttpDrmCallback;
import futures.CallbackListener;
import installation.AuthToken;
import installation.InstallationData;
import provider.MediaDrmProvider;
import registry.Registry;
import runtime.Intrinsics;
import snapshot.DataNode;
import stack.ActivityStack;
import tree.NodeEntry;
import tree.PathVisitor;
import tree.ValueTree;

/**
 * Shared five-slot holder. Depending on the constructor used, the slots back
 * one of the builders below, a navigation deep-link builder, the capture node
 * of the image capture pipeline or a paged storage listing.
 */
public final class CaptureNode implements PathVisitor, Continuation {

    /**
     * The type in each slot is not fixed by the class; every method casts the slots to the types
     * its own role expects, so calling a method on an instance filled for another role throws
     * ClassCastException.
     */
    public java.lang.Object primary;
    public java.lang.Object secondary;
    public java.lang.Object source;
    public java.lang.Object holder;
    public java.lang.Object extra;

    public androidx.camera.core.impl.h_2 buildSurfaceRequest() {
        // Each missing required slot adds a leading space and its property name, so an empty
        // string means all required slots are set; with only primary and secondary null, str
        // becomes " surface sharedSurfaces" and the message reads "Missing required properties:
        // surface sharedSurfaces".
        java.lang.String str = this.primary == null ? " surface" : "";
        if (this.secondary == null) {
            str = str.concat(" sharedSurfaces");
        }
        if (this.holder == null) {
            str = android.support.v4.media.a.v(str, " surfaceGroupId");
        }
        if (this.extra == null) {
            str = android.support.v4.media.a.v(str, " dynamicRange");
        }
        if (!str.isEmpty()) {
            throw new java.lang.IllegalStateException("Missing required properties:".concat(str));
        }
        // The source slot is the only one not checked, so it may be null here.
        return new androidx.camera.core.impl.h_2((androidx.camera.core.impl.e0_2) this.primary, (java.util.List) this.secondary, (java.lang.String) this.source, (java.lang.Integer) this.holder, (androidx.camera.core.v_2) this.extra);
    }

    // Collects an entry for every path that has no value in the tree yet.
    @Override
    public final java.lang.Object visit(com.google.firebase.database.core.i_2 path, java.lang.Object value, java.lang.Object accumulator) {
        // primary is the tree being checked, secondary the list that gathers the results, source
        // the base path and holder the snapshot that supplies the child at the visited path.
        if (((ValueTree) this.primary).findValue(path) == null) {
            ((java.util.List) this.secondary).add(new NodeEntry(((com.google.firebase.database.core.i_2) this.source).i(path), ((DataNode) this.holder).childAt(path)));
        }
        // The accumulator argument is ignored and null is returned, so results reach the caller
        // only through the list in secondary.
        return null;
    }

    /**
     * All five slots are required: the two Range slots must be primary and holder, and the three
     * Integer slots secondary, source and extra.
     */
    public androidx.camera.video.a buildAudioSpec() {
        java.lang.String str = this.primary == null ? " bitrate" : "";
        if (this.secondary == null) {
            str = str.concat(" sourceFormat");
        }
        if (this.source == null) {
            str = android.support.v4.media.a.v(str, " source");
        }
        if (this.holder == null) {
            str = android.support.v4.media.a.v(str, " sampleRate");
        }
        if (this.extra == null) {
            str = android.support.v4.media.a.v(str, " channelCount");
        }
        if (!str.isEmpty()) {
            throw new java.lang.IllegalStateException("Missing required properties:".concat(str));
        }
        return new androidx.camera.video.a((android.util.Range) this.primary, (java.lang.Integer) this.secondary, (java.lang.Integer) this.source, (android.util.Range) this.holder, (java.lang.Integer) this.extra);
    }

    /**
     * Only extra, the event log, may be left null; the other four slots are required.
     */
    public SessionEvent buildSessionEvent() {
        java.lang.String str = this.primary == null ? " timestamp" : "";
        if (this.secondary == null) {
            str = str.concat(" type");
        }
        if (this.source == null) {
            str = android.support.v4.media.a.v(str, " app");
        }
        if (this.holder == null) {
            str = android.support.v4.media.a.v(str, " device");
        }
        if (!str.isEmpty()) {
            throw new java.lang.IllegalStateException("Missing required properties:".concat(str));
        }
        return new SessionEvent((java.lang.Long) this.primary, (java.lang.String) this.secondary, (AppInfo) this.source, (DeviceInfo) this.holder, (EventLog) this.extra);
    }

    /**
     * Only primary and extra are required; secondary, source and holder may be null. With primary
     * null and extra set, the message is "Missing required properties: execution".
     */
    public AppInfoData buildDeviceState() {
        java.lang.String str = this.primary == null ? " execution" : "";
        if (this.extra == null) {
            str = str.concat(" uiOrientation");
        }
        if (!str.isEmpty()) {
            throw new java.lang.IllegalStateException("Missing required properties:".concat(str));
        }
        return new AppInfoData((ExecutionInfo) this.primary, (ItemList) this.secondary, (ItemList) this.source, (java.lang.Boolean) this.holder, (java.lang.Integer) this.extra);
    }

    /**
     * The check starts with holder rather than primary because only holder and extra are required;
     * primary, secondary and source may be null.
     */
    public ExecutionData buildSignal() {
        java.lang.String str = this.holder == null ? " signal" : "";
        if (this.extra == null) {
            str = str.concat(" binaries");
        }
        if (!str.isEmpty()) {
            throw new java.lang.IllegalStateException("Missing required properties:".concat(str));
        }
        return new ExecutionData((ItemList) this.primary, (CrashException) this.secondary, (ExitInfo) this.source, (SignalInfo) this.holder, (ItemList) this.extra);
    }

    /**
     * primary, source and extra are required; secondary and holder may be null.
     */
    public CrashExceptionData buildThreadSnapshot() {
        java.lang.String str = this.primary == null ? " type" : "";
        if (this.source == null) {
            str = str.concat(" frames");
        }
        if (this.extra == null) {
            str = android.support.v4.media.a.v(str, " overflowCount");
        }
        if (!str.isEmpty()) {
            throw new java.lang.IllegalStateException("Missing required properties:".concat(str));
        }
        return new CrashExceptionData((java.lang.String) this.primary, (java.lang.String) this.secondary, (ItemList) this.source, (CrashException) this.holder, (java.lang.Integer) this.extra);
    }

    /**
     * Every slot except source is required, and both Long slots (primary and holder) are checked.
     */
    public StackFrameData buildFrameInfo() {
        java.lang.String str = this.primary == null ? " pc" : "";
        if (this.secondary == null) {
            str = str.concat(" symbol");
        }
        if (this.holder == null) {
            str = android.support.v4.media.a.v(str, " offset");
        }
        if (this.extra == null) {
            str = android.support.v4.media.a.v(str, " importance");
        }
        if (!str.isEmpty()) {
            throw new java.lang.IllegalStateException("Missing required properties:".concat(str));
        }
        return new StackFrameData((java.lang.Long) this.primary, (java.lang.String) this.secondary, (java.lang.String) this.source, (java.lang.Long) this.holder, (java.lang.Integer) this.extra);
    }

    /**
     * Nothing is checked here, so any slot may be null and it is passed on as null.
     */
    public InstallationData buildInstallation() {
        return new InstallationData((java.lang.String) this.primary, (java.lang.String) this.secondary, (java.lang.String) this.source, (AuthToken) this.holder, (InstallationResponse.ResponseCode) this.extra);
    }

    /**
     * Both checks must pass before any work: source must hold the graph and holder must list at
     * least one destination.
     */
    public ActivityStack createDeepLinkBuilder() {
        if (this.source == null) {
            throw new java.lang.IllegalStateException("You must call setGraph() before constructing the deep link".toString());
        }
        if (((java.util.List) this.holder).isEmpty()) {
            throw new java.lang.IllegalStateException("You must call setDestination() or addDestination() before constructing the deep link".toString());
        }
        // The id list and the argument list are filled together, so index i of one always matches
        // index i of the other.
        java.util.ArrayList destinationIds = new java.util.ArrayList();
        java.util.ArrayList destinationArgs = new java.util.ArrayList();
        java.util.Iterator it = ((java.util.List) this.holder).iterator();
        androidx.navigation.v_2 previous = null;
        while (it.hasNext()) {
            androidx.navigation.s_2 destination = (androidx.navigation.s_2) it.next();
            // Each destination is resolved through the breadth-first search; an id not in the
            // graph throws IllegalArgumentException, and nothing has been written to the intent at
            // that point.
            androidx.navigation.v_2 findDestination = findDestination(destination.a);
            if (findDestination == null) {
                int ignored = androidx.navigation.v_2.v;
                StringBuilder message = com.google.i18n.phonenumbers.b_2.r("Navigation destination ", androidx.navigation.t_2.e((Context) this.primary, destination.a), " cannot be found in the navigation graph ");
                message.append((androidx.navigation.y_2) this.source);
                throw new java.lang.IllegalArgumentException(message.toString());
            }
            // The ids from o are taken with the previous resolved destination as argument (null
            // for the first). Each id is paired with the same b value of the current destination,
            // so one destination can add several entries.
            for (int id : findDestination.o(previous)) {
                destinationIds.add(java.lang.Integer.valueOf(id));
                destinationArgs.add(destination.b);
            }
            previous = findDestination;
        }
        int[] deepLinkIds = kotlin.collections.u_2.w0(destinationIds);
        ((android.content.Intent) this.secondary).putExtra("android-support-nav:controller:deepLinkIds", deepLinkIds);
        ((android.content.Intent) this.secondary).putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", destinationArgs);
        // The stack is built from a copy of the launch intent, so the intent in secondary stays a
        // separate object that can be attached to every entry below.
        ActivityStack activityStack = new ActivityStack((Context) this.primary);
        android.content.Intent intent = new android.content.Intent((android.content.Intent) this.secondary);
        ComponentName component = intent.getComponent();
        // When the intent names no component, one is resolved through the package manager; if that
        // also yields null, addParents is skipped and only the intent itself is added.
        if (component == null) {
            component = intent.resolveActivity(activityStack.context.getPackageManager());
        }
        if (component != null) {
            activityStack.addParents(component);
        }
        activityStack.intents.add(intent);
        java.util.ArrayList intents = activityStack.intents;
        int size = intents.size();
        // Every non-null intent in the stack gets the original launch intent under the
        // deepLinkIntent key, including any entries added by addParents.
        for (int i = 0; i < size; i++) {
            Intent stackIntent = (Intent) intents.get(i);
            if (stackIntent != null) {
                stackIntent.putExtra("android-support-nav:controller:deepLinkIntent", (android.content.Intent) this.secondary);
            }
        }
        return activityStack;
    }

    // Breadth-first search through the graph and its nested graphs.
    public androidx.navigation.v_2 findDestination(int destinationId) {
        kotlin.collections.m_2 queue = new kotlin.collections.m_2();
        androidx.navigation.y_2 graph = (androidx.navigation.y_2) this.source;
        // Requires source to hold the graph; checkNotNull throws if it is null.
        Intrinsics.checkNotNull(graph);
        queue.addLast(graph);
        while (!queue.isEmpty()) {
            androidx.navigation.v_2 destination = (androidx.navigation.v_2) queue.removeFirst();
            // The graph itself is examined first, and the queue runs in breadth order, so the
            // match nearest the root is returned when ids repeat. Null is returned once the queue
            // is exhausted.
            if (destination.k == destinationId) {
                return destination;
            }
            if (destination instanceof androidx.navigation.y_2) {
                androidx.navigation.x_2 children = new androidx.navigation.x_2((androidx.navigation.y_2) destination);
                while (children.hasNext()) {
                    queue.addLast((androidx.navigation.v_2) children.next());
                }
            }
        }
        return null;
    }

    /**
     * Turns a media configuration into a DRM session manager. Request headers, scheme, session
     * flags and track types are copied from the configuration.
     */
    public DrmSessionManager createMediaSource(c0_2 drmConfiguration) {
        DataSourceFactory dataSourceFactory = (DataSourceFactory) this.holder;
        // Without a factory in holder, a new HTTP factory is created whose user agent is the
        // string in extra, which may be null.
        if (dataSourceFactory == null) {
            HttpDataSourceFactory httpDataSourceFactory = new HttpDataSourceFactory();
            httpDataSourceFactory.userAgent = (java.lang.String) this.extra;
            dataSourceFactory = httpDataSourceFactory;
        }
        android.net.Uri uri = drmConfiguration.b;
        HttpDrmCallback callback = new HttpDrmCallback(uri == null ? null : uri.toString(), drmConfiguration.f, dataSourceFactory);
        // Each header entry is copied into the callback's request properties while holding that
        // map's lock; a null key or value throws NullPointerException and stops the copy.
        for (java.util.Map.Entry entry : drmConfiguration.c.entrySet()) {
            java.lang.String key = (java.lang.String) entry.getKey();
            java.lang.String value = (java.lang.String) entry.getValue();
            Objects.requireNonNull(key);
            Objects.requireNonNull(value);
            synchronized ((Map) callback.requestProperties) {
                ((Map) callback.requestProperties).put(key, value);
            }
        }
        DrmSessionManagerBuilder builder = new DrmSessionManagerBuilder();
        UUID scheme = drmConfiguration.a_2;
        MediaDrmProvider drmProvider = FrameworkDrm.DEFAULT_PROVIDER;
        Objects.requireNonNull(scheme);
        builder.uuid = scheme;
        builder.mediaDrmProvider = drmProvider;
        builder.multiSession = drmConfiguration.d;
        builder.playClearSamplesWithoutKeys = drmConfiguration.e;
        int[] trackTypes = com.google.common.primitives.h_2.l(drmConfiguration.g);
        // Each track type must be 1 or 2, otherwise checkArgument fails before the manager is
        // built.
        for (int trackType : trackTypes) {
            Assertions.checkArgument(trackType == 2 || trackType == 1);
        }
        // The manager receives a clone of the track type array, so later changes to trackTypes do
        // not reach it.
        DrmSessionManager sessionManager = new DrmSessionManager(builder.uuid, builder.mediaDrmProvider, callback, builder.keyRequestParameters, builder.multiSession, (int[]) trackTypes.clone(), builder.playClearSamplesWithoutKeys, builder.loadErrorHandlingPolicy, builder.sessionKeepaliveMs);
        byte[] keySetId = drmConfiguration.k;
        // The mode and key set id may only be set while the manager has no sessions, which holds
        // for a newly built manager. Mode 0 is set here, and the key set id is stored as a copy,
        // or null when the configuration has none.
        Assertions.checkState(sessionManager.sessions.isEmpty());
        sessionManager.mode = 0;
        sessionManager.offlineLicenseKeySetId = keySetId != null ? java.util.Arrays.copyOf(keySetId, keySetId.length) : null;
        return sessionManager;
    }

    public int getRemainingCapacity() {
        androidx.camera.core.impl.utils.t_2.g();
        // Requires source to hold the image reader; a null reader fails the check with the message
        // shown.
        Preconditions.check("The ImageReader is not initialized.", ((p0_2) this.source) != null);
        p0_2 imageReader = (p0_2) this.source;
        // Both values are read under the reader's lock a, so the difference comes from one
        // consistent state.
        synchronized (imageReader.a) {
            return imageReader.d.s() - imageReader.b;
        }
    }

    public void onImageAvailable(androidx.camera.core.g0_2 image) {
        try {
            androidx.camera.core.impl.utils.t_2.g();
            // With no request pending, the arriving image is closed and dropped, so its buffer is
            // not held.
            if (((ProcessingRequest) this.secondary) == null) {
                Objects.toString(image);
                androidx.camera.core.d_2.b0("CaptureNode");
                image.close();
                return;
            }
            // The image's tag bundle is looked up with the request's tagBundleKey; a missing tag
            // throws NullPointerException.
            java.lang.Object stageTag = image.f0().a().a(((ProcessingRequest) this.secondary).tagBundleKey);
            Objects.requireNonNull(stageTag);
            int intValue = (java.lang.Integer) stageTag;
            // The stage id must still be outstanding and is removed once seen, so a second image
            // with the same id fails this check. With stage ids {1, 2}, an image tagged 1 leaves
            // {2} and completes nothing; an image tagged 2 then empties the set.
            Preconditions.check("Received an unexpected stage id" + intValue, ((java.util.Set) this.primary).contains(java.lang.Integer.valueOf(intValue)));
            ((java.util.Set) this.primary).remove(java.lang.Integer.valueOf(intValue));
            CaptureOutput output = (CaptureOutput) this.holder;
            Objects.requireNonNull(output);
            output.imageConsumer.accept(image);
            // When the last stage arrives, secondary is cleared before the callback runs, so
            // submitRequest's second check passes for the next request. An aborted callback is
            // left uncompleted.
            if (((java.util.Set) this.primary).isEmpty()) {
                ProcessingRequest request = (ProcessingRequest) this.secondary;
                this.secondary = null;
                PhotoSettingsCompanion photoSettingsCompanion = (PhotoSettingsCompanion) request.callback;
                photoSettingsCompanion.getClass();
                androidx.camera.core.impl.utils.t_2.g();
                if (photoSettingsCompanion.aborted) {
                    return;
                }
                photoSettingsCompanion.completer.b(null);
            }
        } catch (Throwable thrown) {
            // Any throwable is rethrown unchanged, including checked exceptions, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    public void onCaptureError(ImageCaptureException imageCaptureException) {
        androidx.camera.core.impl.utils.t_2.g();
        ProcessingRequest request = (ProcessingRequest) this.secondary;
        // With no pending request, or an aborted callback, the error is ignored.
        if (request != null) {
            PhotoSettingsCompanion photoSettingsCompanion = (PhotoSettingsCompanion) request.callback;
            photoSettingsCompanion.getClass();
            androidx.camera.core.impl.utils.t_2.g();
            if (photoSettingsCompanion.aborted) {
                return;
            }
            PictureRequest pictureRequest = photoSettingsCompanion.request;
            pictureRequest.getClass();
            androidx.camera.core.impl.utils.t_2.g();
            boolean retried = true;
            // A retry uses up one of remainingRetries. With remainingRetries at 1, the first error
            // brings it to 0 and queues the request again; a second error finds 0 and sends the
            // error runnable to the request's executor.
            if (pictureRequest.remainingRetries > 0) {
                pictureRequest.remainingRetries--;
            } else {
                retried = false;
            }
            if (!retried) {
                androidx.camera.core.impl.utils.t_2.g();
                TaggedRunnable errorRunnable = new TaggedRunnable(17, pictureRequest, imageCaptureException);
                pictureRequest.executor.execute(errorRunnable);
            }
            // In both cases the callback is marked complete and its completer gets the exception
            // before any retry is queued.
            photoSettingsCompanion.markComplete();
            photoSettingsCompanion.completer.d(imageCaptureException);
            if (retried) {
                TakePictureManager takePictureManager = photoSettingsCompanion.manager;
                takePictureManager.getClass();
                androidx.camera.core.impl.utils.t_2.g();
                androidx.camera.core.d_2.b0("TakePictureManager");
                // The retried request goes to the front of pendingRequests, so it is issued ahead
                // of requests already waiting.
                takePictureManager.pendingRequests.addFirst(pictureRequest);
                takePictureManager.issueNextRequest();
            }
        }
    }

    /**
     * Fills primary with an empty set, source and holder with empty maps and secondary with the
     * registry; extra stays null.
     */
    public CaptureNode(Registry registry) {
        this.secondary = registry;
        this.source = new java.util.HashMap();
        this.primary = new java.util.HashSet();
        this.holder = new java.util.HashMap();
    }

    public void submitRequest(ProcessingRequest request) {
        androidx.camera.core.impl.utils.t_2.g();
        // A new request is accepted only while the image reader has room for at least one more
        // image.
        Preconditions.check("Too many acquire images. Close image to be able to process next.", getRemainingCapacity() > 0);
        // The previous request must be finished, which here means either none is stored or all its
        // stage ids have arrived.
        Preconditions.check("The previous request is not complete", this.secondary == null || ((java.util.Set) this.primary).isEmpty());
        // The request and its stage ids are stored before the consumer and the future listener
        // run, so onImageAvailable and onCaptureError can find them.
        this.secondary = request;
        ((java.util.Set) this.primary).addAll(request.stageIds);
        CaptureOutput output = (CaptureOutput) this.holder;
        Objects.requireNonNull(output);
        output.requestConsumer.accept(request);
        a1_2 futureCallback = new a1_2(1, this, request);
        androidx.camera.core.impl.utils.executor.b_2 executor = androidx.camera.core.impl.utils.executor.g_2.r();
        j0_2 captureFuture = request.captureFuture;
        // The listener on captureFuture runs on the executor returned by r().
        captureFuture.addListener(new CallbackListener(captureFuture, futureCallback), executor);
    }

    public CaptureNode(androidx.navigation.m_2 navController) {
        android.content.Context context = navController.a_2;
        Intrinsics.checkNotNullParameter(context, "context");
        this.primary = context;
        // For an Activity context, the launch intent points at that Activity's own class; for any
        // other context, the package's launch intent is used, and an empty Intent replaces it if
        // the package has none.
        android.content.Intent launchIntentForPackage = context instanceof android.app.Activity ? new android.content.Intent((android.content.Context) this.primary, ((android.content.Context) this.primary).getClass()) : ((android.content.Context) this.primary).getPackageManager().getLaunchIntentForPackage(((android.content.Context) this.primary).getPackageName());
        if (launchIntentForPackage == null) {
            launchIntentForPackage = new android.content.Intent();
        }
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        launchIntentForPackage.addFlags(268468224);
        this.secondary = launchIntentForPackage;
        // The destination list starts empty, so createDeepLinkBuilder throws until destinations
        // are added; source takes the graph from k().
        this.holder = new java.util.ArrayList();
        this.source = navController.k();
    }

    /**
     * Throws IllegalArgumentException for the first listed destination the graph lacks; an empty
     * list passes.
     */
    public void validateDestinations() {
        java.util.Iterator it = ((java.util.List) this.holder).iterator();
        while (it.hasNext()) {
            int destinationId = ((androidx.navigation.s_2) it.next()).a;
            if (findDestination(destinationId) == null) {
                int ignored = androidx.navigation.v_2.v;
                StringBuilder message = com.google.i18n.phonenumbers.b_2.r("Navigation destination ", androidx.navigation.t_2.e((Context) this.primary, destinationId), " cannot be found in the navigation graph ");
                message.append((androidx.navigation.y_2) this.source);
                throw new java.lang.IllegalArgumentException(message.toString());
            }
        }
    }

    // Collects one page of a storage listing and asks for the next page while a page token comes back.
    @Override
    public final java.lang.Object then(Task task) {
        // On success, result.a is added to primary and result.b to secondary, so the lists grow
        // across pages.
        if (task.isSuccessful()) {
            com.google.firebase.storage.h_2 result = (com.google.firebase.storage.h_2) task.getResult();
            ((java.util.List) this.primary).addAll(result.a);
            ((java.util.List) this.secondary).addAll(result.b);
            java.lang.String pageToken = result.c;
            // A page token starts the fetch of the next page and chains this same continuation on
            // the executor in source. The loop repeats until a page comes back without a token.
            if (pageToken != null) {
                com.google.firebase.storage.p_2 reference = (com.google.firebase.storage.p_2) this.extra;
                reference.getClass();
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                kotlin.io.a.b.execute(new v1_2(reference, pageToken, taskCompletionSource));
                taskCompletionSource.getTask().continueWithTask((java.util.concurrent.Executor) this.source, this);
            } else {
                ((TaskCompletionSource) this.holder).setResult(new com.google.firebase.storage.h_2(null, (java.util.List) this.primary, (java.util.List) this.secondary));
            }
        } else {
            ((TaskCompletionSource) this.holder).setException(task.getException());
        }
        // The returned task is always already complete with null; callers learn the outcome only
        // through the TaskCompletionSource in holder.
        return Tasks.forResult(null);
    }

    /**
     * The argument order differs from the slot order: the first argument goes into extra.
     */
    public CaptureNode(java.lang.Object extra, java.lang.Iterable primary, java.util.ArrayList secondary, java.lang.Object source, java.lang.Object holder) {
        this.extra = extra;
        this.primary = primary;
        this.secondary = secondary;
        this.source = source;
        this.holder = holder;
    }

    /**
     * Copies the event's fields into the same slots that buildSessionEvent reads, so building from
     * this copy passes the same five values back.
     */
    public CaptureNode(SessionEvent event) {
        this.primary = event.timestamp;
        this.secondary = event.type;
        this.source = event.app;
        this.holder = event.device;
        this.extra = event.log;
    }

    /**
     * Slots follow the AppInfoData constructor order used by buildDeviceState, so a copy can be
     * built straight back.
     */
    public CaptureNode(AppInfoData appInfo) {
        this.primary = appInfo.execution;
        this.secondary = appInfo.attributes;
        this.source = appInfo.keys;
        this.holder = appInfo.background;
        this.extra = appInfo.uiOrientation;
    }

    // Kinds 1, 2, 7 to 13 and 15 leave every slot empty; kind 3 stores a plain Object in the first slot.
    public CaptureNode(int kind) {
        // Any kind not listed, for example 0, 4, 5, 6, 14 or a negative value, gets an empty
        // HashSet in primary and no request in secondary, which is the state submitRequest's
        // second check accepts.
        switch (kind) {
            case 1:
            case 2:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 15:
                return;
            case 3:
                this.primary = new java.lang.Object();
                return;
            default:
                this.primary = new java.util.HashSet();
                this.secondary = null;
                return;
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // This works because the cast to T is unchecked and erased. The RuntimeException return
        // type lets callers write "throw sneakyThrow(thrown)", so the compiler sees that the
        // method ends there.
        throw (T) thrown;
    }

}
