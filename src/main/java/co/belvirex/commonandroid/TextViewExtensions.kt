/*
 * Sets the text colour from a colour resource, resolved with the view's context.
 */
package co.belvirex.commonandroid

import android.widget.TextView
import androidx.annotation.ColorRes
import co.belvirex.commonandroid.extensions.getCompatColor

fun TextView.setTextResourceColor(@ColorRes colorRes: Int) {
    setTextColor(context.getCompatColor(colorRes))
}
