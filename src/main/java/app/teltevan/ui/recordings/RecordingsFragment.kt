/*
 * Shows the recordings of one session as a list, with menu actions that open the session on the
 * web, share its link or jump to its live view. onCreate reads the session id from the arguments,
 * and onViewCreated leaves the screen if there is none. Otherwise it wires the adapter and starts
 * three collectors on the view model, for the session, the recordings and the loading status. The
 * recordings are sorted off the main thread and then handed to the adapter. The menu reads
 * `session`, which the first collector sets, and `binding` is null between onDestroyView and the
 * next onCreateView.
 */
package app.teltevan.ui.recordings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.MenuProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.nedze.R
import app.nedze.databinding.FragmentRecordingsBinding
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.core.model.Session
import app.teltevan.core.model.Tracking
import app.teltevan.core.utils.AppHelper
import app.teltevan.core.utils.SessionExporter
import app.teltevan.ui.gallery.GalleryActivity
import app.teltevan.ui.settings.EnterPasswordDialog
import app.teltevan.ui.view.AudioView
import app.teltevan.ui.view.VideoView
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class RecordingsFragment : BaseFragment(), NativeAdDataSource, MenuProvider {

    override val analyticsScreen = AnalyticsScreen.RECORDINGS

    /**
     * Stays uninitialized when the arguments hold neither key, and onViewCreated checks for that
     * case.
     */
    private lateinit var sessionId: String
    /**
     * Set in onCreateView and cleared in onDestroyView, so code that runs later or asynchronously
     * must allow for null.
     */
    @JvmField var binding: FragmentRecordingsBinding? = null
    lateinit var adapter: RecordingsAdapter
    private lateinit var exportHelper: SessionExporter

    private val viewModel: RecordingsViewModel by viewModels()

    /**
     * The result callback is empty, so whatever the gallery returns is ignored.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    /**
     * Null until loadSession emits, and until then every menu action returns false.
     */
    private var session: Session? = null

    override fun openGallery(tracking: Tracking) {
        activityLauncher.launch(GalleryActivity.intent(requireContext(), sessionId, tracking))
    }

    /**
     * Assigned only by displayRecordings, sorted with MultiComparator and with null entries
     * dropped.
     */
    lateinit var recordings: List<Tracking>

    /** True once the recordings were shown; an undone delete goes back into the list only then. */
    @JvmField var isLoaded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The plain "sessionId" key wins over the navigation argument "argSessionId" when both are
        // present.
        if (arguments != null && requireArguments().containsKey("sessionId")) {
            sessionId = requireArguments().getString("sessionId")!!
        } else if (arguments != null && requireArguments().containsKey("argSessionId")) {
            sessionId = RecordingsFragmentArgs.fromBundle(requireArguments()).argSessionId
        }
        if (::sessionId.isInitialized) Logger.f("start with session: $sessionId")

        exportHelper = SessionExporter(requireActivity())

        // Needs an account id in encryptedPrefs, because a null value throws here.
        accountId = encryptedPrefs.accountId!!
    }

    private lateinit var accountId: String


    override fun onVisibilityChanged(view: View, visible: Boolean) {
        super.onVisibilityChanged(view, visible)
        // When the fragment is hidden, any playing video and audio inside the list rows is
        // stopped.
        if (!visible) {
            VideoView.stopVideo(binding!!.frReRecyclerView)
            AudioView.stopAudioPlayback(binding!!.frReRecyclerView)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecordingsBinding.inflate(inflater, container, false)

        // Bound to the view lifecycle, so the menu shows only while RESUMED and is removed when
        // the view is destroyed.
        requireActivity().addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)

        return binding!!.root
    }


    override fun onDestroyView() {
        // The adapter is detached before the binding is dropped, so the RecyclerView releases it
        // along with the old view.
        binding!!.frReRecyclerView.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_recordings, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.mr_action_browser -> {
                session ?: return false
                trackEvent("open_in_browser")
                val siteHost = AppHelper.getSiteHost(requireContext())
                ViewFinder.openUri(
                    requireContext(), "https://${siteHost}/${session!!.id}".toUri()
                )
            }

            R.id.mr_action_share -> {
                session ?: return false
                trackEvent("share_tracking")
                val siteHost = AppHelper.getSiteHost(requireContext())
                ViewFinder.shareText(
                    requireContext(), text = "https://${siteHost}/${session!!.id}"
                )
            }

            R.id.mr_action_live -> {
                session ?: return false
                val navController = Navigation.findNavController(requireView())

                // Acting only when this fragment is the current destination stops a repeated tap
                // from navigating twice.
                if (navController.currentDestination?.id == R.id.recordings_fragment) {
                    // Returns to a live screen already on the back stack, and only creates a new
                    // one for this session when none is found there.
                    if (!navController.popBackStack(R.id.live_fragment, false)) {
                        navController.navigate(
                            RecordingsFragmentDirections.actionRecordingsFragmentToLiveFragment(
                                session!!.id
                            )
                        )
                    }
                }
            }

            else -> {
                return false
            }
        }

        // Returning true tells the host that the item was handled.
        return true
    }

    override fun onPrepareMenu(menu: Menu) {}

    override fun onMenuClosed(menu: Menu) {
        super.onMenuClosed(menu)
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EnterPasswordDialog.Companion.PasswordEnteredEvent) {
        // The adapter gets the new password and every decryptionFailed flag is cleared, so all
        // rows try to decrypt again on the full redraw.
        passwordHandler.onPasswordEntered(event)
        adapter.password = event.password
        recordings.forEach { it.decryptionFailed = false }
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!::sessionId.isInitialized) {
            findNavController().navigateUp()
            return
        }

        adapter = RecordingsAdapter(requireContext(), this)

        (binding!!.frReRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        binding!!.frReRecyclerView.layoutManager = LinearLayoutManager(context)
        binding!!.frReRecyclerView.adapter = adapter


        // Only the progress indicator is visible until recordings or a status arrive.
        binding!!.frReProgress.isVisible = true
        binding!!.frReRecyclerView.isVisible = false
        binding!!.frReTvNoData.isVisible = false

        viewLifecycleOwner.lifecycleScope.launch {
            // Each collector starts when the view reaches STARTED and is cancelled when it drops
            // below, so it restarts after the screen comes back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadSession(sessionId).collect { session = it }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.observeRecordings(sessionId).collect { displayRecordings(it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.observeStatus(sessionId).collect { status ->
                    binding?.frReProgress?.isVisible = status.loading
                    binding?.frReTvNoData?.isVisible = status.noData
                }
            }
        }
    }

    private fun displayRecordings(recordingsMap: Map<String, Tracking?>) {
        // Runs in the fragment's own scope, not the view's, so it can finish after the view is
        // gone, which the check below covers.
        lifecycleScope.launch {
            recordings = withContext(Dispatchers.Default) {
                // Sorting happens before nulls are filtered, so MultiComparator also receives null
                // entries.
                recordingsMap.values.sortedWith(MultiComparator()).filterNotNull().toMutableList()
            }

            // Sorting runs off the main thread, so the fragment may have been detached or its view
            // destroyed meanwhile; touching the binding after that would throw on the null binding.
            if (!isAdded || binding == null) return@launch

            // The list is shown only when at least one recording remains after filtering.
            binding!!.frReRecyclerView.isVisible = recordings.isNotEmpty()
            adapter.updateItems(recordings)
            // Set only after the adapter has the items, which is the point where an undone delete
            // may be put back.
            isLoaded = true

            binding!!.frReProgress.isVisible = false
        }
    }
}
