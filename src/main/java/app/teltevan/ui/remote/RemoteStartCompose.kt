/*
 * Renders remote-start link sessions as outlined cards in a scrolling list. SessionsHistory hands
 * each LinkSession to Session and passes one shared SimpleDateFormat for every timestamp. Session
 * turns the session's nullable timestamps into a time-ordered text log by keying a sorted map on
 * their epoch values. When a tracking id is present, it also adds a button that opens the tracking
 * page through a view intent.
 */
package app.teltevan.ui.remote

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import app.nedze.R
import app.teltevan.core.model.LinkSession
import config.Environment2
import java.text.SimpleDateFormat
import java.util.TreeMap
import logging.Logger

/**
 * Draws one session as a card with three parts: a bold title chosen by session.type, the event
 * log, and an optional share-link button.
 */
@Composable
fun Session(session: LinkSession, timeLogFormatter: SimpleDateFormat) {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            border = BorderStroke(width = 1.dp,  color = MaterialTheme.colorScheme.outline),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface,
            ),
    ) {
        Column(
            modifier = Modifier.padding(16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title comes only from the two type strings matched here.
            Text(
                text = when (session.type) {
                    "safety_check" -> stringResource(R.string.remote_start_safety_check)
                    "emergency_tracking" -> stringResource(R.string.remote_start_emergency_tracking)
                    else -> TODO()
                },
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
            )
            Spacer(Modifier.height(16.dp))
            // Each event goes into a TreeMap keyed by its timestamp, so the values come out in
            // ascending time order whatever order the put calls run in. Joining them with newlines
            // gives one line per event. Two events with the same timestamp keep only the text of
            // the later put.
            Text(
                text = TreeMap<Long, String>().apply {
                    session.startedAt?.let {
                        put(
                            it,
                            stringResource(
                                R.string.remote_start_started,
                                timeLogFormatter.format(it)
                            )
                        )
                    }
                    session.connectedAt?.let {
                        put(
                            it,
                            stringResource(
                                R.string.remote_start_connected_to_the_server,
                                timeLogFormatter.format(it)
                            )
                        )
                    }
                    when {
                        // Once connected, the connected line is written again under the same key
                        // with the same text, so the map still holds a single entry for it.
                        session.connectedAt != null -> put(
                            session.connectedAt!!,
                            stringResource(
                                R.string.remote_start_connected_to_the_server,
                                timeLogFormatter.format(session.connectedAt)
                            )
                        )

                        // With no connection yet, a "connecting to the server" line is placed one
                        // millisecond after the start so it sorts right behind it. For example,
                        // startedAt 1000 gives "started" at 1000 and "connecting" at 1001. If
                        // neither timestamp is set, the session is only logged and no pending line
                        // is added.
                        session.startedAt != null -> put(
                            session.startedAt!! + 1,
                            stringResource(R.string.remote_start_connecting_to_the_server)
                        )

                        else -> Logger.log("startedAt null detected at $session")
                    }
                    // While no push has been received, a "connecting to the device" line sits one
                    // unit after connectedAt. For example, connectedAt 1500 adds it at 1501. The
                    // line disappears as soon as pushReceivedAt is set.
                    if (session.pushReceivedAt == null) {
                        session.connectedAt?.let {
                            put(
                                it + 1,
                                stringResource(R.string.remote_start_connecting_to_the_device)
                            )
                        }
                    }
                    // Each safety-check, tracking and ending event below adds a line only when its
                    // timestamp is set, and is placed by that timestamp.
                    session.safetyCheckImOkAt?.let {
                        put(
                            it,
                            stringResource(
                                R.string.remote_start_safety_check_im_ok,
                                timeLogFormatter.format(it)
                            )
                        )
                    }
                    session.safetyCheckPostponedAt?.let {
                        put(
                            it,
                            stringResource(
                                R.string.remote_start_safety_check_postponed,
                                timeLogFormatter.format(it)
                            )
                        )
                    }
                    session.safetyCheckStoppedAt?.let {
                        put(
                            it,
                            stringResource(
                                R.string.remote_start_safety_check_stopped,
                                timeLogFormatter.format(it)
                            )
                        )
                    }
                    session.safetyCheckStartedAt?.let {
                        put(
                            it,
                            stringResource(
                                R.string.remote_start_safety_check_started,
                                timeLogFormatter.format(it)
                            )
                        )
                    }
                    session.trackingStartedAt?.let {
                        put(
                            it,
                            stringResource(
                                R.string.remote_start_tracking_started,
                                timeLogFormatter.format(it)
                            )
                        )
                    }
                    session.cancelledAt?.let {
                        put(
                            it,
                            stringResource(
                                R.string.remote_start_cancelled,
                                timeLogFormatter.format(it)
                            )
                        )
                    }
                    session.stoppedAt?.let {
                        put(
                            it,
                            stringResource(
                                R.string.remote_start_stopped,
                                timeLogFormatter.format(it)
                            )
                        )
                    }
                }
                    .values
                    .joinToString("\n"),
                fontSize = 14.sp,
            )
            if (session.trackingId != null) {
                Spacer(Modifier.height(8.dp))
                // The context is read here during composition because composition locals cannot be
                // read inside the click lambda.
                val context = LocalContext.current
                Button(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    onClick = {
                        val site = if (Environment2.PROD) context.getString(R.string.site) else "tracking-dev.example"
                        val url = "https://$site/${session.trackingId}"
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        context.startActivity(intent)
                    }
                ) {
                    Text(stringResource(R.string.emergency_share_link))
                }
            }
        }
    }
}


/**
 * Lists the sessions with 16dp gaps and scrolls back to the top whenever the first session's id
 * changes, for example when a newer session is put at the head. It reads sessions[0], so the list
 * must hold at least one session.
 */
@Composable
fun SessionsHistory(sessions: List<LinkSession>, timeLogFormatter: SimpleDateFormat) {
    val listState = rememberLazyListState()
    // Keying the effect on the first id restarts the scroll only when the head of the list
    // changes, not on every recomposition.
    LaunchedEffect(sessions[0].id) {
        listState.animateScrollToItem(0)
    }
    LazyColumn(
        contentPadding = PaddingValues(top = 16.dp,  bottom = 16.dp),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Rows are keyed by session id so they keep their identity when the list shifts. An empty
        // id falls back to the row's index as its key.
        items(
            count = sessions.size,
            key = { sessions[it].id.ifEmpty { it } }
        ) {
            // Every row shares the same formatter instance.
            Session(sessions[it], timeLogFormatter)
        }
    }
}
