package co.belvirex.commonuicompose.components

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import co.belvirex.commonuicompose.theme.BelvirexTheme

/**
 * A surface in the page colour, with text in the primary text colour.
 */
@Composable
fun BelvirexSurface(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // contentColor makes Text inside default to the primary text colour unless it sets its own.
    Surface(
        modifier = modifier,
        color = BelvirexTheme.colorPalette.coreColors.pageColor,
        contentColor = BelvirexTheme.colorPalette.textColors.primaryColor,
        content = content
    )
}
