/*
 * The sealed set of dashboard block kinds, each a data class holding what its row shows. Grid,
 * search bar, carousel and image blocks carry theme colours. Nullable fields cover config values
 * that may be missing or unmatched.
 */
package co.belvirex.app.dashboard.utils.sealeds

import co.belvirex.app.dashboard.utils.pokos.CountdownTimerData
import co.belvirex.commondomain.commerce.BelvirexCollection
import co.belvirex.commondomain.commerce.BelvirexCollectionWithImage
import co.belvirex.commonui.extensions.themes.ThemeV2Colors
import com.shopify.buy3.Storefront

/**
 * A block of the dashboard, as its view holder shows it.
 */
sealed class DashboardBlock {

    /**
     * collection is null when the config names no matching collection.
     */
    data class FeaturedProductsGridBlock(
        val name: String,
        val collection: BelvirexCollection?,
        val products: List<Storefront.Product>,
        val collectionImageTagMetafield: String?,
        val collectionLowestCostMetafield: Boolean,
        val themesV2Colors: ThemeV2Colors,
    ) : DashboardBlock()

    /**
     * CountdownTimerData is a plain class, so two blocks holding separately built timers are never
     * equal, even with the same title and end time.
     */
    data class CountdownTimerBlock(
        val title: String,
        val countdownTimerData: CountdownTimerData?,
        val textColor: Int?,
    ) : DashboardBlock()

    data class SearchBarBlock(
        val showBarcodeScanner: Boolean,
        val showPhotoSearch: Boolean,
        val themesV2Colors: ThemeV2Colors,
    ) : DashboardBlock()

    data class CollectionsCarouselBlock(
        val name: String,
        val collectionsWithImages: List<BelvirexCollectionWithImage>,
        val overlays: Boolean,
        val themesV2Colors: ThemeV2Colors,
    ) : DashboardBlock()

    data class MultiCollectionBlock(
        val collectionsWithImages: List<BelvirexCollectionWithImage>,
        val hideTitles: Boolean,
    ) : DashboardBlock()

    data class ShoppableInstagramBlock(
        val ugcImages: List<String>,
        val themesV2Colors: ThemeV2Colors,
    ) : DashboardBlock()
}
