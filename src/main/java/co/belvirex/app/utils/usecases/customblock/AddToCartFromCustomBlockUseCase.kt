/*
 * Turns a custom block's cart items into cart lines with CustomBlockCartItemsHelper, then adds
 * them through AddItemsToCartUseCase.
 */
package co.belvirex.app.utils.usecases.customblock

import co.belvirex.app.utils.helpers.CustomBlockCartItemsHelper
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface
import co.belvirex.app.utils.usecases.cart.AddItemsToCartUseCase
import co.belvirex.commondomain.pokos.customblock.CustomBlockCartItem
import javax.inject.Inject

class AddToCartFromCustomBlockUseCase @Inject constructor(
    private val checkoutRepository: CheckoutRepositoryInterface,
    private val addItemsToCartUseCase: AddItemsToCartUseCase,
    private val customBlockCartItemsHelper: CustomBlockCartItemsHelper,
) {
    /**
     * Items the helper rejects are dropped before adding, so if all are rejected, an empty list is
     * added and the cart stays as it was.
     */
    operator fun invoke(items: List<CustomBlockCartItem>) = addItemsToCartUseCase(customBlockCartItemsHelper.getCartLines(items))
}
