package co.belvirex.app.utils.extensions.shopify

import android.net.Uri
import com.shopify.buy3.Storefront
import java.math.BigDecimal

/**
 * Keeps the variants' order, and is empty when none is for sale.
 */
val Storefront.Product.availableVariants: List<Storefront.ProductVariant>
    get() = variants.filter { it.availableForSale }

/**
 * The variant whose prices the product shows: the first available one, else the first.
 */
val Storefront.Product.displayedVariant: Storefront.ProductVariant?
    get() = availableVariants.firstOrNull() ?: variants.firstOrNull()

/**
 * Zero when the product has no variant or its price doesn't parse, so sums and comparisons never
 * fail.
 */
val Storefront.Product.price: BigDecimal
    get() = displayedVariant?.price?.toBigDecimalOrNull() ?: BigDecimal.ZERO

/**
 * BigDecimal.ZERO when the product has no compare-at price.
 */
val Storefront.Product.compareAtPrice: BigDecimal
    get() = displayedVariant?.compareAtPrice?.toBigDecimalOrNull() ?: BigDecimal.ZERO

/**
 * The url of the product's first image, the model Glide loads.
 */
val Storefront.Product.image: String?
    get() = images.firstOrNull()?.url

/**
 * Trims only the ends; inner whitespace stays.
 */
val Storefront.Product.formattedTitle: String
    get() = title.trim()

/**
 * The url with the image width the CDN should scale it to.
 */
fun String.shopifyUrlWithSize(size: Int): String =
    Uri.parse(this).buildUpon().appendQueryParameter("width", size.toString()).build().toString()
