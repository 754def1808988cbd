/*
 * Shows one tracking session's recorded locations on a Google map, with a header timer and menu
 * actions to share the session or open it in a browser. Flow emissions collected in onViewCreated
 * fill `locations` and call displayLocations. When no map exists yet, displayLocations asks for it
 * asynchronously, and onMapReady configures it and calls back with a full redraw. Each pass
 * decrypts items with the entered password and draws markers newest first, shading their hues from
 * red toward green. The camera follows the newest location unless the user recently dragged the
 * map or the view came back from saved state. The fragment's lifecycle callbacks are forwarded to
 * the embedded MapView.
 */
package app.teltevan.ui.tracking

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.Navigation
import app.nedze.R
import app.nedze.databinding.FragmentLiveBinding
import app.nedze.databinding.ToolbarTrackingBinding
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.core.model.Session
import app.teltevan.core.model.Tracking
import app.teltevan.core.security.Crypto
import app.teltevan.core.utils.LocationUtils
import app.teltevan.core.utils.getSiteHost
import app.teltevan.ui.recordings.RecordingsViewModel
import app.teltevan.ui.settings.EnterPasswordDialog.Companion.PasswordEnteredEvent
import app.teltevan.ui.view.AudioView
import app.teltevan.ui.view.VideoView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import dagger.hilt.android.AndroidEntryPoint
import extensions.openUrl
import extensions.shareText
import logging.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements MenuProvider for the toolbar actions and OnMapReadyCallback so getMapAsync can hand
 * the map back to onMapReady.
 */
