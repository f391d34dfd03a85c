/*
 * Colour roles of the v2 theme, from header, page and tab bar through icons, buttons, status, text
 * and prices, with elevations. Every method takes a Context to resolve its fallback, and colours
 * come back as colour ints.
 */
package co.belvirex.commondomain.interfaces

import android.content.Context

/**
 * Colours of the v2 theme by role; each falls back to a resource colour when the theme has none.
 */
interface ThemeV2ColorsInterface {
    fun headerBackgroundColor(context: Context): Int
    fun pageColor(context: Context): Int
    fun inputBackgroundColor(context: Context): Int
    fun modalBackgroundColor(context: Context): Int
    fun tabBarColor(context: Context): Int
    fun dividingLinesColor(context: Context): Int
    fun iconsHeaderColor(context: Context): Int
    fun iconsPrimaryColor(context: Context): Int
    fun iconsSecondaryColor(context: Context): Int
    fun brandPrimaryColor(context: Context): Int
    /**
     * Returns dp, not pixels; convert it with the screen density before applying it to a view.
     */
    fun elevationDp(context: Context): Float
    fun buttonPrimaryFillColor(context: Context): Int
    fun buttonPrimaryTextColor(context: Context): Int
    fun buttonPrimaryOutlineColor(context: Context): Int
    /**
     * Unlike buttonPrimaryOutlineColor, this may return null, so callers must handle having no
     * outline colour.
     */
    fun buttonPrimaryOutlineColorIfEnabled(context: Context): Int?
    fun buttonPrimaryElevationDp(context: Context): Float
    fun buttonSecondaryFillColor(context: Context): Int
    fun buttonSecondaryTextColor(context: Context): Int
    /**
     * Also nullable; the secondary button has no non-null outline getter alongside it.
     */
    fun buttonSecondaryOutlineColorIfEnabled(context: Context): Int?
    fun buttonSecondaryElevationDp(context: Context): Float
    fun subscriptionsColor(context: Context): Int
    fun favoritesColor(context: Context): Int
    fun reviewsColor(context: Context): Int
    fun successColor(context: Context): Int
    fun errorColor(context: Context): Int
    fun warningColor(context: Context): Int
    fun disabledColor(context: Context): Int
    fun skeletonColor(context: Context): Int
    fun pageTitleColor(context: Context): Int
    fun primaryTextColor(context: Context): Int
    fun secondaryTextColor(context: Context): Int
    fun legalTextColor(context: Context): Int
    fun productTitleColor(context: Context): Int
    fun priceColor(context: Context): Int
    fun strikeThroughPriceColor(context: Context): Int
    fun salePriceColor(context: Context): Int
    fun imageOverlayColor(context: Context): Int
    fun shopPayColor(context: Context): Int
}
