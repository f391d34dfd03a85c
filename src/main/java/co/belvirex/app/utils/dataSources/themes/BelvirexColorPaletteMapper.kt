/*
 * Builds the app's Compose colour palette from theme data held by the themes repository. The
 * composable getter reads four colour groups (core, button, text and state) once per call site,
 * passes each through its own private mapper and assembles the four results into one
 * BelvirexColorPalette. Each mapper takes its defaults from the BelvirexTheme in scope, so the
 * getter has to run inside composition beneath that theme. Strings become Compose colours through
 * toColor, and a null group, a missing string or one that toColor cannot convert leaves the
 * theme's value in place. Button mapping also turns outline and shadow flags into transparent
 * outlines and theme elevations.
 */
package co.belvirex.app.utils.dataSources.themes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.commonandroid.extensions.strings.getAsColor
import co.belvirex.commonuicompose.theme.BelvirexTheme
import co.belvirex.commonuicompose.theme.colors.BelvirexButtonColors
import co.belvirex.commonuicompose.theme.colors.BelvirexColorPalette
import co.belvirex.commonuicompose.theme.colors.BelvirexCoreColors
import co.belvirex.commonuicompose.theme.colors.BelvirexStateColors
import co.belvirex.commonuicompose.theme.colors.BelvirexTextColors
import co.belvirex.multiplatform.models.themes.ColorsV2
import co.belvirex.multiplatform.repositories.themes.ThemesRepositoryInterface
import co.belvirex.utilities.extensions.kotlin.orFalse

/**
 * Maps the theme colour data held by the themes repository onto the Compose palette types, falling
 * back field by field to the current BelvirexTheme palette wherever a value is missing or cannot be
 * parsed.
 */
object BelvirexColorPaletteMapper {
    /**
     * Resolved when the object is first accessed, since Kotlin initialises an object lazily, so
     * BelvirexBaseApplication.instance and its repositoryComponent must already be set up by then.
     */
    private val themesRepository: ThemesRepositoryInterface =
        BelvirexBaseApplication.instance.repositoryComponent.themesRepository

    /**
     * Read inside composition, because the mapping helpers and their fallbacks call BelvirexTheme,
     * which needs a composable context.
     */
    val belvirexColorPalette: BelvirexColorPalette
        @Composable
        get() {
            // Theme data is read once and kept across recompositions
            val coreColorsData = remember { themesRepository.coreColors }
            // remember without keys caches per call site, so repository changes after the first
            // composition are not seen until that call site leaves and re-enters composition.
            val buttonColorsData = remember { themesRepository.buttonColors }
            val textColorsData = remember { themesRepository.textColorsV2 }
            val stateColorsData = remember { themesRepository.stateColors }

            // Unlike the remembered reads above, mapping runs on every recomposition, so if the
            // surrounding BelvirexTheme changes, the fallbacks change even while the cached data
            // stays the same.
            val mappedCoreColors = belvirexCoreColors(coreColorsData)
            val mappedButtonColors = belvirexButtonColors(buttonColorsData)
            val mappedTextColors = belvirexTextColors(textColorsData)
            val mappedStateColors = belvirexStateColors(stateColorsData)

            return BelvirexColorPalette(
                coreColors = mappedCoreColors,
                textColors = mappedTextColors,
                buttonColors = mappedButtonColors,
                stateColors = mappedStateColors
            )
        }

    @Composable
    private fun belvirexCoreColors(colors: ColorsV2.ColorPalette.CoreColors?): BelvirexCoreColors {
        // The default comes from the BelvirexTheme in scope at the call site, so the result depends
        // on which theme wraps the caller.
        val defaultCoreColors = BelvirexTheme.colorPalette.coreColors
        // A null core colour group yields the theme's core colours unchanged; a present group with
        // a missing or unparseable field uses the matching default field.
        return colors?.let {
            // Each field is converted on its own, so one bad string affects only its field: an
            // unparseable pageColor with a valid tabBar gives the theme's pageColor alongside the
            // supplied tabBar.
            BelvirexCoreColors(
                pageColor = it.pageColor?.toColor() ?: defaultCoreColors.pageColor,
                headerBackground = it.headerBackground?.toColor() ?: defaultCoreColors.headerBackground,
                inputBackground = it.inputBackground?.toColor() ?: defaultCoreColors.inputBackground,
                modalBackground = it.modalBackground?.toColor() ?: defaultCoreColors.modalBackground,
                tabBar = it.tabBar?.toColor() ?: defaultCoreColors.tabBar,
                dividingLines = it.dividingLines?.toColor() ?: defaultCoreColors.dividingLines,
                primaryIcon = it.primaryIcon?.toColor() ?: defaultCoreColors.primaryIcon,
                secondaryIcon = it.secondaryIcon?.toColor() ?: defaultCoreColors.secondaryIcon,
                brandColorPrimary = it.brandColorPrimary?.toColor() ?: defaultCoreColors.brandColorPrimary
            )
        } ?: defaultCoreColors
    }

