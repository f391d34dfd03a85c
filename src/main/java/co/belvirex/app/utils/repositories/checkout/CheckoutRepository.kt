package co.belvirex.app.utils.repositories.checkout

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The checkout of this run of the app, in memory: the discount codes applied to the cart.
 */
class CheckoutRepository : CheckoutRepositoryInterface {

    private val mutableDiscountCodes = MutableStateFlow<List<String>>(emptyList())

    override val discountCodes: StateFlow<List<String>> = mutableDiscountCodes

    /**
     * Removing first keeps each code once and moves a re-applied code to the end: [A, B] plus A
     * gives [B, A].
     */
    override fun applyDiscountCode(discountCode: String) = mutableDiscountCodes.update { it - discountCode + discountCode }

    override fun removeDiscounts() {
        mutableDiscountCodes.value = emptyList()
    }
}
