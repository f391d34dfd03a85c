package co.belvirex.commonandroid.extensions.strings

import android.graphics.Color

/**
 * The colour the string names ("#RRGGBB", "#AARRGGBB" or a colour name), or null when it names
 * none.
 */
fun String.getAsColor(): Int? = try {
    // Trimmed first, so " #FF0000 " parses; parseColor would reject it with the spaces.
    Color.parseColor(trim())
} catch (exception: IllegalArgumentException) {
    null
}
