/*
 * Abstract carousel cell for a Shopify product that inflates its own layout by default and binds
 * to it through view binding. All constructor settings pass straight through to ProductViewHolder,
 * with isInFullProductGrid fixed to true. The parent receives its views through viewsList, looked
 * up by string key. After each product bind, the cell width is set to a fixed percentage.
 */
package co.belvirex.app.utils.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.belvirex.app.R
import co.belvirex.commonandroid.extensions.view.inflate
import co.belvirex.commonandroid.extensions.view.setWidthPercentage
import co.belvirex.commonui.databinding.ItemBaseProductCarouselItemBinding
import com.bumptech.glide.RequestManager
import com.shopify.buy3.Storefront

@Deprecated("Will move to commonui library", replaceWith = ReplaceWith("co.belvirex.commonui.<subPackage>.<nameOfThisFile>"))
abstract class BaseProductCarouselItemViewHolder(
    glideManager: RequestManager,
    parent: ViewGroup,
    imageFill: Boolean? = null,
    filterPlusSizeImages: Boolean = false,
    view: View = parent.inflate(R.layout.item_base_product_carousel_item),
    showBadges: Boolean = false,
    collectionImageTagMetafield: String? = null,
    collectionLowestCostMetafield: Boolean = false
) : ProductViewHolder(
    glideManager = glideManager,
    view = view,
    imageFill = imageFill,
    filterPlusSizeImages = filterPlusSizeImages,
    isInFullProductGrid = true,
    showBadges = showBadges,
    collectionImageTagMetafield = collectionImageTagMetafield,
    collectionLowestCostMetafield = collectionLowestCostMetafield
) {

    /**
     * Bound to the view handed to the constructor, so a subclass that supplies its own view must
     * use a layout with the same ids as item_base_product_carousel_item.
     */
    private val binding = ItemBaseProductCarouselItemBinding.bind(view)

    /**
     * Resolved from the binding on first access and cached after that.
     */
    protected val itemName: TextView by lazy { binding.itemName }
    /**
     * Passed to setWidthPercentage on every bind, so changing it resizes every cell of this type.
     */
    private val defaultWidthPercentage = 40
    /**
     * The getter builds a new map on every read; each key is the name of the binding field it
     * points to.
     */
    override val viewsList: Map<String, View>
        get() = mapOf(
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

    /**
     * The width is applied after the parent's setup, so it overrides any width the parent sets on
     * itemView.
     */
    override fun setupProductView(product: Storefront.Product) {
        super.setupProductView(product)
        itemView.setWidthPercentage(defaultWidthPercentage)
    }
}
