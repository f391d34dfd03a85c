package co.belvirex.app.utils.dataSources.shopify

import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository
import com.shopify.buy3.Storefront

/**
 * The variants of the products of the loaded app config.
 */
class ShopifyVariantsDataSource {
    /**
     * Null before the app config loads, or when no product has the variant.
     */
    fun getVariant(variantId: String): Storefront.ProductVariant? = AppConfigRepository.appConfigLiveData.value?.products
        ?.flatMap { it.variants }?.firstOrNull { it.id == variantId }
}
