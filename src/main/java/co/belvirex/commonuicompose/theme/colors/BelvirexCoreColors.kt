package co.belvirex.commonuicompose.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Core theme colors.
 */
data class BelvirexCoreColors(
    /**
     * Page background color
     */
    val pageColor: Color,
    /**
     * Header background color
     */
    val headerBackground: Color,
    /**
     * Input background color
     */
    val inputBackground: Color,
    /**
     * Modal background color
     */
    val modalBackground: Color,
    /**
     * Tab Bar color
     */
    val tabBar: Color,
    /**
     * Dividing lines / border color
     */
    val dividingLines: Color,
    /**
     * Icons color
     */
    val primaryIcon: Color,
    /**
     * Secondary icon color
     */
    val secondaryIcon: Color,
    /**
     * Brand color primary
     */
    val brandColorPrimary: Color,
)
