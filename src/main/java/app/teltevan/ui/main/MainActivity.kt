/*
 * Hosts the app's navigation host and bottom bar, and turns incoming intents into navigation.
 * onCreate inflates the layout, sets the fragment strict-mode policy, and wires the bottom bar and
 * action bar to the NavController. It then sends the launch intent through handleIntent, and
 * onNewIntent sends later intents the same way. It also asks the Play update manager for an
 * available update and starts a flexible or immediate flow. Two seconds after creation it connects
 * the billing repository, disconnects it in onDestroy, and finishes on a CloseAppEvent.
 */
package app.teltevan.ui.main

import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.FragmentTagUsageViolation
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.nedze.R
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.core.billing.BillingRepository
import app.teltevan.core.database.TaskSuccessListener
import app.teltevan.core.event.CloseAppEvent
import app.teltevan.core.service.FailureListenerAdapter
import app.teltevan.core.utils.AppHelper
import app.teltevan.ui.remote.ActionRemoteStartHistoryFragmentToLiveFragment
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.internal.ui.AutocompleteImplFragment
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.AndroidEntryPoint
import databinding.LiveBinding
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import navgraph.ActionGlobalLiveFragment
import navgraph.ActionGlobalRemoteStartFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import preferences.Preferences
import toasts.ToastUtils
import views.ViewFinder

@AndroidEntryPoint
class MainActivity : app.teltevan.ui.main.Hilt_MainActivity() {
  /**
   * Read in handleIntent, where its remoteLink decides whether an r/<code> link is opened through
   * ViewFinder or shown in the app.
   */
  @Inject lateinit var prefs: Preferences
  /**
   * Connected from a delayed coroutine in onCreate and disconnected in onDestroy.
   */
  @Inject lateinit var billingRepository: BillingRepository

  /**
   * Assigned in onCreate before handleIntent first runs; handleIntent reads navController right
   * away, even for logging.
   */
  lateinit var binding: LiveBinding
  lateinit var navController: NavController
  /**
   * Built from the whole graph, so the graph's start destination counts as top level;
   * onSupportNavigateUp reuses it.
   */
  lateinit var appBarConfiguration: AppBarConfiguration

  override val analyticsScreen: AnalyticsScreen = AnalyticsScreen.MAIN

  /**
   * Starts at INITIAL_INDEX; as a JVM field it is read and written directly rather than through
   * accessors.
   */
  @JvmField var currentTabId = INITIAL_INDEX

