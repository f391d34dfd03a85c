package co.belvirex.commonuicompose.theme.colors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The default LightCoreColors values.
 */
val LightCoreColors = BelvirexCoreColors(
    pageColor = Color.White,
    headerBackground = Color.White,
    inputBackground = Color.White,
    modalBackground = Color.White,
    tabBar = Color.White,
    dividingLines = Color(0xFFE3E3E3),
    primaryIcon = Color(0xFF121212),
    secondaryIcon = Color(0xFF727272),
    brandColorPrimary = Color.Black
)

/**
 * The default LightTextColors values.
 */
val LightTextColors = BelvirexTextColors(
    pageTitle = Color(0xFF121212),
    primaryColor = Color(0xFF121212),
    secondaryColor = Color(0xFF727272),
    legalText = Color(0xFF727272),
    productTitle = Color(0xFF727272),
    priceText = Color(0xFF121212),
    strikethroughPriceText = Color(0xFF727272),
    salePriceText = Color(0xFFD91E18)
)



/**
 * The default LightButtonColors values.
 */
val LightButtonColors = BelvirexButtonColors(
    primaryFill = Color.Black,
    primaryText = Color.White,
    // Fully transparent white
    primaryOutlineColor = Color(0x00FFFFFF),
    primaryShadowColor = Color(0x00FFFFFF),
    primaryElevation = 4.dp,
    secondaryFill = Color.White,
    secondaryText = Color.Black,
    secondaryOutlineColor = Color.Black,
    secondaryShadowColor = Color(0x00FFFFFF),
    secondaryElevation = 4.dp,
)

/**
 * The default LightStateColors values.
 */
val LightStateColors = BelvirexStateColors(
    subscriptions = Color(0xFF008000),
    favorites = Color(0xFFD91E18),
    reviews = Color(0xFFFFAF02),
    success = Color(0xFF008000),
    error = Color(0xFFD91E18),
    warning = Color(0xFFFFAF02),
    disabled = Color(0xFFB1B1B1),
    skeleton = Color(0xFFE3E3E3)
)

/**
 * Wrapper for the default light color set.
 */
val LightColorPalette = BelvirexColorPalette(
    coreColors = LightCoreColors,
    textColors = LightTextColors,
    buttonColors = LightButtonColors,
    stateColors = LightStateColors
)
