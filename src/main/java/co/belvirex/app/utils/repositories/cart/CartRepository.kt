/*
 * addLines and removeLines both call change, which folds the lines one at a time into the current
 * list within one StateFlow update, matching on variant and selling plan.
 */
package co.belvirex.app.utils.repositories.cart

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The cart of this run of the app, in memory.
 */
class CartRepository : CartRepositoryInterface {

    private val mutableCartLines = MutableStateFlow<List<CartLine>>(emptyList())

    override val cartLines: StateFlow<List<CartLine>> = mutableCartLines

    override fun addLines(lines: List<CartLine>) = change(lines, 1)

    override fun removeLines(lines: List<CartLine>) = change(lines, -1)

    private fun change(lines: List<CartLine>, sign: Int) = mutableCartLines.update { cart ->
        lines.fold(cart) { current, line ->
            val index = current.indexOfFirst { it.variantId == line.variantId && it.sellingPlanId == line.sellingPlanId }
            // For example, if the cart holds A×3, removing A×2 gives 3 - 2 = 1 and the line stays,
            // while removing A×5 gives -2 and the line goes.
            val quantity = (current.getOrNull(index)?.quantity ?: 0) + sign * line.quantity
            val others = current.filterIndexed { i, _ -> i != index }
            when {
                // An index of -1 keeps every entry in others, so removing an absent line changes
                // nothing.
                quantity <= 0 -> others
                index < 0 -> current + line
                else -> current.toMutableList().apply { set(index, current[index].copy(quantity = quantity)) }
            }
        }
    }
}
