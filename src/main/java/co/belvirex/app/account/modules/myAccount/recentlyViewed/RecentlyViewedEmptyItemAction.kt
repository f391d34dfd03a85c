package co.belvirex.app.account.modules.myAccount.recentlyViewed

import android.content.Context
import co.belvirex.app.utils.pokos.ProductWithVariantId

/**
 * The empty state shows no products, so its items have nothing to act on.
 */
object RecentlyViewedEmptyItemAction : (Context, ProductWithVariantId) -> Unit {
    /**
     * Ignores the click; one shared instance serves every item of this state.
     */
    override fun invoke(context: Context, product: ProductWithVariantId) = Unit
}
