package app.teltevan.ui.recordings

import androidx.lifecycle.ViewModel
import app.teltevan.core.database.RecordingsStreamCache
import app.teltevan.core.database.SessionStartedStreamCache
import app.teltevan.core.database.SessionStoppedDataSource
import app.teltevan.core.model.Session
import app.teltevan.core.model.Tracking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * A session and its recordings as the database sends them (shared per session id by the caches),
 * for the recordings list and the live map.
 */
class RecordingsViewModel(
    private val recordingsStreamCache: RecordingsStreamCache,
    private val sessionStartedStreamCache: SessionStartedStreamCache,
    private val sessionStoppedDataSource: SessionStoppedDataSource,
) : ViewModel() {

    /** loading until the session's first copy arrives; noData when it holds no recordings. */
    data class Status(val loading: Boolean, val noData: Boolean)

    @Suppress("UNCHECKED_CAST")
    private fun sessionStream(sessionId: String): Flow<Session> =
        (recordingsStreamCache.recordingsStream(sessionId) as Flow<Session?>).filterNotNull()

    fun loadSession(sessionId: String): Flow<Session?> = sessionStream(sessionId)

    /**
     * The session with its start and stop times kept current while it runs (the live screen's
     * timer reads them).
     */
    @Suppress("UNCHECKED_CAST")
    fun session(sessionId: String): Flow<Session?> {
        val started = (sessionStartedStreamCache.sessionStartedAtStream(sessionId) as Flow<Long?>).onStart { emit(null) }
        val stopped = (sessionStoppedDataSource.getSessionStoppedStream(sessionId) as Flow<Long?>).onStart { emit(null) }
        return combine(sessionStream(sessionId), started, stopped) { session, startedAt, stoppedAt ->
            session.copy(startedAt = startedAt ?: session.startedAt, stoppedAt = stoppedAt ?: session.stoppedAt)
        }
    }

    fun observeRecordings(sessionId: String): Flow<Map<String, Tracking?>> =
        sessionStream(sessionId).map { it.recordings ?: emptyMap() }

    /** The session's location recordings by key, for the map. */
    fun trackings(sessionId: String): Flow<Map<String, Tracking>> =
        sessionStream(sessionId).map { session ->
            session.recordings.orEmpty().filterValues { it.type == "location" }
        }

    /** The session's settings; a new value (a password set or changed) redraws the map. */
    fun settings(sessionId: String) = sessionStream(sessionId).map { it.settings }.distinctUntilChanged()

    fun observeStatus(sessionId: String): Flow<Status> =
        sessionStream(sessionId)
            .map { Status(loading = false, noData = it.recordings.isNullOrEmpty()) }
            .onStart { emit(Status(loading = true, noData = false)) }
}
