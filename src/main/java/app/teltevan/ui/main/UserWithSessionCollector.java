/*
 * Turns each emitted UserWithSession into the flatter UserWithSessionState held in MainViewModel's
 * UI state, and a null emission clears that state. When the session id changes, the new id, or
 * null, is first written to shared preferences under current_session_id. The UI state is then
 * replaced with a copy whose only new field is userWithSession.
 */
package app.teltevan.ui.main;

import android.content.Context;

import app.teltevan.core.model.Session;
import app.teltevan.core.model.Sharing;
import app.teltevan.core.model.User;
import app.teltevan.core.model.UserWithSession;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class UserWithSessionCollector implements FlowCollector {

    public final Context context;
    public final MainViewModel viewModel;

    public UserWithSessionCollector(Context context, MainViewModel viewModel) {
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        String sessionId = null;
        UserWithSession userWithSession = (UserWithSession) obj;
        UserWithSessionState state;
        // A non-null value is assumed to carry a session, its settings and sharing, and a user
        // with payments, because each is read without a null check.
        if (userWithSession != null) {
            Session currentSession = userWithSession.getSession();
            Sharing sharing = currentSession.getSettings().getSharing();
            String sessionId2 = currentSession.getId();
            Long startedAt = currentSession.getStartedAt();
            boolean readyForTracking = currentSession.getSettings().readyForTracking();
            User user = userWithSession.getUser();
            boolean subscribed = user.getPayments().getSubscribed();
            boolean isLive = currentSession.isLive();
            boolean isShared = sharing.isShared();
            boolean hasEmergencyContacts = sharing.hasEmergencyContacts();
            String linkRemoteStart = user.getSettings().getLinkRemoteStart();
            double smsBalance = user.getPayments().getSmsBalance();
            // SOS availability is computed once here from the sharing settings, the context and
            // the SMS balance, so it only changes on the next emission.
            boolean canActivateSos = sharing.canActivateSos(this.context, smsBalance);
            MainViewModelUserLambda userFunction = new MainViewModelUserLambda(user);
            MainViewModelSessionLambda sessionFunction = new MainViewModelSessionLambda(currentSession);
            ch.b_2 sharingPhones = ch.b_2.of(sharing.getFormattedActivePhones());
            List<String> emails = sharing.getEmails();
            // A missing email list becomes an empty list, so sharingEmails is never built from
            // null.
            ch.b_2 sharingEmails = ch.b_2.of(emails == null ? EmptyList.INSTANCE : emails);
            state = new UserWithSessionState(sessionId2, startedAt, readyForTracking, subscribed, isLive, isShared, hasEmergencyContacts, linkRemoteStart, canActivateSos, userFunction, sessionFunction, sharingPhones, sharingEmails);
        } else {
            state = null;
        }
        MainViewModel mainViewModel = this.viewModel;
        UserWithSessionState current = mainViewModel.getUiState().userWithSession;
        // Ids are compared null-safely. Old a and new b writes b; old a and no state writes null;
        // equal ids, including both null, write nothing.
        if (!Objects.equals(current != null ? current.sessionId : null, state != null ? state.sessionId : null)) {
            String newSessionId = state != null ? state.sessionId : sessionId;
            // apply() saves asynchronously, so the value may not be on disk yet when the UI state
            // is updated below.
            mainViewModel.getPrefs().sharedPreferences.edit().putString("current_session_id", newSessionId).apply();
        }
        // Mask 126 leaves only bit 1 clear, so the ad, check-in time and four flags keep their
        // current values and only the mapped state is swapped in.
        mainViewModel.setUiState(MainUiState.copy$default(mainViewModel.getUiState(), state, null, null, false, false, false, false, 126));
        return Unit.INSTANCE;
    }
}
