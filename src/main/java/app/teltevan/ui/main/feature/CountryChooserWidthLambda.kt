/*
 * Builds a layout callback that converts the reported width to dp and stores it, less 52 dp, as
 * the country text's maximum width.
 */
package app.teltevan.ui.main.feature

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
internal fun CountryChooserWidthLambda(
    density: Density,
    maxCountryWidthDelegate: MutableState<Dp>,
): (LayoutCoordinates) -> Unit = { coordinates ->
    with(density) {
        // Width of the measured layout in dp
        val screenWidthDp = coordinates.size.width.toDp()

        // For a 360 dp width this stores 360 − 24 − 8 − 20 = 308 dp; the three amounts match the
        // row's 12 dp padding on two sides, the spacer and the icon.
        maxCountryWidthDelegate.value =
            screenWidthDp - 24.dp - 8.dp - 20.dp
    }
}
