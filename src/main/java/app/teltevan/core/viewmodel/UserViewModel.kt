package app.teltevan.core.viewmodel

import androidx.lifecycle.ViewModel
import app.teltevan.core.database.UserLiveData
import app.teltevan.core.repository.UserRepository

class UserViewModel(private val repository: UserRepository) : ViewModel() {

    /**
     * Passes the repository's LiveData straight through, so callers observe the repository's
     * instance.
     */
    fun getUserLiveData(): UserLiveData {
        return repository.getUserLiveData()
    }
}
