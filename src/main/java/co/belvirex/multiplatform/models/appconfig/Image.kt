package co.belvirex.multiplatform.models.appconfig

import kotlinx.serialization.Serializable

/**
 * An image of the config: an internal one names a drawable in url, a remote one is loaded from url.
 */
@Serializable
data class Image(
    val url: String,
    val type: ImageType = ImageType.REMOTE,
) {
    /**
     * An image without a type in the config reads as REMOTE.
     */
    enum class ImageType { INTERNAL, REMOTE }
}
