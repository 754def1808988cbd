/*
 * Invoking it calls loadUser with the stored uid, discarding the Void result.
 */
package app.teltevan.core.database

internal class UserLiveDataGetUserLiveCallback(
    private val userLiveData: UserLiveData,
    private val uid: String
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        userLiveData.loadUser(uid)
    }
}
