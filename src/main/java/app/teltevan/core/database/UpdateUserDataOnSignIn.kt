/*
 * On sign-in, passes the user and its database reference to the device data source to sync.
 */
package app.teltevan.core.database

import app.teltevan.core.model.User
import com.google.firebase.database.DatabaseReference

internal suspend fun updateUserDataOnSignIn(dataSource: UserDataSource, user: User, userRef: DatabaseReference) {
    dataSource.deviceDataSource.syncDevice(user, userRef)
}
