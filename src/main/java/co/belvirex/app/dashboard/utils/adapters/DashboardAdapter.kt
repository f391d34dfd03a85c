/*
 * Shows a fixed list of dashboard blocks in a RecyclerView, one row per block. A block's class
 * becomes a view type through its position in BLOCK_TYPES, that type picks the holder to create,
 * and each bind hands the block to its holder. The shared Glide manager, listeners and lifecycle
 * are passed only into the holders that use them. Holders that implement AttachedToWindowListener
 * are told when they enter and leave the window.
 */
package co.belvirex.app.dashboard.utils.adapters

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.dashboard.utils.sealeds.DashboardBlock
import co.belvirex.app.dashboard.utils.viewholders.DashboardBlockViewHolder
import co.belvirex.app.dashboard.utils.viewholders.DashboardCountdownViewHolder
import co.belvirex.app.dashboard.utils.viewholders.DashboardSearchBarViewHolder
import co.belvirex.app.dashboard.utils.viewholders.DashboardUGCViewHolder
import co.belvirex.app.dashboard.utils.viewholders.collectionsCarousel.DashboardCollectionsCarouselViewHolder
import co.belvirex.app.dashboard.utils.viewholders.featuredProductsGrid.DashboardFeaturedProductsGridViewHolder
import co.belvirex.app.dashboard.utils.viewholders.multiCollectionsCircles.DashboardMultiCollectionsCirclesViewHolder
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.app.utils.listeners.UGCListener
import co.belvirex.commonui.listeners.AttachedToWindowListener
import co.belvirex.commonui.listeners.SearchBarListener
import com.bumptech.glide.RequestManager

/**
 * The dashboard's blocks, one row each, each shown by the view holder of its type.
 */
class DashboardAdapter(
    private val blocks: List<DashboardBlock>,
    private val glideManager: RequestManager,
    private val itemsClickListener: ItemsClickListener,
    private val searchBarListener: SearchBarListener,
    private val ugcListener: UGCListener,
    private val lifecycle: Lifecycle,
) : RecyclerView.Adapter<DashboardBlockViewHolder>() {

    /**
     * The view type is the block class's index in BLOCK_TYPES, so a SearchBarBlock gives 2. A
     * class missing from the list gives -1, and onCreateViewHolder then throws
     * IndexOutOfBoundsException, so every block type needs an entry.
     */
    override fun getItemViewType(position: Int): Int = BLOCK_TYPES.indexOf(blocks[position]::class.java)

    /**
     * else serves index 5, ShoppableInstagramBlock. A type added to the list without its own
     * branch would also get a UGC holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardBlockViewHolder =
        when (BLOCK_TYPES[viewType]) {
            DashboardBlock.FeaturedProductsGridBlock::class.java -> DashboardFeaturedProductsGridViewHolder(glideManager, itemsClickListener, parent)
            DashboardBlock.CountdownTimerBlock::class.java -> DashboardCountdownViewHolder(parent, lifecycle)
            DashboardBlock.SearchBarBlock::class.java -> DashboardSearchBarViewHolder(parent, searchBarListener)
            DashboardBlock.CollectionsCarouselBlock::class.java -> DashboardCollectionsCarouselViewHolder(glideManager, itemsClickListener, parent)
            DashboardBlock.MultiCollectionBlock::class.java -> DashboardMultiCollectionsCirclesViewHolder(glideManager, itemsClickListener, parent)
            else -> DashboardUGCViewHolder(parent, glideManager, ugcListener)
        }

    override fun getItemCount(): Int = blocks.size

    /**
     * A holder can be reused for another block of the same class, so onBlockChange has to show
     * everything from the block it receives.
     */
    override fun onBindViewHolder(holder: DashboardBlockViewHolder, position: Int) = holder.onBlockChange(blocks[position])

    /**
     * attach and detach pair with the window events. Holders that do not implement the listener
     * are skipped.
     */
    override fun onViewAttachedToWindow(holder: DashboardBlockViewHolder) {
        (holder as? AttachedToWindowListener)?.attach()
    }

    override fun onViewDetachedFromWindow(holder: DashboardBlockViewHolder) {
        (holder as? AttachedToWindowListener)?.detach()
    }

    private companion object {
        /**
         * List order fixes the view type numbers and must match the branches above.
         */
        val BLOCK_TYPES = listOf(
            DashboardBlock.FeaturedProductsGridBlock::class.java,
            DashboardBlock.CountdownTimerBlock::class.java,
            DashboardBlock.SearchBarBlock::class.java,
            DashboardBlock.CollectionsCarouselBlock::class.java,
            DashboardBlock.MultiCollectionBlock::class.java,
            DashboardBlock.ShoppableInstagramBlock::class.java,
        )
    }
}
