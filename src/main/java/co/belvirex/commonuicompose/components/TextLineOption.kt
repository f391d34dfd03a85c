/*
 * Draws a list row that runs onClick when tapped anywhere in its padded area. The row holds the
 * caller's leading content, the title filling the remaining width, and a trailing icon sized
 * iconSize over its own background colour, with items spaced by the 8dp grid step. An optional
 * divider goes below, outside the tappable row.
 */
package co.belvirex.commonuicompose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import co.belvirex.commonuicompose.theme.BelvirexTheme

/**
 * A tappable row: leading content, the title, and a trailing icon on its own background; a divider
 * below when asked.
 */
@Composable
fun TextLineOption(
    title: String,
    modifier: Modifier = Modifier,
    leadingComposable: @Composable () -> Unit,
    trailingIconBackgroundColor: Color,
    trailingIcon: Int,
    iconSize: Dp,
    drawDivider: Boolean,
    onClick: () -> Unit,
) {
    Column(modifier) {
        // clickable comes before padding, so the 16dp margin is part of the tap target.
        Row(
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(BelvirexTheme.spacing.margin),
            horizontalArrangement = Arrangement.spacedBy(BelvirexTheme.spacing.grid.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            leadingComposable()
            // weight(1f) gives the title all the width left after the leading content and the
            // icon, which pushes the icon to the end.
            Text(text = title, color = BelvirexTheme.colorPalette.textColors.primaryColor, modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(trailingIcon),
                contentDescription = null,
                tint = BelvirexTheme.colorPalette.coreColors.secondaryIcon,
                modifier = Modifier.size(iconSize).background(trailingIconBackgroundColor)
            )
        }
        // The divider sits in the Column, not the clickable Row, so tapping it does nothing; with
        // false, no line is drawn.
        if (drawDivider) {
            Divider(color = BelvirexTheme.colorPalette.coreColors.dividingLines)
        }
    }
}
