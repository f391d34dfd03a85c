/*
 * Resolves a module's v2 theme palette into Android color ints and elevation values for the UI.
 * Each override reads one string field from one of four palette groups through the private
 * getters, converts it with getAsColor, and falls back to a color resource from the shared
 * resources module via getCompatColor when that lookup yields null, for example when colorsV2
 * itself is null. Boolean flags in the palette pick an elevation of 4 or 0 and decide whether an
 * outline color is returned at all. The only state is the constructor's palette, read again on
 * every call, so the methods can be called in any order.
 */
package co.belvirex.commonui.extensions.themes

import android.content.Context
import co.belvirex.commonandroid.extensions.getCompatColor
import co.belvirex.commonandroid.extensions.strings.getAsColor
import co.belvirex.commondomain.interfaces.ThemeV2ColorsInterface
import co.belvirex.commonresources.R
import co.belvirex.multiplatform.models.themes.ColorsV2
import co.belvirex.utilities.extensions.kotlin.orFalse
import co.belvirex.utilities.extensions.kotlin.orTrue

/**
 * THEME V2 - Code documentation
 *
 * ** ThemeV2Colors: Converts a module's v2 theme color palette into usable color values. Colors values are strings in the themes module model.
 * Because of this we convert them to ints, and if certain values are null, we fall back to default ints.
 *
 * getTextColors/getCoreColors/getButtonColors/getStateColors : Helper functions to save some boilerplate code of null checks.
 *
 * @param colorsV2 A module's theme v2 color palette, in its multiplatform model (ColorsV2).
 */

