package co.belvirex.app.models.app

import co.belvirex.multiplatform.models.appconfig.Image
import kotlinx.serialization.Serializable

/**
 * An entry of the main menu: the screen it opens, shown by label and icon.
 */
@Serializable
data class MenuEntry(val screen: Screen) {
    /**
     * @param route the navigation route of the screen, e.g. "my-account"
     */
    @Serializable
    data class Screen(val label: String, val icon: Image? = null, val route: String)
}
