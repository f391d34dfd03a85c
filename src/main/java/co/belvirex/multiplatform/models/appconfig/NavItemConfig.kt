package co.belvirex.multiplatform.models.appconfig

import kotlinx.serialization.Serializable

/**
 * Only a namespace for config types. It holds no state.
 */
object NavItemConfig {
    /**
     * A navigation option with its icon; url is the page the option opens.
     */
    @Serializable
    data class NavItemIcon(
        val title: String,
        val url: String?,
        val icon: Image?,
    )
}
