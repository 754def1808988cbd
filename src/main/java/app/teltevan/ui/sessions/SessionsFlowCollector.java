/*
 * Collects flow values into SessionsFragment, and mode decides what each emission is: mode 0 takes
 * a User, and any other mode takes a list of Session. A session list is filtered down to sessions
 * with a start time and at least one recording. The result is stored in fragment.sessions and
 * pushed to the adapter, and the progress, empty and list views are toggled to match. When the
 * emitted list has more than five entries, it may then request the Play in-app review flow. That
 * request is gated by a static shown flag, a running tracking service and 180 days since
 * reviewed_at. emit never suspends and returns Unit unless a missing adapter, binding or sessions
 * field throws.
 */
package app.teltevan.ui.sessions;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.teltevan.core.model.Session;
import app.teltevan.core.model.Tracking;
import app.teltevan.core.model.User;
import app.teltevan.core.service.TrackingService;
import app.teltevan.core.utils.ReviewController;
import app.teltevan.core.utils.TaskCompleteListener;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.play.core.review.ReviewException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.u_2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import analytics.Analytics;
import databinding.FragmentPasswordBinding;
import listeners.SourceCompleteListener;
import logs.Logger;
import playlog.PlayLogger;
import preferences.Preferences;
import remote.RemoteTask;
import remote.ServiceConnector;
import review.ReviewClient;

public final class SessionsFlowCollector implements FlowCollector {
    /**
     * Fixed at construction, so one collector instance only ever handles a single kind of
     * emission.
     */
    public final int mode;
    public final SessionsFragment fragment;

