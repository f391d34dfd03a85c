package co.belvirex.commonandroid.extensions

import android.content.res.ColorStateList
import android.widget.ImageView
import co.belvirex.commonandroid.extensions.strings.getAsColor

/**
 * Tints the image with the colour.
 */
fun ImageView.setColor(color: Int) {
    // Uses one colour for all states and replaces the previous tint list.
    imageTintList = ColorStateList.valueOf(color)
}

/**
 * Tints the image with the colour the string names; a string that is no colour leaves the tint.
 */
fun ImageView.setColor(color: String) {
    color.getAsColor()?.let { setColor(it) }
}
