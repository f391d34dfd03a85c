package co.belvirex.multiplatform.models.appconfig

import kotlinx.serialization.Serializable

/**
 * A badge that product cells show for products tagged tag, at position "top", "bottom" or "below"
 * (under the image).
 */
@Serializable
data class BadgeConfig(
    val tag: String,
    val position: String,
    val title: String,
    val icon: Image? = null,
)
