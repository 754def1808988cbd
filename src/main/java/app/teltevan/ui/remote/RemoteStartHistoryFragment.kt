/*
 * Shows the remote-start session history for one link, whose id comes from the fragment's
 * navigation arguments. onCreate stores that id, and onCreateView hosts a Compose Screen that
 * collects the link's stream from linkDataSource. onViewCreated starts a 500 ms timer that sets
 * showContent. Screen draws Content once a link has arrived, draws the loading text and spinner
 * once the flag is set, and draws nothing before either. Content shows a no-data message or the
 * sessions, newest first.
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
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
import app.teltevan.core.model.Link
import app.teltevan.ui.theme.AppTheme
import com.google.firebase.database.FirebaseDatabase
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import util.toastLong
import androidx.compose.material3.r

@AndroidEntryPoint
class RemoteStartHistoryFragment : Hilt_RemoteStartHistoryFragment() {

    override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.REMOTE_START_HISTORY

    @Inject
    lateinit var linkDataSource: LinkStreamCache

    /**
     * lateinit, so Screen must not read it before onCreate assigns it. Fragment lifecycle order
     * ensures this, because onCreateView and composition run after onCreate.
     */
    private lateinit var linkId: String

    /**
     * Because this is Compose state, the coroutine's write triggers a recomposition of Screen. It
     * starts false, so the loading UI stays hidden for the first 500 ms.
     */
    private val showContent = mutableStateOf(false)

    /**
     * 24-hour pattern in the locale current when the fragment is built, e.g. 14:05:09. It is
     * handed to SessionsHistory to format session times.
     */
    private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        val args = RemoteStartHistoryFragmentArgs.fromBundle(requireArguments())
        linkId = args.linkId
        FirebaseDatabase.getInstance().getReference("links").child(linkId)
        Logger.log("start with link: $linkId")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            Screen()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Show the loading indicator only if the link has not arrived within 500 ms
        lifecycleScope.launch {
            // If the fragment is destroyed during the delay, lifecycleScope cancels the coroutine
            // and showContent stays false.
            delay(500)
            toastLong()
            showContent.value = true
        }
    }

    @Composable
    private fun Screen() {
        // Collection runs only while the lifecycle is at least STARTED. The value is null until
        // the stream first emits. Kotlin does not smart-cast delegated properties, which is why
        // the line below uses an explicit cast.
        val link by linkDataSource.linkStream(linkId).collectAsStateWithLifecycle(initialValue = null)
        AppTheme {
            // An arrived link takes precedence over the timer flag, so it replaces the spinner at
            // any point. With no else branch, nothing is drawn while link is null and the flag is
            // false.
            when {
                link != null -> Content(link = link as Link)
                showContent.value -> {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center,
                    ) {
                        Text(
                            modifier = Modifier,
                            text = stringResource(R.string.loading),
                            color = MaterialTheme.colorScheme.r(),
                            fontSize = 18.sp,
                        )
                        Spacer(Modifier.height(16.dp))
                        CircularProgressIndicator(
                            Modifier.size(48.dp),
                            color = MaterialTheme.colorScheme.r(),
                            strokeWidth = 3.dp,
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun Content(link: Link) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 24f.dp, top = 0.dp, end = 24f.dp, bottom = 0.dp),
        ) {
            // A null map and an empty map both lead to the no-data text.
            if (link.sessions.isNullOrEmpty()) {
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = stringResource(R.string.remote_start_no_data),
                    color = MaterialTheme.colorScheme.r(),
                    fontSize = 18.sp,
                )
            } else {
                // Entries whose id is empty are dropped, and the rest are ordered by startedAt
                // descending. For example, startedAt 100, 300, 200 becomes 300, 200, 100. The sort
                // is stable, so ties keep their filtered order.
                SessionsHistory(
                    sessions = link.sessions!!
                        .values
                        .filter { it.id.isNotEmpty() }
                        .toList()
                        .sortedByDescending { it.startedAt },
                    timeLogFormatter = timeFormat,
                )
            }
        }
    }
}
