package co.belvirex.commonuicompose.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * State and functional theme colors.
 */
data class BelvirexStateColors(
    val subscriptions: Color,
    val favorites: Color,
    val reviews: Color,
    val success: Color,
    val error: Color,
    val warning: Color,
    val disabled: Color,
    val skeleton: Color,
)
