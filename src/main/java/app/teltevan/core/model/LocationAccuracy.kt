package app.teltevan.core.model

import androidx.annotation.Keep
import androidx.annotation.StringRes
import app.nedze.R
import com.google.android.gms.location.Priority

/** The location accuracies offered in location settings, each with its label and request priority. */
@Keep
enum class LocationAccuracy(@StringRes val accuracyString: Int, val priority: Int) {
    HIGH(R.string.location_accuracy_high, Priority.PRIORITY_HIGH_ACCURACY),
    BALANCED(R.string.location_accuracy_balanced, Priority.PRIORITY_BALANCED_POWER_ACCURACY),
    LOW(R.string.location_accuracy_low, Priority.PRIORITY_LOW_POWER),
}
