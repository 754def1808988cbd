/*
 * Exposes the data source's session stream to the UI as is, with no transformation in the view
 * model.
 */
package app.teltevan.ui.sessions;

import androidx.lifecycle.ViewModel;

import app.teltevan.core.database.SessionsDataSource;

import kotlinx.coroutines.flow.e2_2;

public final class SessionsViewModel extends ViewModel {
    public final e2_2 sessions;

    public SessionsViewModel(SessionsDataSource sessionsDataSource) {
        this.sessions = sessionsDataSource.sessionStream;
    }
}
