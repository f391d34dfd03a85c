/*
 * Forwards the discount code to the checkout repository, where CheckoutRepository keeps each code
 * once.
 */
package co.belvirex.app.utils.usecases.checkout

import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface

class ApplyDiscountUseCase(private val checkoutRepository: CheckoutRepositoryInterface) {
    operator fun invoke(discountCode: String) = checkoutRepository.applyDiscountCode(discountCode)
}
