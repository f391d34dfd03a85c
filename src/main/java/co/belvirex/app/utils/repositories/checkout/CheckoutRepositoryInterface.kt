/*
 * Contract for a discount-code store exposed as a StateFlow, with apply and clear operations.
 */
package co.belvirex.app.utils.repositories.checkout

import kotlinx.coroutines.flow.StateFlow

interface CheckoutRepositoryInterface {
    val discountCodes: StateFlow<List<String>>

    fun applyDiscountCode(discountCode: String)

    fun removeDiscounts()
}
