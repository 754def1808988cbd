package app.teltevan.core.database

import app.teltevan.core.model.User

internal fun updateUserState(dataSource: UserDataSource, user: User?) {
    // A null user clears the stored session.
    dataSource.userState.set(user?.session)
}
