/*
 * Reads the view model's current uiState on each invocation, not a snapshot.
 */
package app.teltevan.ui.main

private class MainViewModelGetUiState(private val viewModel: MainViewModel): () -> MainUiState {
    override fun invoke(): MainUiState {
        return viewModel.uiState
    }
}
