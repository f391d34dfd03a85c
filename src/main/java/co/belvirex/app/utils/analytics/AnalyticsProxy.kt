package co.belvirex.app.utils.analytics

import co.belvirex.commondomain.commerce.BelvirexCollection
import co.belvirex.commondomain.utils.LogHelper

/**
 * Analytics of the app: each event is written to the log under the "Analytics" tag, as
 * "event_name key=value ...".
 */
object AnalyticsProxy {

    /**
     * The helper holds no state, so every instance logs alike.
     */
    fun createAnalyticsHelper(): AnalyticsInterface = object : AnalyticsInterface {
        override fun logFeaturedProductsGridProductClicked(blockName: String, productTitle: String, rawProductId: Long?) =
            log("featured_products_grid_product_clicked block=$blockName title=$productTitle id=$rawProductId")

        override fun logCollectionsCarouselCollectionClicked(blockName: String, collection: BelvirexCollection) =
            log("collections_carousel_collection_clicked block=$blockName collection=${collection.id}")
    }

    private fun log(event: String) = LogHelper.logDebug("Analytics", event)
}
