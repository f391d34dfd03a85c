/*
 * Resolves a colour resource through ContextCompat, which uses the context's theme.
 */
package co.belvirex.commonandroid.extensions

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Context.getCompatColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)
