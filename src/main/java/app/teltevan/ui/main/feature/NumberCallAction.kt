/*
 * Builds the tap callback for one call button: it picks one number from the joined string, opens
 * the dialer with it and logs an analytics event named after the button.
 */
package app.teltevan.ui.main.feature

import analytics.Analytics

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.core.net.toUri

import app.teltevan.core.analytics.AnalyticsScreen

import java.util.Locale

import timber.log.Timber

@Composable
internal fun NumberCallAction(
    phones: String,
    separator: String,
    description: String,
    context: Context,
    analytics: Analytics,
    numberSelectedDelegate: MutableIntState
): () -> Unit {
    fun invoke() {
        val phoneList = phones.split(separator)
        // Each tap dials the next number, starting over after the last one
        val selectedPhone = phoneList.getOrElse(numberSelectedDelegate.intValue++) {
            numberSelectedDelegate.intValue = 0
            phoneList[numberSelectedDelegate.intValue++]
        }
        Timber.Forest.i(selectedPhone)

        val callIntent = Intent(Intent.ACTION_DIAL).apply {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            data = "tel:$selectedPhone".toUri()
        }
        val evtDescription = description.ifEmpty { selectedPhone }.lowercase(Locale.ROOT)
        Timber.Forest.i("emergency_call_$evtDescription")
        // If starting the dialer throws, the exception is logged and no analytics event is sent.
        try {
            context.startActivity(callIntent)
            analytics.logEvent(
                AnalyticsScreen.HOME,
                "emergency_call_${evtDescription}")
        } catch (e: Exception) {
            Timber.Forest.e(e)
        }
    }

    return { invoke() }
}
