package app.teltevan.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A chip that runs one action on a tap (an AppChip that is never shown as selected). */
@Composable
fun ActionChip(text: String, onClick: () -> Unit) {
    AppChip(text = text) { onClick() }
}

/** A chip that is checked or not, with an optional trailing icon of its own. */
@Composable
fun ChipItem(
    label: String,
    checked: Boolean = false,
    onCheckedChange: (Boolean) -> Unit,
    trailingIcon: ImageVector? = null,
    trailingIconClick: () -> Unit = {},
) {
    AppChip(label, checked, trailingIcon, trailingIconClick, onCheckedChange)
}

/** One line of text whose font shrinks step by step until the text fits the width. */
@Composable
fun AutoResizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = 16.sp,
    textAlign: TextAlign? = null,
) {
    var size by remember(text, fontSize) { mutableStateOf(fontSize) }
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = size,
        textAlign = textAlign,
        maxLines = 1,
        softWrap = false,
        onTextLayout = { if (it.didOverflowWidth) size = size * 0.9f },
    )
}
