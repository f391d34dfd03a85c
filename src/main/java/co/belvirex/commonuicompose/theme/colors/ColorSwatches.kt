/*
 * Draws colours as a row of swatches, such as one of the lists from BelvirexTheme.colors, spaced
 * by the 4dp grid step.
 */
package co.belvirex.commonuicompose.theme.colors

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.belvirex.commonuicompose.theme.BelvirexTheme

/**
 * One bordered square per colour, in a row.
 */
@Composable
fun ColorPalette(swatches: List<Color>) {
    Row(horizontalArrangement = Arrangement.spacedBy(BelvirexTheme.spacing.grid.small)) {
        // Each colour becomes a 24dp square, the medium icon size. The background is drawn before
        // the border, so the 1dp dividing-line outline sits on top of the fill and marks out
        // colours close to the page colour.
        swatches.forEach { color ->
            Box(
                Modifier
                    .size(BelvirexTheme.dimensions.icons.medium)
                    .background(color)
                    .border(1.dp, BelvirexTheme.colorPalette.coreColors.dividingLines)
            )
        }
    }
}