@AndroidEntryPoint
class LiveFragment :
    BaseFragment(),
    MenuProvider,
    OnMapReadyCallback {

  override val analyticsScreen = AnalyticsScreen.LIVE

  private val viewModel: RecordingsViewModel by viewModels()

  private lateinit var crypto: Crypto

  /**
   * Filled by displayLocations for every drawn marker and read by updateMarker, which draws
   * nothing for an id that has no hue yet.
   */
  private val hueByTrackingId = mutableMapOf<String, Float>()

  private lateinit var actionBar: ActionBar
  private var circle: Circle? = null
  private var googleMap: GoogleMap? = null
  private var adapter: TrackingAdapter? = null

  private var _binding: FragmentLiveBinding? = null
  /**
   * Only valid between onCreateView and onDestroyView; reading it outside that window throws.
   */
  private val binding get() = _binding!!
  private var headerBinding: ToolbarTrackingBinding? = null

  /**
   * Stops onMapReady from configuring the map twice; onDestroyView resets it so the next view's
   * map is set up again.
   */
  private var mapReady = false
  /**
   * Set when the user starts dragging the map; it starts at 0, so the first pass always counts as
   * not interacting.
   */
  private var lastDisplayTime = 0L
  /**
   * Null until a PasswordEnteredEvent arrives, so decrypting an encrypted item before then throws
   * inside the try and marks that item as failed.
   */
  private var password: String? = null

  private val mapViewBundleKey = "MapViewBundleKey"
  private val dateFlags = DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_ALL
  private val locations = mutableMapOf<String, Tracking>()
  /**
   * Keyed by tracking id so later passes reuse existing markers instead of adding duplicates; it
   * is cleared whenever the map itself is cleared.
   */
  private val markers = mutableMapOf<Long, Marker>()
  private lateinit var sessionId: String
  private var session: Session? = null

  /**
   * Bound to the main looper so the timer can write to header views.
   */
  private val handler = Handler(Looper.getMainLooper())

  // ticks the elapsed time of a live session once a second
  private val timerRunnable: Runnable = object : Runnable {
    override fun run() {
      val startedAt = session?.startedAt ?: return
      // For example, a session started 125,000 ms ago gives 125 s, which formats as "02:05".
      headerBinding?.ttTvTimer?.text =
        DateUtils.formatElapsedTime((System.currentTimeMillis() - startedAt) / 1000)
      handler.postDelayed(this, 1000L)
    }
  }

  /**
   * True when the view was recreated from saved state; displayLocations then leaves the camera
   * where the restored map put it.
   */
  private var restoredState = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The plain "sessionId" key is checked before the navigation argument; one of the two must be
    // present, because sessionId is lateinit and is read on the next lines.
    if (arguments != null && requireArguments().containsKey("sessionId")) {
      sessionId = requireArguments().getString("sessionId")!!
    } else if (arguments != null && requireArguments().containsKey("argSessionId")) {
      sessionId = LiveFragmentArgs.fromBundle(requireArguments()).argSessionId
    }

    Logger.d("start with session: $sessionId")
    crypto = Crypto(requireContext())
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentLiveBinding.inflate(inflater, container, false)
    val activity = requireActivity() as AppCompatActivity
    // Requires the hosting activity to have a support action bar; the tracking header replaces its
    // custom view.
    actionBar = activity.supportActionBar!!

    headerBinding = ToolbarTrackingBinding.inflate(inflater)
    actionBar.setCustomView(headerBinding!!.root)

    // Tied to the view lifecycle, so the menu is shown only while the view is at least RESUMED and
    // is removed with the view.
    requireActivity()
      .addMenuProvider(this, viewLifecycleOwner, Lifecycle.State.RESUMED)
    return binding.root
  }

  /**
   * Drops every map reference and the ready flag so a recreated view goes through getMapAsync and
   * onMapReady again, then destroys the MapView before the binding is released.
   */
  override fun onDestroyView() {
    adapter = null
    markers.clear()
    googleMap?.clear()
    googleMap = null
    mapReady = false

    headerBinding = null
    binding.frLiMapView.onDestroy()
    _binding = null
    actionBar.setDisplayShowCustomEnabled(false)
    super.onDestroyView()
  }

  @SuppressLint("NotifyDataSetChanged")
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: PasswordEnteredEvent) {
    // Delivered on the main thread. Clearing every failure flag makes the next displayLocations
    // pass try decryption again with the new password.
    passwordHandler.onPasswordEntered(event)
    password = event.password
    adapter?.title = event.password
    locations.forEach { (_, item) -> item.decryptionFailed = false }

    displayLocations(false)
    adapter?.notifyDataSetChanged()
  }

  override fun onLowMemory() {
    super.onLowMemory()
    binding.frLiMapView.onLowMemory()
  }

  override fun onPause() {
    binding.frLiMapView.onPause()
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    binding.frLiMapView.onResume()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Guards the binding access below, since state can be saved when the fragment is not attached.
    if (!isAdded) {
      return
    }
    // The map's state is nested in its own bundle under mapViewBundleKey, reusing one already
    // present; onViewCreated reads it back from there.
    var mapViewBundle = outState.getBundle(mapViewBundleKey)
    if (mapViewBundle == null) {
      mapViewBundle = Bundle()
      outState.putBundle(mapViewBundleKey, mapViewBundle)
    }
    binding.frLiMapView.onSaveInstanceState(mapViewBundle)
  }

  override fun onStart() {
    super.onStart()
    binding.frLiMapView.onStart()
  }

  override fun onStop() {
    super.onStop()
    binding.frLiMapView.onStop()
  }

  @SuppressLint("PotentialBehaviorOverride")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val mapBundle = savedInstanceState?.getBundle(mapViewBundleKey)
    restoredState = savedInstanceState != null
    binding.frLiMapView.onCreate(mapBundle)
    // The progress indicator stays up until displayLocations or onMapReady swaps it for the map or
    // the no-data text.
    binding.frLiProgress.visibility = View.VISIBLE
    binding.frLiMapView.visibility = View.GONE
    binding.frLiTvNoData.visibility = View.GONE

    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Null emissions are ignored, so the last known session and timer stay in place.
        viewModel.session(sessionId).collect { item ->
          if (item != null) {
            session = item
            updateTimer()
          }
        }
      }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.trackings(sessionId).collect { list ->
          if (list !== locations) {
            locations.clear()
            locations.putAll(list)
            displayLocations(false)
          }
        }
      }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.settings(sessionId).collect {
          // Settings changes redraw over the existing markers without clearing the map.
          displayLocations(false)
          adapter?.notifyDataSetChanged()
        }
      }
    }
  }

  override fun onVisibilityChanged(view: View, visible: Boolean) {
    super.onVisibilityChanged(view, visible)
    // When hidden, media playing in the media container is stopped, the tracking header is hidden,
    // and the pending timer tick is removed.
    if (!visible) {
      VideoView.stopVideoPlayback(binding.frLiRlMedia)
      AudioView.stopAudioPlayback(binding.frLiRlMedia)
      actionBar.setDisplayShowCustomEnabled(false)
      handler.removeCallbacks(timerRunnable)
    }
  }

  override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    menuInflater.inflate(R.menu.menu_live, menu)
  }

  override fun onPrepareMenu(menu: Menu) {
  }

  override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
    return when (menuItem.itemId) {
      R.id.ml_action_history -> {
        val navController = Navigation.findNavController(requireView())
        // navigate only from this screen and only if the recordings screen is not already on the back stack
        if (navController.currentDestination?.id == R.id.live_fragment &&
          !navController.popBackStack(R.id.recordings_fragment, false)
        ) {
          navController.navigate(LiveFragmentDirections.actionLiveFragmentToRecordingsFragment(sessionId))
        }
        true
      }

      R.id.ml_action_browser -> {
        if (session == null) return false
        trackEvent("open_in_browser")
        val site = requireContext().getSiteHost()
        val tracking = session!!
        val uri = Uri.parse("https://$site/${tracking.id}")
        requireContext().openUrl(uri)
        true
      }

      R.id.ml_action_share -> {
        if (session == null) return false
        trackEvent("share_tracking")
        val site = requireContext().getSiteHost()
        val tracking = session!!
        val uri = "https://$site/${tracking.id}"
        requireContext().shareText(uri)
        true
      }

      else -> false
    }
  }

  // draws a translucent accuracy circle around the location in the marker's hue
  private fun updateMarker(item: Tracking) {
    val hue = hueByTrackingId[item.id.toString()] ?: return
    // Uses the marker's hue at 50% saturation and lightness; an alpha of 35 of 255 leaves the fill
    // about 14% opaque.
    val color = ColorUtils.HSLToColor(floatArrayOf(hue, 0.5f, 0.5f))
    val fillColor = ColorUtils.setAlphaComponent(color, 35)
    // Scales the reported accuracy up, e.g. an accuracy of 17 m gives a 25 m circle.
    val radius = item.accuracy / 0.68
    val latLng = LatLng(item.latitude, item.longitude)
    circle.let {
      // Only one circle exists: it is moved and recoloured if present, otherwise created, and it
      // stays null while there is no map.
      if (circle != null) {
        circle?.center = latLng
        circle?.fillColor = fillColor
        circle?.strokeColor = fillColor
        circle?.radius = radius
      } else {
        circle = googleMap?.addCircle(
          CircleOptions()
            .center(latLng)
            .fillColor(fillColor)
            .strokeColor(fillColor)
            .radius(radius)
        )
      }
    }
  }

  /**
   * A live session starts the self-rescheduling tick. A stopped one cancels it and shows a fixed
   * duration, e.g. 3,725,000 ms between start and stop gives 3725 s, shown as "1:02:05". Nothing
   * is shown without a start time.
   */
  private fun updateTimer() {
    val session = session ?: return
    val startedAt = session.startedAt ?: return
    if (session.isLive) {
      handler.post(timerRunnable)
    } else if (session.stoppedAt != null) {
      handler.removeCallbacks(timerRunnable)
      headerBinding?.ttTvTimer?.run {
        val elapsedMillis = session.stoppedAt!! - startedAt
        val elapsedSeconds = elapsedMillis / 1000
        text = DateUtils.formatElapsedTime(elapsedSeconds)
        background = ContextCompat.getDrawable(
          requireContext(),
          R.drawable.timer_finished_bg
        )
      }
    }
    headerBinding?.ttTvTimer?.visibility = View.VISIBLE
  }

  /**
   * Map clicks and the load event go to MapListener. The location layer and zoom controls are
   * enabled only when device location is on. The closing displayLocations(true) clears the map and
   * draws every location from scratch.
   */
  override fun onMapReady(myGoogleMap: GoogleMap) {
    if (mapReady) {
      Logger.d("skip map is ready")
      return
    }
    Logger.d("map is ready")
    mapReady = true
    googleMap = myGoogleMap

    myGoogleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID)

    if (LocationUtils.isLocationEnabled(requireContext())) {
      myGoogleMap.setMyLocationEnabled(true)

      myGoogleMap.uiSettings.setZoomControlsEnabled(true)
    }
    myGoogleMap.uiSettings.setMapToolbarEnabled(true)

    myGoogleMap.setOnMapLoadedCallback(MapListener(this))

    myGoogleMap.setOnMarkerClickListener(MapListener(this))

    // Only user gestures count; camera moves made by moveCamera do not reset the 30-second window.
    myGoogleMap.setOnCameraMoveStartedListener { reason ->
      if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
        lastDisplayTime = System.currentTimeMillis()
      }
    }

    displayLocations(true)
    binding.frLiMapView.visibility = View.VISIBLE
    binding.frLiProgress.visibility = View.GONE
  }

  /**
   * With mapUpdated true, all markers are removed and redrawn; otherwise existing markers are
   * reused and only their alpha and icon change.
   */
  private fun displayLocations(mapUpdated: Boolean) {
    Logger.d("displayLocations: ${locations.size}, mapUpdated: $mapUpdated")
    var userInteractingWithMap = false
    binding.frLiProgress.visibility = View.GONE
    // With no locations, the no-data text is shown and the map is never requested.
    if (locations.isEmpty()) {
      binding.frLiTvNoData.visibility = View.VISIBLE
      binding.frLiTvNoData.text = this.getString(R.string.screen_tracking_no_locations)
      return
    }
    binding.frLiTvNoData.visibility = View.GONE

    if (googleMap == null) {
      // Returns early; onMapReady calls back into this method once the map exists.
      binding.frLiMapView.getMapAsync(this)
      return
    }

    binding.frLiMapView.visibility = View.VISIBLE
    binding.frLiProgress.visibility = View.GONE

    val map = googleMap!!

    if (!restoredState) {
      val currentTime = System.currentTimeMillis()
      val diff = currentTime - lastDisplayTime
      // For example, a drag 12,000 ms ago gives 12 s, under 30, so the camera is left alone.
      if (TimeUnit.MILLISECONDS.toSeconds(diff) < 30L) {
        userInteractingWithMap = true
      }
    } else {
      userInteractingWithMap = true
    }

    if (mapUpdated) {
      markers.clear()
      map.clear()
    }

    lifecycleScope.launch {
      var pendingLatLng: LatLng? = null
      var hue = 359.99f
      // Spreads hues evenly from 359.99 down to 120. For four locations the step is about 80,
      // giving about 360, 280, 200 and 120; a single location stays at 359.99.
      val decrement = if (locations.size < 2) 0f else (hue - 120f) / (locations.size - 1)

      // Ids are also formatted as millisecond timestamps in marker titles, so the descending sort
      // draws the newest location first.
      locations.values.sortedByDescending { it.id }.forEach { item ->
        if (item.encrypted != null && item.decryptionFailed != true) {
          Logger.d("decrypt item: ${item.id}")
          try {
            crypto.decryptTracking(password!!, item)
            Logger.i("decrypted item: ${item.id}")
          } catch (e: Exception) {
            // A failed decryption ends the whole pass, so older locations are not drawn until a
            // new password clears the flags.
            item.decryptionFailed = true
            return@launch
          }
        }

        if (item.decryptionFailed == true) return@forEach

        // only the first location is fully opaque
        var alpha = 1.0f
        // pendingLatLng is set only after the first drawn item, so every later marker is faded.
        if (pendingLatLng != null) alpha = 0.3f

        val id = item.id
        val marker: Marker
        if (markers.containsKey(id)) {
          marker = markers[id] as Marker
        } else {
          val latLng = LatLng(item.latitude, item.longitude)
          // New markers are titled with the time, followed by three spaces and the battery
          // percentage when a battery level is present.
          var title = DateUtils.formatDateTime(context, item.id, dateFlags)
          item.battery?.let { title += "   ${it.toInt()}%" }
          val markerOptions = MarkerOptions().position(latLng).title(title)
          marker = map.addMarker(markerOptions)!!
        }

        marker.setAlpha(alpha)

        // the icon is created off the main thread and applied on it
        withContext(Dispatchers.Default) {
          val icon = BitmapDescriptorFactory.defaultMarker(hue)
          // Skips the icon when the view was destroyed while the icon was being built.
          if (googleMap != null) {
            withContext(Dispatchers.Main) {
              try {
                marker.setIcon(icon)
              } catch (e: Exception) {
                Logger.e(e)
              }
            }
          }
        }

        markers[id] = marker
        marker.tag = item.id.toString()
        // The hue advances only for drawn items, while the step was computed from all locations,
        // so skipped items leave the later hues nearer red.
        hueByTrackingId[item.id.toString()] = hue
        hue -= decrement

        // Only the newest drawn location moves the camera to zoom 19 and gets the accuracy circle,
        // and only when the user is not interacting with the map.
        if (pendingLatLng == null) {
          pendingLatLng = marker.position
          if (!userInteractingWithMap) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(pendingLatLng!!, 19.0f))
            updateMarker(item)
          }
        }
      }
    }
  }
}
