/*
 * Publishes the custom blocks' theme map, read by themeVariables from the app's theme colours,
 * twice: right away and again once the theme fetch ends. Sharing starts eagerly on the main
 * dispatcher, so collectors see an empty map only before the first emission.
 */
package co.belvirex.app.utils.customblock

import co.belvirex.app.BelvirexBaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

/**
 * The theme colours for custom blocks ("#RRGGBB"): the app's until the theme fetch ends, then the fetched ones.
 */
class ThemeStateFlow : StateFlow<Map<String, Any?>> by flow({
    emit(themeVariables())
    /**
     * Suspends the flow until the fetch is over.
     */
    BelvirexBaseApplication.instance.themesFetch.join()
    /**
     * A StateFlow drops a value equal to its current one, so unchanged colours cause no update.
     */
    emit(themeVariables())
}).stateIn(CoroutineScope(Dispatchers.Main), SharingStarted.Eagerly, emptyMap())

private fun themeVariables(): Map<String, Any?> {
    val context = BelvirexBaseApplication.instance
    val colors = context.themesComponent.themeV2Colors
    // Masking keeps the low 24 bits, so 0x80123456 becomes "#123456".
    return mapOf(
        "theme" to mapOf(
            "pageColor" to colors.pageColor(context),
            "primaryTextColor" to colors.primaryTextColor(context),
            "secondaryTextColor" to colors.secondaryTextColor(context),
            "brandPrimaryColor" to colors.brandPrimaryColor(context),
            "buttonPrimaryFillColor" to colors.buttonPrimaryFillColor(context),
            "buttonPrimaryTextColor" to colors.buttonPrimaryTextColor(context),
        ).mapValues { "#%06X".format(it.value and 0xFFFFFF) }
    )
}
