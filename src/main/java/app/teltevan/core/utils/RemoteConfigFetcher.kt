package app.teltevan.core.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import eventbus.EventBus
import xh.c_2

/**
 * Fetches and activates the remote config at app start; the values are read where they are used.
 * The bus is the app's one event bus, kept for the config's listeners.
 */
class RemoteConfigFetcher(val bus: EventBus) {
    fun fetchRemoteConfig() {
        c_2.a.f("firebase, get remote config")
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
            .addOnSuccessListener { activated -> c_2.a.f("remote config activated: $activated") }
            .addOnFailureListener { e -> c_2.a.f("remote config fetch failed: $e") }
    }
}
