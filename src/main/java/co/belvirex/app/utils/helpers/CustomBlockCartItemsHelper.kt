package co.belvirex.app.utils.helpers

import co.belvirex.app.utils.dataSources.shopify.ShopifyVariantsDataSource
import co.belvirex.app.utils.repositories.cart.CartLine
import co.belvirex.app.utils.repositories.subscriptions.SubscriptionProductsRepositoryInterface
import co.belvirex.commondomain.pokos.customblock.CustomBlockCartItem
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.utilities.LogHelperInterface
import javax.inject.Inject

/**
 * Turns custom-block cart items into cart lines, checked against the loaded config.
 */
class CustomBlockCartItemsHelper @Inject constructor(
    private val shopifyVariantsDataSource: ShopifyVariantsDataSource,
    private val subscriptionProductsRepository: SubscriptionProductsRepositoryInterface,
    private val logHelper: LogHelperInterface,
) {
    /**
     * The items as cart lines at their variants' prices. An item of an unknown variant, without a
     * positive quantity or with a selling plan its variant isn't sold under is left out (and logged).
     */
    fun getCartLines(items: List<CustomBlockCartItem>): List<CartLine> = items.mapNotNull { item ->
        val variant = item.variantId?.let { shopifyVariantsDataSource.getVariant(it) }
        // A missing quantity counts as zero, so the item is dropped rather than added empty.
        val quantity = item.quantity ?: 0
        val sellingPlanId = item.sellingPlanId
        // Without a selling plan, any known variant with a positive quantity passes.
        if (variant == null || quantity <= 0 ||
            (sellingPlanId != null && sellingPlanId !in subscriptionProductsRepository.getSellingPlanIds(variant.id))
        ) {
            logHelper.logDebug(LogHelper.getTAG(this), "cart item left out: $item")
            null
        } else {
            // The price is taken from the loaded variant.
            CartLine(variant.id, quantity, variant.price, sellingPlanId)
        }
    }
}
