package co.belvirex.datamodel.helpers

import com.shopify.buy3.Storefront

object RawIdHelper {

    /**
     * The number that ends the product's id, e.g. 123 of "gid://shopify/Product/123"; null when it
     * ends with none.
     */
    fun rawId(product: Storefront.Product): Long? = product.id.substringAfterLast('/').toLongOrNull()
}
