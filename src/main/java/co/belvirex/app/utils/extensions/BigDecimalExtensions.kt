package co.belvirex.app.utils.extensions

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The amount with two decimals after the currency symbol, e.g. "$24.50".
 */
fun BigDecimal.asCurrency(): String = "$" + setScale(2, RoundingMode.HALF_UP).toPlainString()
