/*
 * Passes the repository's user-with-session LiveData straight to UI code. Observers see whatever
 * the repository emits, with no mapping added here.
 */
package app.teltevan.core.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import app.teltevan.core.model.UserWithSession
import app.teltevan.core.repository.UserRepository

class UserViewModel(val repository: UserRepository) : ViewModel() {

    fun getUserLiveData(): LiveData<UserWithSession> {
        return repository.getUserLiveData()
    }
}
