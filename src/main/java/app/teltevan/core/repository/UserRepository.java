package app.teltevan.core.repository;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import app.teltevan.core.database.UserWithSessionDataSource;
import app.teltevan.core.model.UserWithSession;

import kotlinx.coroutines.flow.Flow;

/**
 * The user repository of the older view models: the signed-in user with its current session, as
 * LiveData over the user-with-session stream.
 */
public final class UserRepository {
    private final LiveData<UserWithSession> userLiveData;
    private final LiveData<UserWithSession> loadedUserLiveData;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public UserRepository(UserWithSessionDataSource userWithSessionDataSource) {
        this.userLiveData = FlowLiveDataConversions.asLiveData((Flow) userWithSessionDataSource.userWithSessionStream);
        this.loadedUserLiveData = FlowLiveDataConversions.asLiveData(
                kotlinx.coroutines.flow.FlowKt.filterNotNull((Flow) userWithSessionDataSource.userWithSessionStream));
    }

    public LiveData<UserWithSession> getUserLiveData() {
        return userLiveData;
    }

    /** The user once loaded: the stream's empty start (null) is left out. */
    public LiveData<UserWithSession> getLoadedUserLiveData() {
        return loadedUserLiveData;
    }
}
