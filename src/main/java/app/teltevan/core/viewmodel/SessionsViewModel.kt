package app.teltevan.core.viewmodel

import androidx.lifecycle.ViewModel
import app.teltevan.core.repository.SessionsRepository

/**
 * Gives callers a ViewModel-scoped, public reference to a SessionsRepository, with no logic of its
 * own.
 */
class SessionsViewModel(val repository: SessionsRepository) : ViewModel()
