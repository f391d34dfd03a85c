/*
 * Resolves the search bar's icon, hint text and divider colors from the shared ThemeV2Colors
 * palette against the given Context.
 */
package co.belvirex.commonui.themes

import android.content.Context
import co.belvirex.commonui.extensions.themes.ThemeV2Colors

class SearchBarTheme(private val themeV2: ThemeV2Colors) {

    fun iconColor(context: Context): Int = themeV2.iconsSecondaryColor(context)

    fun searchHintTextColor(context: Context): Int = themeV2.secondaryTextColor(context)

    fun dividingLineColor(context: Context): Int = themeV2.dividingLinesColor(context)
}
