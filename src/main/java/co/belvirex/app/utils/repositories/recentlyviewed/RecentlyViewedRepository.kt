package co.belvirex.app.utils.repositories.recentlyviewed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.belvirex.app.utils.extensions.shopify.displayedVariant
import co.belvirex.app.utils.pokos.ProductWithVariantId
import com.shopify.buy3.Storefront

/**
 * Products opened in this run of the app, newest first, each once.
 */
class RecentlyViewedRepository {

    private val mutableRecentlyViewedLiveData = MutableLiveData<List<ProductWithVariantId>>(emptyList())

    val recentlyViewedLiveData: LiveData<List<ProductWithVariantId>> = mutableRecentlyViewedLiveData

    /**
     * Puts the product first, with its first available variant; seen before, it moves to the front.
     */
    fun add(product: Storefront.Product) {
        // This is the displayed variant, the first available else the first; a product without
        // variants stores an empty id.
        val variant = product.displayedVariant
        // Filtering by product id keeps each product once; the list is never trimmed.
        mutableRecentlyViewedLiveData.value = listOf(ProductWithVariantId(product, variant?.id.orEmpty())) +
            mutableRecentlyViewedLiveData.value.orEmpty().filter { it.product.id != product.id }
    }
}
