/*
 * Calls the checkout repository's removeDiscounts, which in CheckoutRepository empties the code
 * list.
 */
package co.belvirex.app.utils.usecases.checkout

import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface

class RemoveDiscountsUseCase(private val checkoutRepository: CheckoutRepositoryInterface) {
    operator fun invoke() = checkoutRepository.removeDiscounts()
}
