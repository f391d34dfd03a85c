package co.belvirex.multiplatform.models.appconfig

import kotlinx.serialization.Serializable

/**
 * A dashboard block of the config; type is one of featuredProductsGrid, countdownTimer, searchBar,
 * collectionsCarousel, multiCollection and shoppableInstagram, and each reads its own fields.
 *
 * @param endTime the countdown's end, an ISO-8601 instant such as "2027-01-01T00:00:00Z"
 * @param textColor the countdown's label colour, e.g. "#FFE4572E"
 */
@Serializable
data class DashboardBlockConfig(
    val type: String,
    val name: String = "",
    val title: String = "",
    val collectionId: String? = null,
    val collectionIds: List<String> = emptyList(),
    val productIds: List<String> = emptyList(),
    val collectionImageTagMetafield: String? = null,
    val collectionLowestCostMetafield: Boolean = false,
    val endTime: String? = null,
    val textColor: String? = null,
    val showBarcodeScanner: Boolean = false,
    val showPhotoSearch: Boolean = false,
    val overlays: Boolean = false,
    val hideTitles: Boolean = false,
    val images: List<String> = emptyList(),
)
