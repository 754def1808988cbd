/*
 * Lays out the inside of one call button in its row: the caption with its numbers, a spacer and a
 * 20 dp phone icon.
 */
package app.teltevan.ui.main.feature

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.NumberCallButtonContent(
    description: String,
    phones: String,
) {
    // With the empty caption used when all three services share a number, the text starts with a
    // space.
    Text(
        "$description $phones",
    )

    Spacer(modifier = Modifier.width(8.dp))

    Icon(
        modifier = Modifier
            .size(20.dp),
        imageVector = Icons.Default.Phone,
        contentDescription = "call"
    )
}
