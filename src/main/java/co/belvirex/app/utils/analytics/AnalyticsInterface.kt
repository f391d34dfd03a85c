/*
 * Two analytics events, a featured-grid product tap and a carousel collection tap, each with its
 * block name.
 */
package co.belvirex.app.utils.analytics

import co.belvirex.commondomain.commerce.BelvirexCollection

interface AnalyticsInterface {
    fun logFeaturedProductsGridProductClicked(blockName: String, productTitle: String, rawProductId: Long?)

    fun logCollectionsCarouselCollectionClicked(blockName: String, collection: BelvirexCollection)
}
