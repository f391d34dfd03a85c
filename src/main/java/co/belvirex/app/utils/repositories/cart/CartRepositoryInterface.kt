package co.belvirex.app.utils.repositories.cart

import kotlinx.coroutines.flow.StateFlow

/**
 * A line of the cart: quantity of one variant at its unit price (a decimal amount such as "24.50"),
 * with the selling plan it is bought under, if any.
 */
data class CartLine(
    val variantId: String,
    val quantity: Int,
    val price: String,
    val sellingPlanId: String? = null,
)

/**
 * Lines are keyed by variant and selling plan together, so one variant under two plans makes two
 * lines.
 */
interface CartRepositoryInterface {
    val cartLines: StateFlow<List<CartLine>>

    /**
     * Adds the lines; a line of a variant and selling plan already in the cart adds to its quantity.
     */
    fun addLines(lines: List<CartLine>)

    /**
     * Takes the lines' quantities off the cart's lines of the same variant and selling plan.
     */
    fun removeLines(lines: List<CartLine>)
}
