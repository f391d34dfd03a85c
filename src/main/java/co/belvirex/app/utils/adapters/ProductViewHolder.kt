package co.belvirex.app.utils.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.utils.analytics.AnalyticsInterface
import co.belvirex.app.utils.analytics.AnalyticsProxy
import co.belvirex.app.utils.extensions.asCurrency
import co.belvirex.app.utils.extensions.setUrlWithOwner
import co.belvirex.app.utils.extensions.shopify.availableVariants
import co.belvirex.app.utils.extensions.shopify.compareAtPrice
import co.belvirex.app.utils.extensions.shopify.formattedTitle
import co.belvirex.app.utils.extensions.shopify.price
import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository
import co.belvirex.commonandroid.extensions.view.setVisible
import co.belvirex.commondomain.themes.IconProcessor
import com.bumptech.glide.RequestManager
import com.shopify.buy3.Storefront

/**
 * A product cell: binds a product into the views that the subclass names in viewsList (itemName,
 * itemPrice, image, soldOut, promoBannerImageOverlay and the top, bottom and below badges with
 * their Icon and Title).
 *
 * @param imageFill crop the image to fill its view (true) or fit it inside (false); null keeps the
 * layout's scaling
 * @param filterPlusSizeImages leave out images whose alt text is "plus-size"
 * @param isInFullProductGrid the cell is in a full grid, where names get two lines instead of one
 * @param showPromoBanner show the promo overlay on products on sale
 * @param showBadges show the config's badges for the product's tags
 * @param collectionImageTagMetafield show the image whose alt text is this tag, when there is one
 * @param collectionLowestCostMetafield show the lowest price of the variants
 */
abstract class ProductViewHolder(
    private val glideManager: RequestManager,
    view: View,
    private val imageFill: Boolean? = null,
    private val filterPlusSizeImages: Boolean = false,
    private val isInFullProductGrid: Boolean = false,
    private val showPromoBanner: Boolean = false,
    private val showBadges: Boolean = false,
    private val collectionImageTagMetafield: String? = null,
    private val collectionLowestCostMetafield: Boolean = false,
) : RecyclerView.ViewHolder(view) {

    /**
     * Keys must be these exact names. A missing key or a view of the wrong type is skipped without
     * error.
     */
    abstract val viewsList: Map<String, View>

    fun createAnalyticsHelper(): AnalyticsInterface = AnalyticsProxy.createAnalyticsHelper()

    open fun setupProductView(product: Storefront.Product) {
        val views = viewsList
        (views["itemName"] as? TextView)?.apply {
            text = product.formattedTitle
            maxLines = if (isInFullProductGrid) 2 else 1
        }
        val price = if (collectionLowestCostMetafield) {
            // Uses the lowest variant price that parses, and drops the rest; if none parse it
            // falls back to the product price. "12.00" and "9.50" give 9.50.
            product.variants.mapNotNull { it.price.toBigDecimalOrNull() }.minOrNull() ?: product.price
        } else {
            product.price
        }
        (views["itemPrice"] as? TextView)?.text = price.asCurrency()
        (views["image"] as? ImageView)?.let { image ->
            imageFill?.let { image.scaleType = if (it) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER }
            image.setUrlWithOwner(glideManager, imageUrl(product))
        }
        // Sold out shows only when no variant is available.
        views["soldOut"]?.setVisible(product.availableVariants.isEmpty())
        // The promo shows only when the compare-at price exceeds the price.
        views["promoBannerImageOverlay"]?.setVisible(showPromoBanner && product.compareAtPrice > product.price)
        setupBadges(product, views)
    }

    private fun imageUrl(product: Storefront.Product): String? {
        // With the filter on, the tagged image is searched only among the remaining images.
        val images = product.images.filter { !filterPlusSizeImages || it.altText != PLUS_SIZE }
        // The null check keeps a null tag from matching images that have no alt text.
        return (images.firstOrNull { it.altText != null && it.altText == collectionImageTagMetafield } ?: images.firstOrNull())?.url
    }

    /**
     * Each badge position shows the first badge of the config there whose tag the product has.
     */
    private fun setupBadges(product: Storefront.Product, views: Map<String, View>) {
        // With no config loaded there are no badges, and every badge view is hidden.
        val badges = AppConfigRepository.appConfigLiveData.value?.badges.orEmpty()
        BADGE_POSITIONS.forEach { (position, name) ->
            val badge = badges.firstOrNull { it.position == position && it.tag in product.tags }?.takeIf { showBadges }
            // Visibility is set before the early return, so a recycled cell never keeps a previous
            // product's badge.
            views[name]?.setVisible(badge != null)
            badge ?: return@forEach
            (views["${name}Title"] as? TextView)?.text = badge.title
            (views["${name}Icon"] as? ImageView)?.let { icon ->
                icon.setVisible(badge.icon != null)
                IconProcessor.processImage(badge.icon, icon::setImageResource) { url, placeholder ->
                    glideManager.load(url).placeholder(placeholder).into(icon)
                }
            }
        }
    }

    private companion object {
        const val PLUS_SIZE = "plus-size"
        /**
         * The config's position maps to a view name prefix; "top" uses badgeTop, badgeTopTitle and
         * badgeTopIcon.
         */
        val BADGE_POSITIONS = listOf("top" to "badgeTop", "bottom" to "badgeBottom", "below" to "badgeBelow")
    }
}
