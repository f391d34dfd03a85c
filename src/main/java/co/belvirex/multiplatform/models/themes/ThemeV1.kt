/*
 * The v1 theme's three optional colours; ThemesRepository keeps the first one fetched.
 */
package co.belvirex.multiplatform.models.themes

import kotlinx.serialization.Serializable

@Serializable
data class ThemeV1(
    val colorPrimary: String? = null,
    val colorSecondary: String? = null,
    val colorTertiary: String? = null,
)