class ThemeV2Colors(
    private val colorsV2: ColorsV2?,
): ThemeV2ColorsInterface {

    /**
     * Each of these four getters only shortens the null-safe path into one palette group; it
     * returns null when colorsV2 or its colorPalette is null, and callers treat that the same as a
     * missing field.
     */
    private fun getTextColors() = colorsV2?.colorPalette?.textColorsV2

    private fun getCoreColors() = colorsV2?.colorPalette?.coreColors

    private fun getButtonColors() = colorsV2?.colorPalette?.buttonColors

    private fun getStateColors() = colorsV2?.colorPalette?.stateColors

    /**
     * Every color getter below follows this pattern. If colorsV2 is null, getCoreColors() returns
     * null, the let block is skipped and R.color.header_background is resolved through the
     * context. If headerBackground holds a string, the value getAsColor makes from it is returned
     * instead of the resource.
     */
    override fun headerBackgroundColor(context: Context): Int {
        return getCoreColors()?.headerBackground?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.header_background)
    }

    override fun pageColor(context: Context): Int {
        return getCoreColors()?.pageColor?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.page_color)
    }

    override fun inputBackgroundColor(context: Context): Int {
        return getCoreColors()?.inputBackground?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.input_background)
    }

    override fun modalBackgroundColor(context: Context): Int {
        return getCoreColors()?.modalBackground?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.modal_background)
    }

    override fun tabBarColor(context: Context): Int {
        return getCoreColors()?.tabBar?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.tab_bar)
    }

    override fun dividingLinesColor(context: Context): Int {
        return getCoreColors()?.dividingLines?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.dividing_lines)
    }

    override fun iconsHeaderColor(context: Context): Int {
        return getCoreColors()?.headerIcon?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.header_icon)
    }

    override fun iconsPrimaryColor(context: Context): Int {
        return getCoreColors()?.primaryIcon?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.icons_primary)
    }

    override fun iconsSecondaryColor(context: Context): Int {
        return getCoreColors()?.secondaryIcon?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.icons_secondary)
    }

    /**
     * The core group ends here; brand, icon, divider, tab bar, modal, input, page and header
     * colors all read from coreColors.
     */
    override fun brandPrimaryColor(context: Context): Int {
        return getCoreColors()?.brandColorPrimary?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.brand_primary)
    }

    /**
     * shadowsEnabled is nullable, and orFalse turns a missing flag or a missing palette into
     * false. So the default result is 0f, and only an explicit true gives 4f.
     */
    override fun elevationDp(context: Context): Float {
        return if (getCoreColors()?.shadowsEnabled.orFalse()) {
            4f
        } else {
            0f
        }
    }

    /**
     * The button getters read from buttonColors. Fill, text and outline colors each have their own
     * resource fallback.
     */
    override fun buttonPrimaryFillColor(context: Context): Int {
        return getButtonColors()?.buttonPrimaryFill?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.button_primary_fill)
    }

    override fun buttonPrimaryTextColor(context: Context): Int {
        return getButtonColors()?.buttonPrimaryText?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.button_primary_text)
    }

    override fun buttonPrimaryOutlineColor(context: Context): Int {
        return getButtonColors()?.buttonPrimaryOutline?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.button_primary_outline)
    }

    /**
     * This returns null rather than a color when buttonPrimaryOutlineEnabled is false or missing,
     * so callers can tell that no outline should be drawn. When the flag is true, it delegates to
     * buttonPrimaryOutlineColor, so a missing outline string still resolves to
     * R.color.button_primary_outline.
     */
    override fun buttonPrimaryOutlineColorIfEnabled(context: Context): Int? {
        return if (getButtonColors()?.buttonPrimaryOutlineEnabled.orFalse()) {
            buttonPrimaryOutlineColor(context)
        } else {
            null
        }
    }

    /**
     * Works like elevationDp, but is gated by the primary button's own shadow flag. An absent flag
     * gives 0f.
     */
    override fun buttonPrimaryElevationDp(context: Context): Float {
        return if (getButtonColors()?.buttonPrimaryShadowEnabled.orFalse()) {
            4f
        } else {
            0f
        }
    }

    override fun buttonSecondaryFillColor(context: Context): Int {
        return getButtonColors()?.buttonSecondaryFill?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.button_secondary_fill)
    }

    override fun buttonSecondaryTextColor(context: Context): Int {
        return getButtonColors()?.buttonSecondaryText?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.button_secondary_text)
    }

    /**
     * Unlike the primary variant, this uses orTrue, so a missing flag means the outline is shown.
     * For example, with colorsV2 null the flag is null, orTrue yields true, and the method returns
     * R.color.button_secondary_outline. Only an explicit false returns null.
     */
    override fun buttonSecondaryOutlineColorIfEnabled(context: Context): Int? {
        return if (getButtonColors()?.buttonSecondaryOutlineEnabled.orTrue()) {
            val secondaryColor = getButtonColors()?.buttonSecondaryOutline?.let { colorString ->
                getAsColor(colorString)
            }

            // This fallback is applied inside the enabled branch, so an enabled outline always
            // yields a color even when no outline string is set.
            secondaryColor ?: getCompatColor(context, R.color.button_secondary_outline)
        } else {
            null
        }
    }

    /**
     * The secondary button's shadow follows the same rule as the primary one. The flag defaults to
     * false, giving 0f unless the palette sets it to true.
     */
    override fun buttonSecondaryElevationDp(context: Context): Float {
        return if (getButtonColors()?.buttonSecondaryShadowEnabled.orFalse()) {
            4f
        } else {
            0f
        }
    }

    /**
     * The state getters read from stateColors, covering subscriptions, favorites, reviews,
     * success, error, warning, disabled and skeleton. Each falls back to the resource with the
     * matching name.
     */
    override fun subscriptionsColor(context: Context): Int {
        return getStateColors()?.subscriptions?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.subscriptions)
    }

    override fun favoritesColor(context: Context): Int {
        return getStateColors()?.favorites?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.favorites)
    }

    override fun reviewsColor(context: Context): Int {
        return getStateColors()?.reviews?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.reviews)
    }

    override fun successColor(context: Context): Int {
        return getStateColors()?.success?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.success)
    }

    override fun errorColor(context: Context): Int {
        return getStateColors()?.error?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.error)
    }

    override fun warningColor(context: Context): Int {
        return getStateColors()?.warning?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.warning)
    }

    override fun disabledColor(context: Context): Int {
        return getStateColors()?.disabled?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.disabled)
    }

    override fun skeletonColor(context: Context): Int {
        return getStateColors()?.skeleton?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.skeleton)
    }

    /**
     * The text getters read from the palette's textColorsV2 group. Only the price-related ones are
     * separate entries for regular, strikethrough and sale prices, so a theme can color each of
     * them differently.
     */
    override fun pageTitleColor(context: Context): Int {
        return getTextColors()?.pageTitle?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.page_title)
    }

    override fun primaryTextColor(context: Context): Int {
        return getTextColors()?.primaryTextColor?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.primary_text_color)
    }

    override fun secondaryTextColor(context: Context): Int {
        return getTextColors()?.secondaryTextColor?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.secondary_text_color)
    }

    override fun legalTextColor(context: Context): Int {
        return getTextColors()?.legalText?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.legal_text)
    }

    override fun productTitleColor(context: Context): Int {
        return getTextColors()?.productTitle?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.product_title)
    }

    override fun priceColor(context: Context): Int {
        return getTextColors()?.price?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.price)
    }

    /**
     * The palette field is named strikethroughPrice, while the method and resource use
     * strikeThrough; the method maps one to the other.
     */
    override fun strikeThroughPriceColor(context: Context): Int {
        return getTextColors()?.strikethroughPrice?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.strike_through_price)
    }

    override fun salePriceColor(context: Context): Int {
        return getTextColors()?.salePrice?.let { colorString ->
            getAsColor(colorString)
        } ?: getCompatColor(context, R.color.sale_price)
    }

    /**
     * This getter and shopPayColor ignore colorsV2 entirely and always return the resource color,
     * so a module's palette cannot change them.
     */
    override fun imageOverlayColor(context: Context): Int {
        return getCompatColor(context, R.color.image_overlay)
    }

    override fun shopPayColor(context: Context): Int {
        return getCompatColor(context, R.color.shop_pay_color)
    }
}
