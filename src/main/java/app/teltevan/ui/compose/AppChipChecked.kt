package app.teltevan.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * AppChip in the form the anti-theft settings call it: checked is the selection, leadingIcon (a
 * settings icon) opens the chip's settings, onFilterChange gets the requested new value.
 */
@Composable
fun AppChip(
    text: String,
    leadingIcon: ImageVector? = null,
    checked: Boolean,
    onClickSettings: () -> Unit = {},
    onFilterChange: (Boolean) -> Unit,
) = AppChip(
    text = text,
    selected = checked,
    trailingIcon = leadingIcon,
    onTrailingIconClick = onClickSettings,
    onClick = onFilterChange,
)
