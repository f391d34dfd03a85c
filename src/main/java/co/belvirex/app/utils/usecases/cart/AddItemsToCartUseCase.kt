/*
 * Use case that hands cart lines to the cart repository's addLines, which merges each one with any
 * existing line of the same variant and selling plan.
 */
package co.belvirex.app.utils.usecases.cart

import co.belvirex.app.utils.analytics.AnalyticsInterface
import co.belvirex.app.utils.repositories.cart.CartLine
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface
import javax.inject.Inject

class AddItemsToCartUseCase @Inject constructor(
    private val cartRepository: CartRepositoryInterface,
    private val checkoutRepository: CheckoutRepositoryInterface,
    private val analyticsHelper: AnalyticsInterface,
) {
    operator fun invoke(lines: List<CartLine>) = cartRepository.addLines(lines)
}
