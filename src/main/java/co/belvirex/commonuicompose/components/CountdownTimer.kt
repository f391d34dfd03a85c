/*
 * Shows a centred countdown: the title in the h3 style, then a row of columns spaced by the theme
 * margin, one per clock segment in list order. Each column carries the segment's testTag so tests
 * can find it, and shows the value padded to two digits above the segment's label.
 */
package co.belvirex.commonuicompose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import co.belvirex.commondomain.pokos.ClockSegment
import co.belvirex.commonuicompose.theme.BelvirexTheme
import kotlinx.collections.immutable.ImmutableList

/**
 * The title over one column per clock segment: its value, two digits, above its label.
 */
@Composable
fun CountdownTimer(
    title: String,
    clocks: ImmutableList<ClockSegment>,
    textColorLabel: Color?,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(BelvirexTheme.spacing.margin),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = title, style = BelvirexTheme.typography.h3, color = BelvirexTheme.colorPalette.textColors.pageTitle)
        Row(horizontalArrangement = Arrangement.spacedBy(BelvirexTheme.spacing.margin)) {
            // An empty clocks list leaves only the title showing.
            clocks.forEach { clock ->
                Column(modifier = Modifier.testTag(clock.testTag), horizontalAlignment = Alignment.CenterHorizontally) {
                    // %02d pads the integer value to at least two digits: 5 becomes "05", and 123
                    // stays "123".
                    Text(text = "%02d".format(clock.value), style = BelvirexTheme.typography.h1, color = BelvirexTheme.colorPalette.textColors.primaryColor)
                    // A null textColorLabel falls back to the theme's secondary text colour.
                    Text(text = clock.label, color = textColorLabel ?: BelvirexTheme.colorPalette.textColors.secondaryColor)
                }
            }
        }
    }
}
