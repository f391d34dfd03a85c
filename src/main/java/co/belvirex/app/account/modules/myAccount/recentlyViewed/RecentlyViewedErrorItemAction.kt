package co.belvirex.app.account.modules.myAccount.recentlyViewed

import android.content.Context
import co.belvirex.app.utils.pokos.ProductWithVariantId

/**
 * The error state shows no products, so its items have nothing to act on.
 */
object RecentlyViewedErrorItemAction : (Context, ProductWithVariantId) -> Unit {
    /**
     * Ignores the click; one shared instance serves every item of this state.
     */
    override fun invoke(context: Context, product: ProductWithVariantId) = Unit
}
