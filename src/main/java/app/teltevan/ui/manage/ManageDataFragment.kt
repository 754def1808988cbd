/*
 * Shows the user's recorded sessions in a list and lets them open, delete, export or protect each
 * one. The repository's LiveData fills the list. Each change also decides whether to ask for an
 * in-app review. Taps on a row either navigate or open a popup menu, and SessionMenuListener
 * handles the menu choices. Exporting a password-protected session may first show
 * EnterPasswordDialog. The entered password comes back as a PasswordEnteredEvent, and onEvent
 * resumes download() with the view, session and flag cached in the ep* fields.
 */
package app.teltevan.ui.manage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.nedze.R
import app.teltevan.core.analytics.Analytics
import app.teltevan.core.model.Session
import app.teltevan.core.model.User
import app.teltevan.core.security.Crypto
import app.teltevan.core.service.TrackingService
import app.teltevan.core.utils.Downloader
import app.teltevan.core.utils.ReviewRequester
import app.teltevan.core.viewmodel.SessionsViewModel
import app.teltevan.core.viewmodel.UserViewModel
import app.teltevan.ui.base.BaseBusFragment
import app.teltevan.ui.settings.EnterPasswordDialog
import app.teltevan.ui.settings.EnterPasswordDialog.Companion.PasswordEnteredEvent
import com.google.android.gms.tasks.Task
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import v4.AppPrefs
import v4.EncryptedPrefs
import w4.ManageDataBinding

@AndroidEntryPoint
class ManageDataFragment : Hilt_ManageDataFragment(), SessionListAdapter.Listener {
    override val analyticsScreen = app.teltevan.core.analytics.AnalyticsScreen.MANAGE_DATA

