/*
 * Draws a text-only button in the theme's 4dp button shape, whose text and optional trailing icon
 * both use the secondary button text colour.
 */
package co.belvirex.commonuicompose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import co.belvirex.commonuicompose.theme.BelvirexTheme

/**
 * A text-only button in the secondary button text colour, with an optional icon after the text.
 */
@Composable
fun TertiaryButton(
    trailingIcon: Int?,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val color = BelvirexTheme.colorPalette.buttonColors.secondaryText
    // TextButton lays its content out in a row, so the icon follows the text.
    TextButton(onClick = onClick, modifier = modifier, shape = BelvirexTheme.shapes.button) {
        Text(text = text, color = color)
        // A null trailingIcon leaves only the text. Otherwise the drawable resource is drawn at
        // 24dp, 4dp after the text, and its null contentDescription keeps it out of accessibility
        // services.
        trailingIcon?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                tint = color,
                modifier = Modifier.padding(start = BelvirexTheme.spacing.grid.small).size(BelvirexTheme.dimensions.icons.medium)
            )
        }
    }
}
