/*
 * Hosts a horizontally paging list of collections with a dot indicator for one dashboard block.
 * Construction wires the adapter, the page snapping and the indicator once. Each `onBlockChange`
 * gives the adapter the block before the list, so binds see the block. It then hides everything
 * when there are no collections, replaces the list, refreshes the indicator and recolours its dots
 * from the block's brand colour.
 */
package co.belvirex.app.dashboard.utils.viewholders.collectionsCarousel

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import co.belvirex.app.dashboard.R
import co.belvirex.app.dashboard.databinding.ItemDashboardCollectionsCarouselBinding
import co.belvirex.app.dashboard.utils.sealeds.DashboardBlock
import co.belvirex.app.dashboard.utils.viewholders.DashboardBlockViewHolder
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.commonandroid.extensions.view.setVisible
import com.bumptech.glide.RequestManager

class DashboardCollectionsCarouselViewHolder(
    glideManager: RequestManager,
    itemsClickListener: ItemsClickListener,
    parent: ViewGroup,
) : DashboardBlockViewHolder(parent, R.layout.item_dashboard_collections_carousel) {

    // region - Members

    private val binding = ItemDashboardCollectionsCarouselBinding.bind(itemView)

    private val adapter = DashboardCollectionsCarouselAdapter(
        glideManager,
        itemsClickListener
    )

    // endregion - Members

    // region - Constructors

    init {
        setupRecyclerView()
    }

    // endregion - Constructors

    // region - Methods

    override fun onBlockChange(block: DashboardBlock) {
        // Other block types are ignored, leaving the views as the previous block set them.
        if (block !is DashboardBlock.CollectionsCarouselBlock) return

        // This must come before the list assignment below, whose setter rebinds items, and binding
        // returns early while the block is null.
        adapter.block = block
        val hasCollections = block.collectionsWithImages.isNotEmpty()

        binding.apply {
            // An empty collection list hides the indicator, the list and its host together.
            circleIndicator.setVisible(hasCollections)
            recyclerView.setVisible(hasCollections)
            recyclerViewHost.setVisible(hasCollections)
        }
        adapter.collectionsWithImages = block.collectionsWithImages
        // The list has just been replaced, so the indicator is reattached to match the new item
        // count.
        binding.circleIndicator.reattach()

        binding.circleIndicator.apply {
            // create a semi-transparent version of the selected color
            val transparentPrimaryColor = block.themesV2Colors.brandPrimaryColor(context).let {
                // The alpha of 127 out of 255 is about half opacity, so an opaque 0xFF3366CC
                // becomes 0x7F3366CC while red, green and blue stay the same.
                Color.argb(127, Color.red(it), Color.green(it), Color.blue(it))
            }

            setSelectedDotColor(block.themesV2Colors.brandPrimaryColor(context))
            setDotColor(transparentPrimaryColor)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        // The snap helper settles scrolling on one item at a time, giving the carousel
        // page-by-page movement.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)

        // The indicator is attached only once here. Later list changes reach it through `reattach`
        // in `onBlockChange`.
        binding.circleIndicator.attachToRecyclerView(binding.recyclerView)
    }

    // endregion - Methods
}