    @Inject
    lateinit var encryptedPrefs: EncryptedPrefs
    /**
     * Created in onCreate together with crypto, so neither may be used before onCreate has run.
     */
    lateinit var downloader: Downloader
    lateinit var crypto: Crypto
    var _binding: ManageDataBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    val binding: ManageDataBinding
        get() = _binding!!
    lateinit var user: User
    /**
     * epView, epSession and pendingIncludeAllFiles hold the arguments of the last download() call
     * so onEvent can repeat it once a password arrives.
     */
    lateinit var epView: View
    lateinit var epSession: Session
    var pendingIncludeAllFiles = false
    lateinit var userViewModel: UserViewModel
    lateinit var sessionsViewModel: SessionsViewModel
    lateinit var adapter: SessionListAdapter
    /**
     * The filtered, newest-first copy shown in the adapter; SessionMenuListener removes from it
     * and uses its indices as adapter positions.
     */
    lateinit var sessions: MutableList<Session>
    /**
     * The result callback is empty, so a grant does not start an export by itself.
     */
    val storagePermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission()) {}

    override fun navigateToSession(session: Session) {
        val navController = Navigation.findNavController(requireView())
        val destination = navController.currentDestination
        // Navigates only while this fragment is the current destination, so a second tap after
        // leaving does not try this fragment's actions from another destination.
        if (destination != null && destination.id == R.id.manage_data_fragment) {
            val action: NavDirections
            action = if (session.isLive) {
                OpenLiveSessionDirections(session.id)
            } else {
                OpenSessionDirections(session.id)
            }
            navController.navigate(action)
        }
    }

    override fun showSessionMenu(view: View, session: Session) {
        val activity: FragmentActivity = requireActivity()
        val popupMenu = PopupMenu(activity, view)
        popupMenu.menuInflater.inflate(R.menu.menu_edit_session, popupMenu.menu)
        // Hides the keep-forever entry for sessions already marked that way.
        if (session.keepForever) {
            popupMenu.menu.removeItem(R.id.mm_es_keep_forever)
        }
        // A session with no password hash gets a "set password" title instead of the edit title.
        if (session.settings.hash == null) {
            popupMenu.menu.findItem(R.id.mm_es_edit_password).setTitle(getString(R.string.screen_manage_data_set_password))
        }
        popupMenu.setOnMenuItemClickListener(SessionMenuListener(view, session, this))
        popupMenu.show()
    }

    /**
     * With no hash it exports at once. Otherwise a stored password for the hash is preferred over
     * possiblePassword. If neither exists the password dialog is shown and the export waits for
     * onEvent. A wrong password makes decryption throw, which shows the dialog again.
     */
    fun download(view: View, session: Session, includeAllFiles: Boolean, possiblePassword: String?) {
        val hash = session.settings.hash

        // Cache data in case we need to start to wait for password entry
        epView = view
        epSession = session
        pendingIncludeAllFiles = includeAllFiles
        if (hash != null) {
            var password = encryptedPrefs.getPassword(hash) ?: possiblePassword
            if (password == null) {
                EnterPasswordDialog.show(parentFragmentManager, session.userId, hash)
            } else {
                // Runs only while the fragment is at least started, and the progress indicator is
                // hidden again on both success and failure.
                lifecycleScope.launchWhenStarted {
                    showProgress(R.string.screen_manage_data_decrypting_data, true)
                    try {
                        // Every recording is decrypted before the export begins, so one failing
                        // recording aborts the whole export.
                        for ((_, recording) in session.recordings!!) {
                            crypto.decryptTracking(password, recording)
                        }
                        downloader.exportSession(view, session, includeAllFiles)
                    } catch (e: Exception) {
                        EnterPasswordDialog.show(parentFragmentManager, session.userId, hash)
                    }
                    showProgress(0, false)
                }
            }
        } else {
            downloader.exportSession(view, session, includeAllFiles)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        downloader = Downloader(requireActivity())
        crypto = Crypto(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_manage_data, container, false)
        // i always holds the ID of the view being checked, so the exception names the first
        // missing one; for example, a missing recycler view leaves i at fr_md_recycler_view.
        var i = R.id.fr_md_progress
        val fr_md_progress: CircularProgressIndicator? = view.findViewById<CircularProgressIndicator>(R.id.fr_md_progress)
        if (fr_md_progress != null) {
            i = R.id.fr_md_recycler_view
            val fr_md_recycler_view: RecyclerView? = view.findViewById<RecyclerView>(R.id.fr_md_recycler_view)
            if (fr_md_recycler_view != null) {
                i = R.id.fr_md_tv_no_data
                val fr_md_tv_no_data: MaterialTextView? = view.findViewById<MaterialTextView>(R.id.fr_md_tv_no_data)
                if (fr_md_tv_no_data != null) {
                    _binding = ManageDataBinding(view as ConstraintLayout, fr_md_progress, fr_md_recycler_view, fr_md_tv_no_data, 0)
                    sessionsViewModel = ViewModelProvider(this).get(SessionsViewModel::class.java)
                    userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
                    return binding.root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
    }

    override fun onDestroyView() {
        // Detaches the adapter while the binding is still reachable, because binding throws once
        // _binding is null.
        binding.frMdRecyclerView.setAdapter(null)
        _binding = null
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PasswordEnteredEvent) {
        // Removes the sticky event so it is not delivered again when a subscriber registers later.
        eventBus().removeStickyEvent(event)
        download(epView, epSession, pendingIncludeAllFiles, event.password)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionsViewModel.repository.sessions.observe(getViewLifecycleOwner()) { newSessions ->
            if (newSessions != null) {
                // Reverses the repository order, then keeps only started sessions with at least
                // one recording; [A, B, C] where B has no recordings becomes [C, A].
                sessions = newSessions.reversed().filter { session -> session.startedAt != null && session.recordings != null && session.recordings!!.size > 0 }.toMutableList()
                adapter.submit(binding.frMdRecyclerView, sessions)
                binding.frMdProgress.visibility = View.GONE
                binding.frMdTvNoData.visibility = if (sessions.isEmpty()) View.VISIBLE else View.GONE
                binding.frMdRecyclerView.visibility = if (sessions.isEmpty()) View.GONE else View.VISIBLE
                // Counts the unfiltered list, so sessions without recordings still count toward
                // the six-session threshold.
                if (newSessions.size > 5) {
                    val activity: FragmentActivity = requireActivity()
                    val context: Context = activity
                    val ana: Analytics = analytics()
                    val reviewRequester = ReviewRequester(activity, ana, prefs)
                    ana.logEvent("review_query")
                    if (TrackingService.instance != null) {
                        Timber.d("skip asking review, tracking is running")
                    } else {
                        // With no stored "reviewed_at" the default 0 gives a very large day count,
                        // so the first check past the threshold asks; a value from 100 days ago
                        // gives 100 and skips.
                        val passedMs = System.currentTimeMillis() - prefs.preferences.getLong("reviewed_at", 0L)
                        val passedDays: Long = TimeUnit.DAYS.convert(passedMs, TimeUnit.MILLISECONDS)
                        if (passedDays < 180) {
                            Timber.d("skip asking review, days passed: $passedDays")
                        } else {
                            Timber.d("ask review")
                            ana.logEvent("review_asked")
                            try {
                                val appContext: Context? = context.getApplicationContext()
                                val manager: ReviewManager = ReviewManagerFactory.create(if (appContext != null) appContext else context)
                                val request: Task<ReviewInfo> = manager.requestReviewFlow()
                                // reviewed() is recorded only when the review info request
                                // succeeds.
                                request.addOnCompleteListener { task ->
                                    if (task.isSuccessful) {
                                        manager.launchReviewFlow(activity, task.result)
                                        reviewRequester.reviewed()
                                    }
                                }
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                        }
                    }
                }
            }
        }
        userViewModel.repository.userLiveData.observe(getViewLifecycleOwner()) { profile ->
            if (profile != null) {
                user = profile.user
            }
        }
        adapter = SessionListAdapter(requireActivity(), this@ManageDataFragment)
        binding.frMdRecyclerView.setAdapter(adapter)
        (binding.frMdRecyclerView.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
        binding.frMdRecyclerView.setLayoutManager(LinearLayoutManager(context))
    }
}
