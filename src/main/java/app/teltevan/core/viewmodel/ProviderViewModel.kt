package app.teltevan.core.viewmodel

import androidx.lifecycle.ViewModel
import app.teltevan.core.repository.ProviderRepository

/**
 * Holds a ProviderRepository for the ViewModel's lifetime and adds no state or methods.
 */
internal class ProviderViewModel(private val repository: ProviderRepository) : ViewModel()