    public SessionsFlowCollector(SessionsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        int mode = this.mode;
        Unit result = Unit.INSTANCE;
        SessionsFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                User user = (User) value;
                // A null user is ignored, so the fragment keeps whatever user it held before.
                if (user != null) {
                    fragment.user = user;
                }
                return result;
            default:
                List list = (List) value;
                // A null list leaves fragment.sessions, the adapter and all views unchanged.
                if (list == null) {
                    return result;
                }
                int noFlags = SessionsFragment.NO_FLAGS;
                fragment.getClass();
                Iterable iterable = (Iterable) u_2.o0((Iterable) list);
                ArrayList filtered = new ArrayList();
                Iterator iterator = iterable.iterator();
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    // keep is reset to 1 for every element; the checks below clear it to 0 to drop
                    // that element.
                    int keep = 1;
                    if (!hasNext) {
                        break;
                    }
                    Object item;
                    Object element = item = iterator.next();
                    Session session = (Session) item;
                    // A session survives only with a non-null start time and a non-null, non-empty
                    // recordings map. For example, a started session whose recordings map is empty
                    // gets keep 0 and is left out.
                    if (session.getStartedAt() != null && session.getRecordings() != null) {
                        Map<String, Tracking> recordings = session.getRecordings();
                        Intrinsics.checkNotNull(recordings);
                        // The double negation equals isEmpty(), so a session with zero recordings
                        // is dropped.
                        if (!!recordings.isEmpty()) {
                            keep = 0;
                        }
                    } else {
                        keep = 0;
                    }
                    if (keep != 0) {
                        filtered.add(element);
                    }
                }
                // The result replaces fragment.sessions on every emission, and the checks below
                // read it back from that field.
                fragment.sessions = u_2.z0(filtered);
                SessionsAdapter adapter = fragment.adapter;
                // The adapter must be set before the flow emits; otherwise an
                // uninitialized-property exception is thrown and no view is updated.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                FragmentPasswordBinding binding = fragment.binding;
                // checkNotNull throws if binding is null at this point, so this branch must only
                // run while the fragment's binding is set.
                Intrinsics.checkNotNull(binding);
                RecyclerView recyclerView = (RecyclerView) binding.frMdRecyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "frMdRecyclerView");
                ArrayList sessions = fragment.sessions;
                if (sessions == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessions");
                    throw null;
                }
                adapter.updateSessions(recyclerView, sessions);
                FragmentPasswordBinding binding1 = fragment.binding;
                Intrinsics.checkNotNull(binding1);
                View progressIndicator = (CircularProgressIndicator) binding1.progressIndicator;
                int gone = 8;
                // 8 is View.GONE: the spinner is hidden once any list arrives, even an empty one.
                progressIndicator.setVisibility(8);
                FragmentPasswordBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                View emptyView = (MaterialTextView) binding3.emptyText;
                ArrayList sessionsList = fragment.sessions;
                if (sessionsList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessions");
                    throw null;
                }
                // 0 is View.VISIBLE, so the empty text shows only when no session passed the
                // filter. The list below takes the opposite state, so exactly one of the two is
                // visible.
                emptyView.setVisibility(sessionsList.isEmpty() ? 0 : 8);
                FragmentPasswordBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                View listView = (RecyclerView) binding4.frMdRecyclerView;
                ArrayList sessionsList4 = fragment.sessions;
                if (sessionsList4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessions");
                    throw null;
                }
                listView.setVisibility(!sessionsList4.isEmpty() ? 0 : gone);
                // The threshold counts the unfiltered emitted list, so six sessions that all fail
                // the filter still lead on to the review checks.
                if (list.size() > 5) {
                    FragmentActivity activity = fragment.requireActivity();
                    Context context = activity;
                    Intrinsics.checkNotNullExpressionValue(context, "requireActivity(...)");
                    Analytics analytics = fragment.getAnalytics();
                    Preferences prefs = fragment.getPrefs();
                    // The controller is only used as the completion target of the review request
                    // below; analytics and prefs come from the fragment.
                    ReviewController reviewController = new ReviewController(activity, analytics, prefs);
                    // reviewShown is static, so once it is true no further review request is made
                    // from any collector while it stays set.
                    if (ReviewController.reviewShown) {
                        return result;
                    }
                    // review_query is logged on each pass that gets here, before the tracking and
                    // day checks. review_asked below is logged only when a request is actually
                    // made.
                    analytics.logEvent("review_query");
                    // No review is requested while TrackingService reports it is running; the cast
                    // needs its value to be a non-null Boolean.
                    if ((Boolean) TrackingService.isRunning.getValue()) {
                        Logger.logger.info("skip asking review, tracking is running");
                        return result;
                    }
                    // A missing reviewed_at defaults to 0, so millisPassed becomes the full
                    // current epoch time and the day gate below passes.
                    long millisPassed = System.currentTimeMillis() - prefs.sharedPreferences.getLong("reviewed_at", 0L);
                    // DAYS.convert truncates, so 179 days and 23 hours give 179, which is still
                    // below 180 and skips the request.
                    long daysPassed = TimeUnit.DAYS.convert(millisPassed, TimeUnit.MILLISECONDS);
                    if (daysPassed < 180L) {
                        Logger.logger.info(androidx.compose.animation.core.c_2.v("skip asking review, days passed: ",
                                daysPassed));
                        return result;
                    }
                    Logger.logger.info("ask review");
                    // The flag is set before the request is built, so a request that later fails
                    // or throws still counts as shown.
                    ReviewController.reviewShown = true;
                    analytics.logEvent("review_asked");
                    try {
                        Context applicationContext = context.getApplicationContext();
                        // Prefers the application context and falls back to the given activity
                        // when that returns null.
                        Context contextForReview = applicationContext != null ? applicationContext : context;
                        ReviewClient manager = new ReviewClient(contextForReview);
                        com.google.android.play.core.review.b_2 reviewManager =
                                new com.google.android.play.core.review.b_2(manager);
                        ReviewClient playManager = reviewManager.a;
                        PlayLogger log = ReviewClient.logger;
                        log.info("requestInAppReview (%s)", playManager.packageName);
                        Task task;
                        // With no connector, nothing is sent. The task is created already failed
                        // with ReviewException(-1) and still reaches the completion listener
                        // below.
                        if (playManager.connector == null) {
                            log.error("Play Store app is either not installed or not the official version");
                            task = Tasks.forException(new ReviewException(-1));
                        } else {
                            // The caller's task comes from this source, so it completes only when
                            // some holder of source sets a result or an exception.
                            TaskCompletionSource source = new TaskCompletionSource();
                            ServiceConnector service = playManager.connector;
                            RemoteTask requestTask = new RemoteTask(playManager, source, source, 2);
                            // Done under service.lock, so source joins the pending list and gets
                            // its completion listener in one step before any work is posted.
                            synchronized (service.lock) {
                                service.pendingSources.add(source);
                                source.getTask().addOnCompleteListener(new SourceCompleteListener(service, source, 1));
                            }
                            synchronized (service.lock) {
                                // getAndIncrement counts every request. A previous count above
                                // zero only logs a message, and the connect task is posted either
                                // way.
                                if (service.connectionCount.getAndIncrement() > 0) {
                                    service.logger.debug("Already connected to the service.");
                                }
                            }
                            // The request task is wrapped in a connect task and posted to the
                            // service's handler rather than run inline.
                            RemoteTask connectTask = new RemoteTask(service, source, requestTask, 0);
                            service.getHandler().post(connectTask);
                            task = source.getTask();
                        }
                        Intrinsics.checkNotNullExpressionValue(task, "requestReviewFlow(...)");
                        // Whether the request succeeds or fails, the finished task goes to
                        // TaskCompleteListener together with reviewManager and the controller.
                        task.addOnCompleteListener(new TaskCompleteListener(0, reviewManager, reviewController));
                    } catch (Exception exception) {
                        Logger.logger.error(exception);
                    }
                }
                return result;
        }
    }
}
