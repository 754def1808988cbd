/*
 * Places the emergency call buttons in a row with the caller's modifier and hands them the current
 * Android context for starting the dialer.
 */
package app.teltevan.ui.main.feature

import analytics.Analytics

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

@Composable
internal fun Numbers(
    analytics: Analytics,
    modifier: Modifier,
    fireNumbers: String?,
    policeNumbers: String?,
    ambulanceNumbers: String?,
) {
    val context = LocalContext.current
    Row(
        modifier = modifier
    ) {
        NumbersContent(
            fireNumbers,
            policeNumbers,
            ambulanceNumbers,
            context,
            analytics
        )
    }
}
