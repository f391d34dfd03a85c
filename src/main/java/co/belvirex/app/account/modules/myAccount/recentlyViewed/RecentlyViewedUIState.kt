/*
 * States of the recently viewed list. Only Success carries products, and because it is a plain
 * class and not a data class, two Success values compare by identity.
 */
package co.belvirex.app.account.modules.myAccount.recentlyViewed

import co.belvirex.app.utils.pokos.ProductWithVariantId
import kotlinx.collections.immutable.ImmutableList

sealed class RecentlyViewedUIState {
    class Success(products: ImmutableList<ProductWithVariantId>) : RecentlyViewedUIState() {
        val recentlyViewedProducts: ImmutableList<ProductWithVariantId> = products
    }

    data object Loading : RecentlyViewedUIState()

    data object Empty : RecentlyViewedUIState()

    data object Error : RecentlyViewedUIState()
}
