/*
 * Reads a null Long as zero, e.g. null.orZero() is 0L.
 */
package co.belvirex.utilities.extensions.kotlin.numbers

fun Long?.orZero(): Long = this ?: 0L
