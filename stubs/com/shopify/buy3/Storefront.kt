// Stand-in for the Storefront types of Shopify's Mobile Buy SDK, which no registry here serves:
// plain classes holding only what this app reads, built from the app config's product JSON.
package com.shopify.buy3

import kotlinx.serialization.Serializable

object Storefront {

    /**
     * @property id e.g. "gid://shopify/Product/123"
     */
    @Serializable
    class Product {
        var id: String = ""
        var title: String = ""
        /**
         * Plain lists here; the Mobile Buy SDK pages images and variants.
         */
        var images: List<Image> = emptyList()
        var tags: List<String> = emptyList()
        var options: List<ProductOption> = emptyList()
        var variants: List<ProductVariant> = emptyList()
    }

    @Serializable
    class Image(val url: String, val altText: String? = null)

    @Serializable
    class ProductOption(val name: String, val values: List<String>)

    /**
     * Prices are decimal amounts, e.g. "24.50"; selectedOptions name this variant's value of each
     * option.
     */
    @Serializable
    class ProductVariant(
        val id: String,
        val price: String,
        val compareAtPrice: String? = null,
        val availableForSale: Boolean = true,
        val selectedOptions: List<SelectedOption> = emptyList(),
    )

    @Serializable
    class SelectedOption(val name: String, val value: String)
}
