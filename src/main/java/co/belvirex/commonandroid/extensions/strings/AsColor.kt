/*
 * Calls String.getAsColor on its argument; null when it names no colour.
 */
package co.belvirex.commonandroid.extensions.strings

fun getAsColor(color: String): Int? = color.getAsColor()
