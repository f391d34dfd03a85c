/*
 * Defines the composition local that holds the color palette, plus four previews that each render
 * one swatch group inside BelvirexTheme.
 */
package co.belvirex.commonuicompose.theme.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import co.belvirex.commonuicompose.theme.BelvirexTheme
import co.belvirex.commonuicompose.theme.ThemePreviews

/**
 * Static local: reading it with no provider above throws at composition, and replacing the
 * provided palette recomposes the whole subtree rather than only its readers.
 */
val LocalColorPalette: ProvidableCompositionLocal<BelvirexColorPalette> =
    staticCompositionLocalOf { error("No BelvirexColorPalette provided") }

@ThemePreviews
@Composable
fun CoreColorSwatchesPreview() {
    // BelvirexTheme must wrap the preview so BelvirexTheme.colors can resolve.
    BelvirexTheme {
        ColorPalette(swatches = BelvirexTheme.colors.core)
    }
}

@ThemePreviews
@Composable
fun TextColorSwatchesPreview() {
    BelvirexTheme {
        ColorPalette(swatches = BelvirexTheme.colors.text)
    }
}

@ThemePreviews
@Composable
fun ButtonColorSwatchesPreview() {
    BelvirexTheme {
        ColorPalette(swatches = BelvirexTheme.colors.button)
    }
}

@ThemePreviews
@Composable
fun StateColorSwatchesPreview() {
    BelvirexTheme {
        // The State preview renders the stateFunctional group.
        ColorPalette(swatches = BelvirexTheme.colors.stateFunctional)
    }
}
