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
    standard = Color(0xFF121212),
    buttons = Color(0xFF121212),
    placeholder = Color(0xFF727272),
    inputText = Color(0xFF727272),
    allCaps = Color(0xFF727272),
    title = Color(0xFF121212),
    icons = Color(0xFF727272),
    disabled = Color(0xFFD91E18)
)



/**
 * The default LightButtonColors values.
 */
val LightButtonColors = BelvirexButtonColors(
    primaryFill = Color.Black,
    primaryFillText = Color.White,
    // Fully transparent white
    primaryFillOutline = Color(0x00FFFFFF),
    primaryFillShadow = Color(0x00FFFFFF),
    primaryFillCornerRadius = 4.dp,
    secondaryFill = Color.White,
    secondaryFillText = Color.Black,
    secondaryFillOutline = Color.Black,
    secondaryFillShadow = Color(0x00FFFFFF),
    secondaryFillCornerRadius = 4.dp,
)

/**
 * The default LightStateColors values.
 */
val LightStateColors = BelvirexStateColors(
    error = Color(0xFF008000),
    errorBackground = Color(0xFFD91E18),
    errorText = Color(0xFFFFAF02),
    success = Color(0xFF008000),
    successBackground = Color(0xFFD91E18),
    successText = Color(0xFFFFAF02),
    warning = Color(0xFFB1B1B1),
    warningBackground = Color(0xFFE3E3E3)
)

/**
 * Wrapper for the default light color set.
 */
val LightColorPalette = BelvirexColorPalette(
    core = LightCoreColors,
    text = LightTextColors,
    button = LightButtonColors,
    state = LightStateColors
)
