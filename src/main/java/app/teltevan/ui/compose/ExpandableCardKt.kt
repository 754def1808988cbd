/*
 * Draws a full-width outlined card with a clickable header that switches its body between a
 * collapsed and an expanded view, and stores that choice in the AppPrefs object under the caller's
 * name. The flag is read once from prefs.getBoolean(name), kept in rememberSaveable state, then
 * flipped and written back with putBoolean on each header tap. Two AnimatedVisibility blocks watch
 * opposite values of that one flag. The header icons are vector paths built lazily.
 */
package app.teltevan.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.nedze.R
import v4.AppPrefs

/**
 * The name argument is the preference key, so two cards given the same name read and write the
 * same stored flag.
 */
@Composable
fun ExpandableCard(
    cardState: AppPrefs,
    title: String,
    name: String,
    content: @Composable ColumnScope.() -> Unit,
) {
    val prefs = cardState
    val cardExpandedKey = name
    val shape = RoundedCornerShape(8.dp)
    val containerColor = MaterialTheme.colorScheme.surface
    val border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = shape,
        colors = CardDefaults.cardColors(containerColor = containerColor),
        border = border,
    ) {
                // The expanded state is restored from the preferences on first composition
                val expanded = rememberSaveable { mutableStateOf(prefs.getBoolean(cardExpandedKey)) }
                // The plain Modifier base is reused for both the column and the header row.
                val modifier = Modifier
                val padding = 16f
                // Padding covers start, top and end only, with none at the bottom.
                val columnModifier = modifier.padding(start = padding.dp, top = padding.dp, end = padding.dp).fillMaxWidth()
        Column(columnModifier) {
                // Remembered so the same source outlives recompositions; with indication set to
                // null below, a tap shows no ripple.
                val interactionSource = remember { MutableInteractionSource() }

                // Tapping the header toggles the card and stores the new state
                val rowModifier =
                    modifier.fillMaxWidth().clickable(interactionSource = interactionSource, indication = null) {
                        // The flag is flipped before it is stored, so putBoolean always receives
                        // the state that is now on screen.
                        expanded.value = !expanded.value
                        prefs.putBoolean(cardExpandedKey, expanded.value)
                    }
            Row(rowModifier, Arrangement.SpaceBetween, Alignment.CenterVertically) {
                Text(
                    title,
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // The icon and its content description both follow the flag, so they switch on the
                // same tap.
                val icon = if (expanded.value) expandLess else expandMore
                Icon(
                    icon,
                    stringResource(if (expanded.value) R.string.collapse else R.string.expand),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
                // This block's target is visible only while collapsed. During the change both
                // blocks can animate at once, one leaving and one entering.
                AnimatedVisibility(
                    !expanded.value,
                    content = ExpandableCardLambdas.lambda_1.scoped<AnimatedVisibilityScope>(),
                )
                AnimatedVisibility(expanded.value) {
                    // Wrapping in Column supplies the ColumnScope receiver that the content lambda
                    // needs.
                    Column { content() }
                }
        }
    }
}

/**
 * Built on first access and then shared by every card; the black fill is replaced by the primary
 * tint that Icon applies.
 */
private val expandLess: ImageVector by lazy {
    ImageVector.Builder("Filled.ExpandLess", 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.Black)) {
                        moveTo(12.0f, 8.0f)
                        lineToRelative(-6.0f, 6.0f)
                        lineToRelative(1.41f, 1.41f)
                        lineTo(12.0f, 10.83f)
                        lineToRelative(4.59f, 4.58f)
                        lineTo(18.0f, 14.0f)
                        close()
    }.build()
}

/**
 * Built lazily like expandLess and shown while the card is collapsed.
 */
private val expandMore: ImageVector by lazy {
    ImageVector.Builder("Filled.ExpandMore", 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.Black)) {
                        moveTo(16.59f, 8.59f)
                        lineTo(12.0f, 13.17f)
                        lineTo(7.41f, 8.59f)
                        lineTo(6.0f, 10.0f)
                        lineToRelative(6.0f, 6.0f)
                        lineToRelative(6.0f, -6.0f)
                        close()
    }.build()
}
