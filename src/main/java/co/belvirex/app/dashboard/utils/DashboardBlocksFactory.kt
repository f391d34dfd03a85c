/*
 * Turns the app config's dashboard entries into typed blocks for the dashboard list. Collections
 * and products are indexed by id once. Each entry is then matched on its exact type string and
 * given the collections, products, colours and timer it needs. Entries matching none of the six
 * type strings are dropped, so the result can be shorter than the config's list.
 */
package co.belvirex.app.dashboard.utils

import co.belvirex.app.dashboard.utils.pokos.CountdownTimerData
import co.belvirex.app.dashboard.utils.sealeds.DashboardBlock
import co.belvirex.commonandroid.extensions.strings.getAsColor
import co.belvirex.commonui.extensions.themes.ThemeV2Colors
import co.belvirex.multiplatform.models.appconfig.AppConfig
import java.time.Instant

object DashboardBlocksFactory {

    /**
     * The config's dashboard blocks in config order, with the collections and products they name;
     * a block of an unknown type is left out.
     */
    fun createBlocks(appConfig: AppConfig, themeV2Colors: ThemeV2Colors): List<DashboardBlock> {
        // associateBy keeps the last item for a repeated id, so a duplicate collection or product
        // id resolves to the later entry.
        val collections = appConfig.collections.associateBy { it.collection.id }
        val products = appConfig.products.associateBy { it.id }
        // Instant.parse needs an ISO-8601 instant. An end time it cannot read throws
        // DateTimeParseException out of createBlocks, and a missing end time gives no timer.
        return appConfig.dashboard.mapNotNull { block ->
            val blockCollections = block.collectionIds.mapNotNull { collections[it] }
            // Ids with no match are dropped from blockCollections and from a grid's products. A
            // grid whose collectionId has no match gets a null collection.
            when (block.type) {
                "featuredProductsGrid" -> DashboardBlock.FeaturedProductsGridBlock(
                    name = block.name,
                    collection = collections[block.collectionId]?.collection,
                    products = block.productIds.mapNotNull { products[it] },
                    collectionImageTagMetafield = block.collectionImageTagMetafield,
                    collectionLowestCostMetafield = block.collectionLowestCostMetafield,
                    themesV2Colors = themeV2Colors
                )
                "countdownTimer" -> DashboardBlock.CountdownTimerBlock(
                    title = block.title,
                    countdownTimerData = block.endTime?.let { CountdownTimerData(Instant.parse(it).toEpochMilli()) },
                    textColor = block.textColor?.getAsColor()
                )
                "searchBar" -> DashboardBlock.SearchBarBlock(block.showBarcodeScanner, block.showPhotoSearch, themeV2Colors)
                "collectionsCarousel" -> DashboardBlock.CollectionsCarouselBlock(block.name, blockCollections, block.overlays, themeV2Colors)
                "multiCollection" -> DashboardBlock.MultiCollectionBlock(blockCollections, block.hideTitles)
                "shoppableInstagram" -> DashboardBlock.ShoppableInstagramBlock(block.images, themeV2Colors)
                else -> null
            }
        }
    }
}
