package app.teltevan.ui.main

/**
 * The snapshot read the main screen's native-ad flow starts from: the view model's current UI
 * state, read again whenever it changes.
 */
class MainViewModelLoadNativeAd2(private val model: MainViewModel) : () -> MainUiState {
    override fun invoke(): MainUiState = model.uiState
}
