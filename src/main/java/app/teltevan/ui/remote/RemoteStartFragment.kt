/*
 * Shows one link's tracking sessions from a streamed cache and lets the user start or stop a
 * remote session by writing to the realtime database. onCreate reads the link id from the
 * arguments and builds a reference to links/<linkId>. onCreateView hosts a Compose tree whose
 * Screen collects the link stream, and onViewCreated sets a flag after half a second. Content
 * draws the newest session, an expandable history and action buttons chosen by the link's current
 * session and stop time. Button clicks call startSession or link.setSessionStopped, both of which
 * write through linkRef, so linkId and linkRef must be set in onCreate before the view composes.
 */
package app.teltevan.ui.remote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.EmergencyShare
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.SafetyCheck
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.nedze.R
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.core.database.LinkStreamCache
import app.teltevan.core.database.databaseReference
import app.teltevan.core.model.Link
import app.teltevan.core.model.LinkSession
import app.teltevan.core.utils.extensions.currentTime
import app.teltevan.ui.base.BaseBusFragment
import app.teltevan.ui.theme.TeltevanTheme
import com.google.firebase.database.DatabaseReference
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import logging.Logger

@AndroidEntryPoint
class RemoteStartFragment : Hilt_RemoteStartFragment() {

    /**
     * Set in onCreate to links/<linkId>; startSession and the stop button write through it.
     */
    lateinit var linkRef: DatabaseReference

    @Inject
    lateinit var linkDataSource: LinkStreamCache

    public override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.REMOTE_START

    /**
     * Compose state read by Screen; it stays false until the delayed coroutine in onViewCreated
     * sets it, so the spinner cannot appear before then.
     */
    private val loaded = mutableStateOf(false)

