/*
 * Function form of Context.getCompatColor, for callers without an extension receiver.
 */
package co.belvirex.commonandroid.extensions

import android.content.Context
import androidx.annotation.ColorRes

fun getCompatColor(context: Context, @ColorRes id: Int): Int = context.getCompatColor(id)