    @Composable
    private fun belvirexButtonColors(colors: ColorsV2.ColorPalette.ButtonColors?): BelvirexButtonColors {
        val defaultButtonColors = BelvirexTheme.colorPalette.buttonColors
        return colors?.let {
            // Unlike the other groups, the button group does not copy every field from the data;
            // shadow colours always come from the theme and only the elevation depends on the
            // data.
            BelvirexButtonColors(
                primaryFill = it.buttonPrimaryFill?.toColor() ?: defaultButtonColors.primaryFill,
                primaryText = it.buttonPrimaryText?.toColor() ?: defaultButtonColors.primaryText,
                primaryOutlineColor = if (it.buttonPrimaryOutlineEnabled.orFalse()) {
                    // Unless the outline flag is set, any supplied outline colour is ignored and
                    // the outline is Color.Transparent; when the flag is set, a missing or
                    // unparseable colour uses the theme's outline.
                    it.buttonPrimaryOutline?.toColor()
                        ?: defaultButtonColors.primaryOutlineColor
                } else Color.Transparent,
                primaryShadowColor = defaultButtonColors.primaryShadowColor,
                primaryElevation = buttonElevation(it.buttonPrimaryShadowEnabled.orFalse()),
                secondaryFill = it.buttonSecondaryFill?.toColor() ?: defaultButtonColors.secondaryFill,
                secondaryText = it.buttonSecondaryText?.toColor() ?: defaultButtonColors.secondaryText,
                secondaryOutlineColor = if (it.buttonSecondaryOutlineEnabled.orFalse()) {
                    // The secondary outline follows the same flag rule as the primary outline,
                    // with its own flag and colour fields.
                    it.buttonSecondaryOutline?.toColor()
                        ?: defaultButtonColors.secondaryOutlineColor
                } else Color.Transparent,
                secondaryShadowColor = defaultButtonColors.secondaryShadowColor,
                secondaryElevation = buttonElevation(it.buttonSecondaryShadowEnabled.orFalse())
            )
        } ?: defaultButtonColors
    }

    @Composable
    private fun belvirexTextColors(colors: ColorsV2.ColorPalette.TextColorsV2?): BelvirexTextColors {
        val defaultTextColors = BelvirexTheme.colorPalette.textColors
        return colors?.let {
            // Some source fields are named differently from their targets (primaryTextColor to
            // primaryColor, price to priceText, salePrice to salePriceText), so renaming either
            // side means editing these pairings.
            BelvirexTextColors(
                pageTitle = it.pageTitle?.toColor() ?: defaultTextColors.pageTitle,
                primaryColor = it.primaryTextColor?.toColor() ?: defaultTextColors.primaryColor,
                secondaryColor = it.secondaryTextColor?.toColor()
                    ?: defaultTextColors.secondaryColor,
                legalText = it.legalText?.toColor() ?: defaultTextColors.legalText,
                productTitle = it.productTitle?.toColor() ?: defaultTextColors.productTitle,
                priceText = it.price?.toColor() ?: defaultTextColors.priceText,
                strikethroughPriceText = it.strikethroughPrice?.toColor()
                    ?: defaultTextColors.strikethroughPriceText,
                salePriceText = it.salePrice?.toColor() ?: defaultTextColors.salePriceText
            )
        } ?: defaultTextColors
    }

    @Composable
    private fun belvirexStateColors(colors: ColorsV2.ColorPalette.StateColors?): BelvirexStateColors {
        val defaultStateColors = BelvirexTheme.colorPalette.stateColors
        return colors?.let {
            // The state group is mapped field by field like the core group, with no flags
            // involved.
            BelvirexStateColors(
                subscriptions = it.subscriptions?.toColor() ?: defaultStateColors.subscriptions,
                favorites = it.favorites?.toColor() ?: defaultStateColors.favorites,
                reviews = it.reviews?.toColor() ?: defaultStateColors.reviews,
                success = it.success?.toColor() ?: defaultStateColors.success,
                error = it.error?.toColor() ?: defaultStateColors.error,
                warning = it.warning?.toColor() ?: defaultStateColors.warning,
                disabled = it.disabled?.toColor() ?: defaultStateColors.disabled,
                skeleton = it.skeleton?.toColor() ?: defaultStateColors.skeleton
            )
        } ?: defaultStateColors
    }

    /**
     * A null from getAsColor becomes a null here, which is what lets every mapper fall back with
     * ?:. A non-null result is wrapped in a Compose Color.
     */
    private fun String.toColor(): Color? = this.getAsColor()?.let { Color(it) }

    /**
     * Uses the theme's elevation tokens: an enabled shadow gives elevation.default and a disabled
     * one gives elevation.disabled, so a button drawn with no shadow still takes whatever the
     * theme defines for disabled.
     */
    @Composable
    private fun buttonElevation(enabled: Boolean): Dp =
        if (enabled) BelvirexTheme.elevation.default else BelvirexTheme.elevation.disabled
}
