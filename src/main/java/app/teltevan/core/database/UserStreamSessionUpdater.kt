package app.teltevan.core.database

import app.teltevan.core.model.User

internal fun updateUserState(dataSource: UserDataSource, user: User?) {
    // A null user clears the stored session.
    dataSource.userState.set(user?.session)
    // The loaded user's id is kept as "user_id": the sessions list looks the user's sessions up by it.
    if (user != null) preferences.Preferences(dataSource.context).setUserId(user.id)
}
