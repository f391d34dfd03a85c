package co.belvirex.app.utils.extensions

import co.belvirex.commondomain.commerce.BelvirexCountry
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The country chosen in the menu's country spinner; prices show its currency symbol.
 */
var selectedCountry: BelvirexCountry? = null

/**
 * The amount with two decimals after the selected country's currency symbol ("$" before one is
 * chosen), e.g. "$24.50".
 */
fun BigDecimal.asCurrency(): String = (selectedCountry?.currencySymbol ?: "$") + setScale(2, RoundingMode.HALF_UP).toPlainString()