  /**
   * Checks in a fixed order: the settings extra wins, then an explicit session id extra, then the
   * data URI; a null intent does nothing.
   */
  fun handleIntent(intent: Intent?) {
    if (intent == null) return

    Logger.debug("parseIntent: $intent, data: ${intent.dataString}, current destination: ${navController.currentDestination}")

    if (intent.getBooleanExtra("EXTRA_OPEN_SETTINGS_FRAGMENT", false)) {
      // Selecting the bottom-bar item lets its NavController wiring do the navigation; the return
      // skips all session handling.
      binding.acMnNavBottomNav.selectedItemId = R.id.settings_fragment
      return
    }

    // Only the first two branches can yield a session id; every other path either navigates or
    // opens the URI itself and yields null.
    val sessionId: String? = when {
      intent.hasExtra("EXTRA_SESSION_ID") -> intent.getStringExtra("EXTRA_SESSION_ID")
      !intent.dataString.isNullOrEmpty() -> {
        val data = intent.data ?: return
        // Example: a link on the deep-link host with path "/abc123" yields session id "abc123". A
        // single segment containing "privacy" falls to the else branch and, lacking the "r"
        // prefix, is opened by ViewFinder.
        if (data.host == AppHelper.deepLinkHost(this@MainActivity) && data.pathSegments.size == 1 && !data.pathSegments[0].contains("privacy")) {
          // parse url
          data.pathSegments[0]
        } else {
          // Handles two-segment links of the form r/<code>; any other path on any host is passed
          // to ViewFinder.openUri.
          if (data.host == AppHelper.deepLinkHost(this@MainActivity) && data.pathSegments.size == 2 && data.pathSegments[0] == "r") {
            val code = data.pathSegments[1]
            // A code equal to the stored remoteLink is opened by ViewFinder. Any other code goes
            // to the remote start screen, through the direct action when main_fragment is current
            // and through the global action otherwise.
            if (code == prefs.remoteLink) {
              ViewFinder.openUri(this, data)
            } else {
              navController.navigate(
                if (navController.currentDestination?.id == R.id.main_fragment) {
                  MainFragmentToRemoteStartAction(code)
                } else {
                  ActionGlobalRemoteStartFragment(code)
                },
              )
            }
          } else {
            ViewFinder.openUri(this, data)
          }
          // Yields null so the block below does not also navigate to the live screen.
          null
        }
      }
      else -> null
    }

    // From the remote start history screen its own action is used; from anywhere else the global
    // live action is used.
    sessionId?.let {
      navController.navigate(
        if (navController.currentDestination?.id == R.id.remote_start_history_fragment) {
          ActionRemoteStartHistoryFragmentToLiveFragment(it)
        } else {
          ActionGlobalLiveFragment(it)
        },
      )
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The splash screen API requires this call before super.onCreate.
    installSplashScreen()
    super.onCreate(savedInstanceState)

    binding = LiveBinding.bind(getLayoutInflater().inflate(R.layout.activity_main, null /* root */, false))
    setContentView(binding.root)

    setSupportActionBar(binding.toolbar)
    // Cannot be null here because the toolbar was just installed; the destination listener below
    // receives it.
    val actionBar = supportActionBar!!
    actionBar.show()

    // Detected violations are only logged through the penalty listener. Tag-usage violations from
    // the map and places fragments are exempt.
    FragmentStrictMode.defaultPolicy = FragmentStrictMode.Policy.Builder()
      .detectFragmentReuse()
      .detectFragmentTagUsage()
      .detectRetainInstanceUsage()
      .detectSetUserVisibleHint()
      .detectTargetFragmentUsage()
      .detectWrongFragmentContainer()
      .allowViolation(AutocompleteSupportFragment::class.java, FragmentTagUsageViolation::class.java)
      .allowViolation(SupportMapFragment::class.java, FragmentTagUsageViolation::class.java)
      .allowViolation(AutocompleteImplFragment::class.java, FragmentTagUsageViolation::class.java)
      .penaltyListener { violation -> Logger.debug(violation.toString()) }
      .build()
    // The default policy only covers managers without their own policy, so it is also set
    // explicitly on this activity's manager.
    supportFragmentManager.strictModePolicy = FragmentStrictMode.defaultPolicy

    // The cast throws if the container does not hold a NavHostFragment.
    val navHostFragment = supportFragmentManager.findFragmentById(R.id.ac_mn_nav_host_fragment) as NavHostFragment
    navController = navHostFragment.navController

    // Setup the bottom navigation view with navController
    val navigationBarView: NavigationBarView = binding.acMnNavBottomNav
    // Selecting a bottom item navigates to the destination whose id matches the menu item id.
    navigationBarView.setupWithNavController(navController)

    // Setup the ActionBar with navController and the graph's top level destination
    appBarConfiguration = AppBarConfiguration(navController.graph)
    setupActionBarWithNavController(navController, appBarConfiguration)

    // Set up configuration for top-level destinations
    val topLevelDestinations = arrayOf(
      R.id.main_fragment,
      R.id.manage_data_fragment,
      R.id.settings_fragment,
    )

    navController.addOnDestinationChangedListener(MainDestinationChangedListener(topLevelDestinations, this, actionBar))

    // Reselecting pops back to that item's destination and keeps it. For example, tapping settings
    // while deeper in the settings flow returns to the settings root.
    binding.acMnNavBottomNav.setOnItemReselectedListener { item ->
      navController.popBackStack(item.itemId, false)
    }

    // Must run after navController is set, since handleIntent navigates with it.
    handleIntent(intent)

    // Creates instance of the manager.
    val appUpdateManager = AppUpdateManagerFactory.create(this)

    // Returns an intent object that you use to check for an update.
    val appUpdateInfoTask = appUpdateManager.appUpdateInfo

    // The result is cast to AppUpdateInfo; nothing happens unless an update is reported available.
    appUpdateInfoTask.addOnSuccessListener(
      TaskSuccessListener(
        checkForUpdates@{ result: Any? -> val appUpdateInfo = result as AppUpdateInfo
          if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            val isFlexibleUpdateAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            val isImmediateUpdateAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)

            // A null staleness becomes -1, so immediate is never chosen. With 45 days and
            // immediate allowed the type is IMMEDIATE. With 10 days it is FLEXIBLE if allowed;
            // otherwise the lambda returns without prompting.
            val stalenessDays = appUpdateInfo.clientVersionStalenessDays() ?: -1
            val updateType: Int = if (isImmediateUpdateAllowed && stalenessDays > 30) {
              AppUpdateType.IMMEDIATE
            } else if (isFlexibleUpdateAllowed) {
              AppUpdateType.FLEXIBLE
            } else return@checkForUpdates

            Logger.debug(
              "availableVersionCode: ${appUpdateInfo.availableVersionCode()}, stalenessDays: $stalenessDays, isFlexibleUpdateAllowed: $isFlexibleUpdateAllowed, isImmediateUpdateAllowed: $isImmediateUpdateAllowed, updateType: $updateType",
            )

            // make a listener for a flexible update.
            val listener = InstallStateUpdatedListener { state ->
              if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // Installs a finished download; the listener is registered whatever update type
                // was chosen.
                appUpdateManager.completeUpdate()
              }
            }

            // Before starting an update, register a listener for updates.
            appUpdateManager.registerListener(listener)
            // Request the update.
            appUpdateManager.startUpdateFlowForResult(
              appUpdateInfo,
              this@MainActivity,
              AppUpdateOptions.newBuilder(updateType)
                .setAllowAssetPackDeletion(true)
                .build(),
              0,
            )
          }
        },
        5,
      ),
    )

    appUpdateInfoTask.addOnFailureListener(FailureListenerAdapter(3))

    // match the navigation bar to the bottom navigation background
    window.navigationBarColor = (binding.acMnNavBottomNav.background as MaterialShapeDrawable).resolvedTintColor

    // If the activity is destroyed within the 2000 ms, the coroutine is cancelled before
    // startConnection, while onDestroy still calls endConnection.
    lifecycleScope.launch {
      delay(2000)
      ToastUtils.checkScope(this)
      billingRepository.startConnection()
    }
  }

  override fun onDestroy() {
    super.onDestroy()

    // Runs on every destroy, including configuration changes, so each new instance reconnects
    // after its own delay.
    billingRepository.endConnection()
  }

  /**
   * Delivered on the main thread, so finish() runs there.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: CloseAppEvent) {
    Logger.debug("finish app from CloseAppEvent")
    finish()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Intents arriving while the activity already exists, such as a second deep link, follow the
    // same routing as the launch intent.
    handleIntent(intent)
  }

  override fun onSupportNavigateUp(): Boolean {
    // navigateUp returns false at a top-level destination, and then the default behaviour handles
    // the up action.
    val navController = findNavController(R.id.ac_mn_nav_host_fragment)
    return NavigationUI.navigateUp(navController, appBarConfiguration) ||
            super.onSupportNavigateUp()
  }

  companion object {
    /**
     * Starting value for currentTabId.
     */
    const val INITIAL_INDEX: Int = 0
  }
}
