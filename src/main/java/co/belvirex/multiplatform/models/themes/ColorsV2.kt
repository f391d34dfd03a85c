/*
 * Models the v2 theme JSON that ThemesRepository decodes from the first active theme, with core,
 * button, text and state sections nested under colorPalette. ThemesRepository exposes each section
 * through its own getter.
 */
package co.belvirex.multiplatform.models.themes

import kotlinx.serialization.Serializable

/**
 * The colour palette of a v2 theme; colours are strings such as "#1B3A6B", and every field may be
 * missing.
 */
@Serializable
data class ColorsV2(
    val colorPalette: ColorPalette? = null,
) {
    /**
     * Any section missing from the JSON stays null, and the matching repository getter then
     * returns null rather than failing.
     */
    @Serializable
    data class ColorPalette(
        val coreColors: CoreColors? = null,
        val buttonColors: ButtonColors? = null,
        val textColorsV2: TextColorsV2? = null,
        val stateColors: StateColors? = null,
    ) {
        /**
         * Holds the page, header, input, modal and icon colours plus the brand's primary colour.
         * shadowsEnabled is the only flag here and is null when unset.
         */
        @Serializable
        data class CoreColors(
            val pageColor: String? = null,
            val headerBackground: String? = null,
            val inputBackground: String? = null,
            val modalBackground: String? = null,
            val tabBar: String? = null,
            val dividingLines: String? = null,
            val headerIcon: String? = null,
            val primaryIcon: String? = null,
            val secondaryIcon: String? = null,
            val brandColorPrimary: String? = null,
            val shadowsEnabled: Boolean? = null,
        )

        /**
         * Primary and secondary buttons carry the same five fields: fill, text and outline
         * colours, and outline and shadow flags, all read independently.
         */
        @Serializable
        data class ButtonColors(
            val buttonPrimaryFill: String? = null,
            val buttonPrimaryText: String? = null,
            val buttonPrimaryOutline: String? = null,
            val buttonPrimaryOutlineEnabled: Boolean? = null,
            val buttonPrimaryShadowEnabled: Boolean? = null,
            val buttonSecondaryFill: String? = null,
            val buttonSecondaryText: String? = null,
            val buttonSecondaryOutline: String? = null,
            val buttonSecondaryOutlineEnabled: Boolean? = null,
            val buttonSecondaryShadowEnabled: Boolean? = null,
        )

        /**
         * Text colours for titles, body, legal copy and the three price styles.
         */
        @Serializable
        data class TextColorsV2(
            val pageTitle: String? = null,
            val primaryTextColor: String? = null,
            val secondaryTextColor: String? = null,
            val legalText: String? = null,
            val productTitle: String? = null,
            val price: String? = null,
            val strikethroughPrice: String? = null,
            val salePrice: String? = null,
        )

        /**
         * Colours for states such as success, error, warning, disabled and skeleton.
         */
        @Serializable
        data class StateColors(
            val subscriptions: String? = null,
            val favorites: String? = null,
            val reviews: String? = null,
            val success: String? = null,
            val error: String? = null,
            val warning: String? = null,
            val disabled: String? = null,
            val skeleton: String? = null,
        )
    }
}
