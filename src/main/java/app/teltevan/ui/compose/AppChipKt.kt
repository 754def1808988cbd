/*
 * Draws one toggleable chip. A tap reports the opposite of the current selected flag to the
 * caller, which holds the state and passes it back in, so the chip keeps no selection of its own.
 * The selected flag sets the border, the colors and a leading check mark. An optional trailing
 * icon handles its own clicks apart from the chip.
 */
package app.teltevan.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.b
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.m
import androidx.compose.material3.n
import androidx.compose.material3.q
import androidx.compose.material3.v
import androidx.compose.material3.x
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Chip is marked experimental in the Material library, so this opt-in is needed to call it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppChip(
    text: String,
    selected: Boolean = false,
    trailingIcon: ImageVector? = null,
    onTrailingIconClick: () -> Unit = {},
    onClick: (isSelected: Boolean) -> Unit,
) {
    // The callback gets the toggled value, for example selected=false calls onClick(true). The
    // look only changes after the caller recomposes with the new flag.
    Chip(
        onClick = { onClick(!selected) },
        border = if (selected) null else BorderStroke(ChipDefaults.b, MaterialTheme.colorScheme.q()),
        colors = ChipDefaults.chipColors(
            backgroundColor = if (selected) MaterialTheme.colorScheme.x() else MaterialTheme.colorScheme.v(),
            contentColor = if (selected) MaterialTheme.colorScheme.m() else MaterialTheme.colorScheme.n(),
        ),
        leadingIcon = {
            if (selected) {
                // The check mark shows only when selected, and the leading slot stays empty
                // otherwise.
                Icon(Icons.Filled.Check, contentDescription = "Check", tint = MaterialTheme.colorScheme.m())
            }
        },
    ) {
        // weight with fill=false lets the label shrink and end in an ellipsis on one line, which
        // leaves room for the trailing icon.
        Text(
            text = text,
            modifier = Modifier.weight(1f, fill = false),
            color = MaterialTheme.colorScheme.m(),
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        if (trailingIcon != null) {
            // The icon's own clickable sends taps on it to onTrailingIconClick rather than the
            // chip's onClick.
            Icon(
                trailingIcon,
                tint = MaterialTheme.colorScheme.m(),
                contentDescription = "Close",
                modifier = Modifier
                    .padding(start = 4.dp)
                    .clickable { onTrailingIconClick() }
            )
        }
    }
}
