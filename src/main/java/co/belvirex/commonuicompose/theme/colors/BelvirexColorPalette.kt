package co.belvirex.commonuicompose.theme.colors

/**
 * All theme colors, by group.
 */
data class BelvirexColorPalette(
    val coreColors: BelvirexCoreColors,
    val textColors: BelvirexTextColors,
    val buttonColors: BelvirexButtonColors,
    val stateColors: BelvirexStateColors,
)
