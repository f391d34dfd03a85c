/*
 * Converts custom block items to cart lines with CustomBlockCartItemsHelper and passes them to the
 * cart repository's removeLines.
 */
package co.belvirex.app.utils.usecases.customblock

import co.belvirex.app.utils.analytics.AnalyticsInterface
import co.belvirex.app.utils.helpers.CustomBlockCartItemsHelper
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface
import co.belvirex.commondomain.pokos.customblock.CustomBlockCartItem
import javax.inject.Inject

/**
 * Takes the items a custom block added off the cart.
 */
class RemoveCustomBlockCartItemsUseCase @Inject constructor(
    private val cartRepository: CartRepositoryInterface,
    private val customBlockCartItemsHelper: CustomBlockCartItemsHelper,
    private val analyticsHelper: AnalyticsInterface,
    private val checkoutRepository: CheckoutRepositoryInterface,
) {
    /**
     * The lines go through the same filtering as when adding, so an item that is now rejected, for
     * example one whose variant is gone from the config, is not taken off.
     */
    operator fun invoke(items: List<CustomBlockCartItem>) = cartRepository.removeLines(customBlockCartItemsHelper.getCartLines(items))
}