    /**
     * 24-hour hours:minutes:seconds in the device locale, passed to Session and SessionsHistory
     * for every row.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    private lateinit var linkId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was opened without arguments; linkId must be
        // assigned here because Screen reads it as soon as the view composes.
        linkId = RemoteStartFragmentArgs.fromBundle(requireArguments()).linkId
        linkRef = databaseReference("links").child(linkId)
        Logger.tree.info("start with link: $linkId")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                Screen()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The loading indicator only appears if the link has not arrived after a short delay
        lifecycleScope.launch {
            delay(500)
            // If the lifecycle scope was cancelled during the delay, this stops the coroutine
            // before the flag is set.
            ensureActive()
            loaded.value = true
        }
    }

    @Composable
    private fun Screen() {
        // Starts as null and recomposes Screen on each emission; collectAsStateWithLifecycle
        // pauses collection while the lifecycle is below STARTED.
        val link = linkDataSource.linkStream(linkId).collectAsStateWithLifecycle(initialValue = null).value as Link?
        Logger.tree.debug("link: $link")
        TeltevanTheme {
            // A link counts as present only if it is non-null with a non-empty id. If no link has
            // come yet, nothing is drawn before the 500 ms flag and the spinner is drawn after it;
            // e.g. still nothing at 300 ms, spinner at 600 ms.
            if (!link?.id.isNullOrEmpty()) {
                // The id check above fails for a null link, so link cannot be null here.
                Content(link = link!!)
            } else if (loaded.value) {
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.loading),
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 18.sp,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    CircularProgressIndicator(
                        modifier = Modifier.size(48.dp),
                        color = MaterialTheme.colorScheme.primary,
                        strokeWidth = 3.dp,
                    )
                }
            }
        }
    }

    @Composable
    private fun Content(link: Link) {
        // Local to this composition and reset if Content leaves it; while true it also hides the
        // bottom action buttons (see the check after this Box's Column).
        var showHistory by remember { mutableStateOf(false) }
        Box(modifier = Modifier.fillMaxSize().padding(start = 24.dp, end = 24.dp)) {
            val sessions = link.sessions
            // Both a null and an empty sessions map show the no-data message instead of the list.
            if (sessions.isNullOrEmpty()) {
                Text(
                    text = stringResource(R.string.remote_start_no_data),
                    modifier = Modifier.align(Alignment.Center),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 18.sp,
                )
            } else {
                Column {
                    Spacer(modifier = Modifier.height(16.dp))
                    // Newest session first
                    val sessionList = link.sessions!!.values.toList().sortedByDescending { it.startedAt }
                    val currentSession = sessionList[0]
                    Session(currentSession, timeFormat)
                    Spacer(modifier = Modifier.height(16.dp))
                    // The expand/collapse control only appears when there is at least one older
                    // session to show.
                    if (sessionList.size > 1) {
                        if (showHistory) {
                            TextButton(
                                onClick = { showHistory = !showHistory },
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                            ) {
                                Icon(imageVector = Icons.Filled.ExpandLess, contentDescription = null)
                            }
                            // Copies the sorted list and drops index 0 so the history excludes the
                            // session already shown above.
                            val history = sessionList.toMutableList()
                            history.removeFirst()
                            SessionsHistory(history, timeFormat)
                        } else {
                            OutlinedButton(
                                onClick = { showHistory = !showHistory },
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                            ) {
                                Icon(imageVector = Icons.Filled.ExpandMore, contentDescription = null)
                            }
                        }
                    }
                }
            }
            // The action buttons sit over the bottom of the Box and are drawn only while the
            // history is collapsed.
            if (!showHistory) {
                Column(modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 16.dp)) {
                    // Remembered across recompositions; the stop click sets it to the current
                    // time, and the next line overwrites it with the link's value on every
                    // recomposition of this block.
                    var sessionStopAt by remember { mutableStateOf(link.sessionStopAt) }
                    sessionStopAt = link.sessionStopAt
                    val sessionId = link.session
                    // With no current session id the start buttons show: the emergency button only
                    // when isEmergencyTracking is set, the safety-check button always.
                    if (sessionId == null) {
                        if (link.isEmergencyTracking) {
                            val startTrackingText = stringResource(R.string.remote_start_emergency_tracking)
                            ExtendedFloatingActionButton(
                                text = { Text(text = startTrackingText, fontSize = 15.sp) },
                                icon = {
                                    Icon(
                                        imageVector = Icons.Filled.EmergencyShare,
                                        contentDescription = startTrackingText,
                                    )
                                },
                                onClick = { startSession(link, "emergency_tracking") },
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                                containerColor = MaterialTheme.colorScheme.primary,
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                        val safetyCheckText = stringResource(R.string.remote_start_safety_check)
                        ExtendedFloatingActionButton(
                            text = { Text(text = safetyCheckText, fontSize = 16.sp) },
                            icon = {
                                Icon(
                                    imageVector = Icons.Filled.SafetyCheck,
                                    contentDescription = safetyCheckText,
                                )
                            },
                            onClick = { startSession(link, "safety_check") },
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            containerColor = MaterialTheme.colorScheme.primary,
                        )
                    } else if (sessionStopAt == null) {
                        // A current session with no stop time is looked up by id in the link's
                        // sessions map to pick the stop button's label.
                        val session = link.sessions?.get(sessionId)
                        if (session == null) {
                            Logger.tree.error("session is null in link $link, sessionId: $sessionId")
                            // If the id has no entry in the map, this logs and returns from
                            // Content, so no stop button is drawn.
                            return
                        }
                        // Once pushReceivedAt is set the label reads as stopping tracking; before
                        // that it reads as cancelling the remote start.
                        val cancelText =
                            stringResource(
                                if (session.pushReceivedAt != null) {
                                    R.string.remote_start_stop_tracking
                                } else {
                                    R.string.remote_start_cancel_remote_start
                                },
                            )
                        // The click records the current time in the local stop state and calls
                        // setSessionStopped with the link's database reference.
                        ExtendedFloatingActionButton(
                            text = { Text(text = cancelText, fontSize = 16.sp) },
                            icon = { Icon(imageVector = Icons.Filled.Close, contentDescription = cancelText) },
                            onClick = {
                                sessionStopAt = currentTime()
                                link.setSessionStopped(linkRef)
                            },
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            containerColor = MaterialTheme.colorScheme.primary,
                        )
                    }
                }
            }
        }
    }

    /**
     * Creates a new session under links/<linkId>/sessions and makes it the link's current session.
     * Neither write is awaited; the screen updates when the changed link comes back through the
     * stream.
     */
    private fun startSession(link: Link, type: String) {
        // push() builds a child reference with a generated unique key locally, before anything is
        // written.
        val sessionRef = linkRef.child("sessions").push()
        // A reference made by push() has a key, so the !! does not throw; that key doubles as the
        // session id.
        val session = LinkSession(id = sessionRef.key!!, type = type, startedAt = currentTime())
        sessionRef.setValue(session)
        // Runs after the session write is issued, so the id stored on the link names a session
        // whose write has already been sent.
        link.setSession(linkRef, session.id)
    }
}
