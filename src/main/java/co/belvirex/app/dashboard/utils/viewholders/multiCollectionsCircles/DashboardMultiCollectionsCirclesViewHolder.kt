/*
 * Binds a multi-collection block to a nested RecyclerView whose circles adapter is created once
 * and attached in init. Each onBlockChange ignores other block types, hands the block and its
 * collections with images to the adapter, and hides the list when there are no collections with
 * images.
 */
package co.belvirex.app.dashboard.utils.viewholders.multiCollectionsCircles

import android.view.ViewGroup
import co.belvirex.app.dashboard.R
import co.belvirex.app.dashboard.databinding.ItemDashboardMultiCollectionsCirclesBinding
import co.belvirex.app.dashboard.utils.sealeds.DashboardBlock
import co.belvirex.app.dashboard.utils.viewholders.DashboardBlockViewHolder
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.commonandroid.extensions.view.setVisible
import com.bumptech.glide.RequestManager

class DashboardMultiCollectionsCirclesViewHolder(
    glideManager: RequestManager,
    itemsClickListener: ItemsClickListener,
    parent: ViewGroup
) : DashboardBlockViewHolder(parent, R.layout.item_dashboard_multi_collections_circles) {

    private val binding = ItemDashboardMultiCollectionsCirclesBinding.bind(itemView)
    private val adapter = DashboardMultiCollectionsCirclesAdapter(glideManager, itemsClickListener)

    init {
        binding.recyclerView.adapter = adapter
    }

    override fun onBlockChange(block: DashboardBlock) {
        // Other block types leave the list exactly as the last bind set it.
        if (block !is DashboardBlock.MultiCollectionBlock) return
        adapter.setBlock(block)

        val hasCollectionsWithImages = block.collectionsWithImages.isNotEmpty()
        // Only the list's visibility depends on the count; the adapter still receives the list
        // even when it is empty.
        binding.recyclerView.setVisible(hasCollectionsWithImages)

        adapter.setCollectionsWithImages(block.collectionsWithImages)
    }
}
