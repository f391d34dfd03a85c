package co.belvirex.commonuicompose.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Text theme colors.
 */
data class BelvirexTextColors(
    val pageTitle: Color,
    val primaryColor: Color,
    val secondaryColor: Color,
    val legalText: Color,
    val productTitle: Color,
    val priceText: Color,
    val strikethroughPriceText: Color,
    val salePriceText: Color,
)
