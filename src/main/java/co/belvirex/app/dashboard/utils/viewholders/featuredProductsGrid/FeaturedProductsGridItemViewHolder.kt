/*
 * Shows one product cell in the featured-products grid, with ProductViewHolder doing the rendering
 * through the views keyed in viewsList. setupProductView lets the base class render first and then
 * stores the product. The click listener, installed once in init, reads that stored product. It
 * logs an analytics event with the block name, the product title and the raw id, then hands the
 * product to the optional listener tagged with the dashboard_featured_products source. Taps before
 * any product is bound do nothing, because the stored product is still null.
 */
package co.belvirex.app.dashboard.utils.viewholders.featuredProductsGrid

import android.view.View
import android.view.ViewGroup
import co.belvirex.app.R
import co.belvirex.app.models.ProductWithIntentParams
import co.belvirex.app.utils.adapters.ProductViewHolder
import co.belvirex.app.utils.analytics.AnalyticsInterface
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.commonandroid.extensions.view.inflate
import co.belvirex.commonandroid.extensions.view.setSafeOnClickListener
import co.belvirex.commonui.databinding.ItemProductsGridBinding
import co.belvirex.datamodel.helpers.RawIdHelper
import com.bumptech.glide.RequestManager
import com.shopify.buy3.Storefront
import com.belvirex.tracker.events.ProductViewSource

open class FeaturedProductsGridItemViewHolder(
    glideManager: RequestManager,
    parent: ViewGroup,
    private val blockName: String,
    private val itemsClickListener: ItemsClickListener? = null,
    view: View = parent.inflate(R.layout.item_products_grid),
    collectionImageTagMetafield: String?,
    collectionLowestCostMetafield: Boolean
) : ProductViewHolder(
    glideManager, view, showPromoBanner = true, showBadges = true, collectionImageTagMetafield = collectionImageTagMetafield, collectionLowestCostMetafield = collectionLowestCostMetafield
) {

    private val binding = ItemProductsGridBinding.bind(view)
    /**
     * Built on the first tap rather than when the holder is constructed.
     */
    private val analyticsHelper: AnalyticsInterface by lazy {
        createAnalyticsHelper()
    }

    /**
     * Null until setupProductView runs. After recycling, it holds the product from the latest
     * bind.
     */
    var product: Storefront.Product? = null

    init {
        itemView.setSafeOnClickListener {
            product?.let {
                analyticsHelper.logFeaturedProductsGridProductClicked(blockName, it.title, RawIdHelper.rawId(it))
                // The listener is optional, but the analytics event is logged whether or not a
                // listener is present.
                itemsClickListener?.onProductClicked(
                    ProductWithIntentParams(
                        product = it,
                        productViewSource = ProductViewSource.dashboard_featured_products
                    )
                )
            }
        }
    }


    /**
     * The getter builds a new map on every read instead of caching one. Each string key is paired
     * with the view of the same name in ItemProductsGridBinding.
     */
    override val viewsList: MutableMap<String, View> get() {
        return mutableMapOf(
            "itemPrice" to binding.itemPrice,
            "itemName" to binding.itemName,
            "image" to binding.image,
            "soldOut" to binding.soldOut,
            "promoBannerImageOverlay" to binding.promoBannerImageOverlay,
            "badgeBelow" to binding.badgeBelow,
            "badgeBelowIcon" to binding.badgeBelowIcon,
            "badgeBelowTitle" to binding.badgeBelowTitle,
            "badgeBottom" to binding.badgeBottom,
            "badgeBottomIcon" to binding.badgeBottomIcon,
            "badgeBottomTitle" to binding.badgeBottomTitle,
            "badgeTop" to binding.badgeTop,
            "badgeTopIcon" to binding.badgeTopIcon,
            "badgeTopTitle" to binding.badgeTopTitle
        )
    }

    /**
     * The super call must run before the product is stored, so a tap always refers to the product
     * that was last rendered.
     */
    override fun setupProductView(product: Storefront.Product) {
        super.setupProductView(product)

        this.product = product
    }

}
