/*
 * Binds one collection as a circle tile in the multi-collections row. The tile shows the
 * collection title and an image requested at size 500, gets a width percentage of 40, and has its
 * overlay shown or hidden by hideTitles. When the themes v2 flag is on, the stroke, text and title
 * background colors come from theme colors that are read from the application once, when the
 * holder is built. This holder sets no click handling.
 */
package co.belvirex.app.dashboard.utils.viewholders.multiCollectionsCircles

import android.content.res.ColorStateList
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.dashboard.R
import co.belvirex.app.dashboard.databinding.ItemDashboardMultiCollectionsCirclesItemBinding
import co.belvirex.app.utils.extensions.setUrlWithOwner
import co.belvirex.app.utils.extensions.shopify.shopifyUrlWithSize
import co.belvirex.commonandroid.extensions.view.inflate
import co.belvirex.commonandroid.extensions.view.setVisible
import co.belvirex.commonandroid.extensions.view.setWidthPercentage
import co.belvirex.commondomain.commerce.BelvirexCollectionWithImage
import co.belvirex.commondomain.featureflags.FeatureFlagRepository
import com.bumptech.glide.RequestManager

class DashboardMultiCollectionsCirclesItemViewHolder(
    private val glideManager: RequestManager,
    parent: ViewGroup
) : RecyclerView.ViewHolder(
    parent.inflate(R.layout.item_dashboard_multi_collections_circles_item)
) {

    private val binding = ItemDashboardMultiCollectionsCirclesItemBinding.bind(itemView)
    /**
     * Read once per holder from the application singleton, not on every bind.
     */
    private val themeV2Colors = BelvirexBaseApplication.getInstance().themesComponent.themeV2Colors

    fun setupView(collectionWithImage: BelvirexCollectionWithImage, hideTitles: Boolean) {
        binding.itemTitle.text = collectionWithImage.collection.displayTitle

        // A null image URL stays null and is passed as null to setUrlWithOwner.
        val imageUrl = collectionWithImage.imageUrl?.shopifyUrlWithSize(500)
        binding.itemImage.setUrlWithOwner(glideManager, imageUrl)

        // Set again on every bind, always with the same value, 40.
        binding.root.setWidthPercentage(40)

        // When hideTitles is true the overlay is hidden; when it is false the overlay is shown.
        binding.itemOverlay.setVisible(
            isVisible = !hideTitles
        )

        // With the flag off, no colors are set here, so the tile keeps the colors from its layout
        // or from an earlier bind.
        if (FeatureFlagRepository.isThemesV2Enabled()) {
            val context = binding.root.context
            // One ColorStateList is shared by the title border and the image stroke, so both
            // always draw in the same dividing-lines color.
            val dividingLinesColorStateList = ColorStateList.valueOf(themeV2Colors.dividingLinesColor(context))
            binding.itemTitleBorder.strokeColor = dividingLinesColorStateList
            binding.itemImage.strokeColor = dividingLinesColorStateList
            binding.itemTitle.setTextColor(themeV2Colors.primaryTextColor(context))
            binding.itemTitle.backgroundTintList =
                ColorStateList.valueOf(themeV2Colors.inputBackgroundColor(context))
        }
    }
}
