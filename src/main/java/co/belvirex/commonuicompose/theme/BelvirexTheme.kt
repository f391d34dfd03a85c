/*
 * Supplies the design system. The BelvirexTheme composable puts a colour palette into
 * LocalColorPalette, and the BelvirexTheme object reads it back for components, alongside fixed
 * spacing, shapes, typography, icon sizes and elevations. Components get the chosen palette only
 * when they are composed inside the composable. Colours are read during composition, while the
 * other values are plain objects created once with the object.
 */
package co.belvirex.commonuicompose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.belvirex.commonuicompose.theme.colors.BelvirexColorPalette
import co.belvirex.commonuicompose.theme.colors.LightColorPalette
import co.belvirex.commonuicompose.theme.colors.LocalColorPalette

/**
 * Provides the palette that BelvirexTheme.colorPalette reads inside content.
 */
@Composable
fun BelvirexTheme(
    palette: BelvirexColorPalette = LightColorPalette,
    content: @Composable () -> Unit
) {
    // Every colorPalette read inside content sees this palette, and a nested BelvirexTheme
    // overrides it for its own content.
    CompositionLocalProvider(LocalColorPalette provides palette, content = content)
}

/**
 * The theme's values: the provided palette and the fixed spacing, shapes, type and sizes.
 */
object BelvirexTheme {
    /**
     * The getter only reads the composition local, so it is marked read-only and can be called
     * from any composable.
     */
    val colorPalette: BelvirexColorPalette
        @Composable
        @ReadOnlyComposable
        get() = LocalColorPalette.current

    /**
     * The palette's colours by group, as the swatch previews draw them.
     */
    val colors: Swatches
        /**
         * The lists are rebuilt from the current palette on every read and follow each colour
         * class's field order. The button list leaves out the two elevations, since they are Dp
         * values, not colours.
         */
        @Composable
        @ReadOnlyComposable
        get() = colorPalette.run {
            Swatches(
                core = coreColors.run {
                    listOf(pageColor, headerBackground, inputBackground, modalBackground, tabBar, dividingLines, primaryIcon, secondaryIcon, brandColorPrimary)
                },
                text = textColors.run {
                    listOf(pageTitle, primaryColor, secondaryColor, legalText, productTitle, priceText, strikethroughPriceText, salePriceText)
                },
                button = buttonColors.run {
                    listOf(primaryFill, primaryText, primaryOutlineColor, primaryShadowColor, secondaryFill, secondaryText, secondaryOutlineColor, secondaryShadowColor)
                },
                stateFunctional = stateColors.run {
                    listOf(subscriptions, favorites, reviews, success, error, warning, disabled, skeleton)
                },
            )
        }

    /**
     * Spacing gives a gutter of 8dp, a margin of 16dp, and small, medium and large grid steps of
     * 4, 8 and 16dp. The components shown use the margin for outer padding and the small or medium
     * step for gaps.
     */
    val spacing = Spacing()

    val shapes = Shapes()

    val typography = Typography()

    val dimensions = Dimensions()

    val elevation = Elevation()

    class Swatches(val core: List<Color>, val text: List<Color>, val button: List<Color>, val stateFunctional: List<Color>)

    class Spacing(val gutter: Dp = 8.dp, val margin: Dp = 16.dp, val grid: Grid = Grid()) {
        class Grid(val small: Dp = 4.dp, val medium: Dp = 8.dp, val large: Dp = 16.dp)
    }

    /**
     * Cards get 8dp corners and buttons 4dp, the shape TertiaryButton uses.
     */
    class Shapes(val card: RoundedCornerShape = RoundedCornerShape(8.dp), val button: RoundedCornerShape = RoundedCornerShape(4.dp))

    class Typography(
        val h1: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold),
        val h2: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
        val h3: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold),
    )

    class Dimensions(val icons: Icons = Icons()) {
        class Icons(val medium: Dp = 24.dp)
    }

    /**
     * The default elevation is 4dp, and the disabled elevation of 0dp draws no shadow.
     */
    class Elevation(val default: Dp = 4.dp, val disabled: Dp = 0.dp)
}
