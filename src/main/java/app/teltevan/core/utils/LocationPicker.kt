package app.teltevan.core.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.Location
import androidx.activity.result.ActivityResultLauncher
import timber.log.Timber

/** Opens the place picker on the last known location; the picked place comes back to launcher. */
fun openLocationPicker(activity: Activity, launcher: ActivityResultLauncher<Intent>, lastLocation: Location?) {
    val intent = Intent().setClassName(activity, "com.dalbenix.placepicker.PlacePickerActivity")
    lastLocation?.let {
        intent.putExtra("INITIAL_LATITUDE", it.latitude)
        intent.putExtra("INITIAL_LONGITUDE", it.longitude)
    }
    try {
        launcher.launch(intent)
    } catch (e: ActivityNotFoundException) {
        Timber.w(e, "no place picker")
    }
}
