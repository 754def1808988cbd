/*
 * Exposes a read-only user LiveData backed by a private MutableLiveData. Nothing in this class
 * writes it, so observers receive no value from it.
 */
package app.teltevan.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.teltevan.core.model.UserWithSession
import app.teltevan.core.repository.UserRepository

class UserViewModelCompose(private val repository: UserRepository) : ViewModel() {
    private val mutableUser = MutableLiveData<UserWithSession>()
    val user: LiveData<UserWithSession> = mutableUser
}
