/*
 * Holds the main screen's Compose state and starts or stops tracking sessions from it. Each change
 * replaces uiState with a copy, so Compose observes a new value. Startup timers flip three flags
 * in turn, loadUserWithSession feeds in the user and session, and toggleTracking either stops the
 * live session through setLive or starts a new one, records its sharing choice and, for users
 * without a subscription, requests an interstitial that setLive can later flag for showing.
 */
package app.teltevan.ui.main

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.teltevan.core.ads.InterstitialAdHolder
import app.teltevan.core.ads.InterstitialLoadCallback
import app.teltevan.core.ads.NativeAdDataSource
import app.teltevan.core.database.UserWithSessionDataSource
import app.teltevan.core.model.TrackingStartedBy
import app.teltevan.core.model.User
import app.teltevan.core.service.SafetyCheckService
import app.teltevan.core.service.TrackingService
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import prefs.Preferences

class MainViewModel(
  val userWithSessionDataSource: UserWithSessionDataSource,
  val nativeAdDataSource: NativeAdDataSource,
  val interstitialDataSource: InterstitialAdHolder,
  val prefs: Preferences,
) : ViewModel() {
  /**
   * Starts with two nulls, the check-in time SafetyCheckService currently holds, and four false
   * flags.
   */
  var uiState by mutableStateOf(MainUiState(null, null, SafetyCheckService.checkInTime, false, false, false, false))

  init {
    viewModelScope.launch {
      // The delays add up: the loading flag turns true after 300 ms, the info flag after 2800 ms
      // and the auth flag after 9800 ms; all stop if viewModelScope is cancelled first.
      delay(300)
      uiState = uiState.copy(loadingDelayEnded = true)
      delay(2500)
      uiState = uiState.copy(infoDelayEnded = true)
      delay(7000)
      uiState = uiState.copy(authDelayEnded = true)
    }
  }

  /** The ad holder the screen shows an interstitial from. */
  val adLoader: InterstitialAdHolder
    get() = interstitialDataSource

  fun uiState(): MainUiState = uiState

  fun updateUiState(state: MainUiState) {
    uiState = state
  }

  /** The time of a pending safety check-in, as the running safety check holds it. */
  suspend fun loadCheckInTime() {
    uiState = uiState.copy(checkInTime = SafetyCheckService.checkInTime)
  }

  /** A finished or changed check-in: a null time clears it from the screen. */
  fun onFinishCheckIn(checkInTime: Long?) {
    uiState = uiState.copy(checkInTime = checkInTime)
  }

  suspend fun loadUserWithSession(context: Context) {
    // Suspends while the stream is collected, handing each value to a UserWithSessionCollector
    // that holds the context and this view model.
    userWithSessionDataSource.userWithSessionStream.collect(UserWithSessionCollector(context, this))
  }

  fun toggleTracking(context: Context, sessionShared: Boolean, isValid: (readyForTracking: Boolean) -> Boolean) {
    // Does nothing while no user session is loaded; a live session is stopped, otherwise isValid
    // receives readyForTracking and can veto the start.
    uiState.userWithSession?.let { userWithSession ->
      if (userWithSession.isSessionLive) {
        setLive(context, userWithSession)
        return
      }

      if (!isValid(userWithSession.readyForTracking)) return

      val session = userWithSession.session()
      val db = Firebase.database.getReference("sessions").child(session.id)
      // Passes the sessions/<id> reference in the Realtime Database and the user's sharing choice
      // to the session's sharing settings.
      session.settings.sharing.setOnStart(parentRef = db, onStart = sessionShared)

      // The session is marked live, shared as chosen, and stamped with the current time before the
      // service starts.
      uiState = uiState.copy(
        userWithSession = userWithSession.copy(
          startedAt = System.currentTimeMillis(),
          isSessionLive = true,
          isSessionShared = sessionShared,
        ),
      )

      TrackingService.start(context, sessionId = uiState.userWithSession?.sessionId, TrackingStartedBy.MANUAL_MAIN_SCREEN)
      // A null subscribed value counts as not subscribed, so an interstitial is still requested.
      if (!(uiState.userWithSession?.subscribed ?: false)) {
        // Drops any earlier interstitial, so setLive only sees one loaded by this request.
        interstitialDataSource.interstitialAd = null
        // The Mobile Ads SDK is initialized once, before the first interstitial request
        if (!interstitialDataSource.mobileAdsInitialized) {
          xh.c_2.a.f("initialize MobileAds")
          MobileAds.initialize(interstitialDataSource.context) {
            xh.c_2.a.f("MobileAds initialized")
          }
          interstitialDataSource.mobileAdsInitialized = true
        }
        xh.c_2.a.f("InterstitialAd load")
        // Loading runs in the background; its result reaches the holder through
        // InterstitialLoadCallback.
        InterstitialAd.load(
          interstitialDataSource.context,
          "ca-app-pub-0000000000000000/0000000000",
          AdRequest.Builder().build(),
          InterstitialLoadCallback(interstitialDataSource),
        )
      }
    }
  }

  /**
   * Stops the tracking service and marks the session neither live nor shared, keeping startedAt;
   * showInterstitial turns true only if the holder has an interstitial at this moment.
   */
  private fun setLive(context: Context, userWithSession: UserWithSessionData) {
    TrackingService.stop(context)
    uiState = uiState.copy(
      userWithSession = userWithSession.copy(
        isSessionLive = false,
        isSessionShared = false,
      ),
      showInterstitial = interstitialDataSource.interstitialAd != null,
    )
  }
}
