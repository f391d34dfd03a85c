/*
 * Inflates one carousel item and fills it from a collection with image, an overlay flag and theme
 * colours. The adapter calls `setupView` on each bind. The image loads through the shared Glide
 * manager. The title and action button are grouped so that the overlay flag shows or hides both
 * together. The button passes its click on to the parent view, so one tap handler serves both.
 */
package co.belvirex.app.dashboard.utils.viewholders.collectionsCarousel

import android.content.res.ColorStateList
import android.view.ViewGroup
import co.belvirex.app.dashboard.R
import co.belvirex.app.dashboard.databinding.ItemDashboardCollectionsCarouselItemBinding
import co.belvirex.app.utils.extensions.setUrlWithOwner
import co.belvirex.commonandroid.extensions.view.inflate
import co.belvirex.commonandroid.extensions.view.setVisible
import co.belvirex.commondomain.commerce.BelvirexCollectionWithImage
import co.belvirex.commonui.extensions.themes.ThemeV2Colors
import co.belvirex.commonui.extensions.themes.applyPrimaryTheme
import com.bumptech.glide.RequestManager
import androidx.recyclerview.widget.RecyclerView

class DashboardCollectionsCarouselItemViewHolder(
    private val glideManager: RequestManager,
    parent: ViewGroup,
) : RecyclerView.ViewHolder(
    parent.inflate(
        R.layout.item_dashboard_collections_carousel_item,
        false
    )
) {

    // region - Members

    private val binding = ItemDashboardCollectionsCarouselItemBinding.bind(itemView)

    // endregion - Members

    // region - Methods

    fun setupView(
        collectionWithImage: BelvirexCollectionWithImage,
        showOverlay: Boolean,
        themeV2Colors: ThemeV2Colors
    ) {
        binding.apply {
            val context = root.context

            itemImage.setUrlWithOwner(
                glide = glideManager,
                url = collectionWithImage.imageUrl,
            )

            collectionTitle.text = collectionWithImage.collection.displayTitle
            // The group members are set again on each bind. Both ids must exist in the item layout
            // for the group to toggle them.
            hideableGroup.referencedIds = intArrayOf(R.id.collectionTitle, R.id.btnCollectionAction)
            hideableGroup.setVisible(showOverlay)
            collectionTitle.setTextColor(themeV2Colors.primaryTextColor(context))
            // A single colour is turned into a tint that applies in every view state.
            collectionTitle.backgroundTintList = ColorStateList.valueOf(themeV2Colors.inputBackgroundColor(context))

            btnCollectionAction.applyPrimaryTheme(themeV2Colors)
            // Calling `performClick` runs whatever listener is set on the parent view, so the
            // button adds no click logic of its own.
            btnCollectionAction.setOnClickListener {
                dashboardCollectionsCarouselItemParent.performClick()
            }
        }
    }

    // endregion - Methods
}
