/*
 * Shows how often location is tracked and saves changes to that interval. While the fragment is
 * started, it follows the user stream, points userRef at that user's node, loads the stored
 * location tracking settings and shows the interval. A ValueChangedEvent from the event bus clamps
 * the new minutes and saves them through the same userRef. onEvent depends on the stream having
 * run first, because userRef and locationTracking are injected but then replaced there.
 */
package app.teltevan.ui.settings

import android.app.Dialog
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.nedze.R
import app.nedze.databinding.FragmentLocationSettingsBinding
import app.teltevan.core.analytics.AnalyticsScreen
import app.teltevan.core.database.UserDataSource
import app.teltevan.core.model.LocationTracking
import app.teltevan.core.model.User
import app.teltevan.ui.settings.`EditValueDialog$Companion$ValueChangedEvent` as ValueChangedEvent

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class LocationSettingsFragment: Hilt_LocationSettingsFragment() {

    companion object

    @Inject
    lateinit var userRef: DatabaseReference

    @Inject
    lateinit var userDataSource: UserDataSource

    @Inject
    lateinit var locationTracking: LocationTracking

    lateinit var binding: FragmentLocationSettingsBinding

    @JvmField var accuracyDialog: androidx.appcompat.app.AlertDialog? = null

    override val analyticsScreen = AnalyticsScreen.LOCATION_SETTINGS

    override fun createDialogView(): View =
            View.inflate(context, R.layout.fragment_location_settings, null)

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val root = dialogView

        binding = FragmentLocationSettingsBinding.bind(root)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                userDataSource.userStream.collect {
                    // Stream items that are not a User are skipped, and the text already shown
                    // stays as it is.
                    val user = it as? User ?: return@collect
                    userRef = FirebaseDatabase.getInstance().getReference("users").child(user.id)
                    // A missing node yields default settings. A failed read keeps the previous
                    // settings and text, while cancellation is rethrown so that stopping the
                    // lifecycle still ends the collection.
                    locationTracking = try {
                        userRef.child("settings").child("location_track").get().await()
                            .getValue(LocationTracking::class.java) ?: LocationTracking()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        return@collect
                    }
                    updateFrequencyText(locationTracking.frequency)
                }
            }
        }
    }

    private fun updateFrequencyText(timeFrequencyInMinutes: Int) {
        // The minutes pick the plural form and fill in the number; in English, for example, 1
        // gives the singular entry and 15 the plural one.
        val frequencyText = resources.getQuantityString(R.plurals.each_x_minutes, timeFrequencyInMinutes, timeFrequencyInMinutes)
        binding.frLsTvFrequencyValue.text = frequencyText
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ValueChangedEvent) {
        var minutes = event.value
        // Clamps the value to 1..1000 before saving and showing it; for example, 0 becomes 1 and
        // 1500 becomes 1000.
        minutes = if (minutes < 1) 1 else minutes
        minutes = if (minutes > 1000) 1000 else minutes

        locationTracking.setFrequency(userRef, minutes)
        updateFrequencyText(minutes)
    }
}
