package app.teltevan.core.utils

import com.google.firebase.FirebaseApp
import eventbus.EventBus
import settings.SettingsStore

/**
 * Fetches and activates the remote config at app start (RemoteConfig.init: its fetch settings,
 * activation and failure report); the values are read where they are used.
 * The bus is the app's one event bus, kept for the config's listeners.
 */
class RemoteConfigFetcher(val bus: EventBus) {
    fun fetchRemoteConfig() {
        RemoteConfig(SettingsStore(FirebaseApp.getInstance().applicationContext)).init()
    }
}
