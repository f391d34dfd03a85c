/*
 * Shows one circle per collection of a multi-collection dashboard block, and reports a tap on a
 * circle to the listener as a click on that collection. The block and the collections arrive
 * separately. setBlock only stores the block, whose hideTitles flag is read when each row is
 * bound. setCollectionsWithImages replaces the list and redraws every row. So the block must be
 * set before the collections for the flag to reach the first binding.
 */
package co.belvirex.app.dashboard.utils.viewholders.multiCollectionsCircles

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.dashboard.utils.sealeds.DashboardBlock
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.commonandroid.extensions.view.setSafeOnClickListener
import co.belvirex.commondomain.commerce.BelvirexCollectionWithImage
import com.bumptech.glide.RequestManager

/**
 * The collection circles of one multi-collection block; a tap opens the collection.
 */
class DashboardMultiCollectionsCirclesAdapter(
    private val glideManager: RequestManager,
    private val itemsClickListener: ItemsClickListener,
) : RecyclerView.Adapter<DashboardMultiCollectionsCirclesItemViewHolder>() {

    /**
     * Null until setBlock is called; while it is null, titles are shown because hideTitles is
     * taken as false.
     */
    private var block: DashboardBlock.MultiCollectionBlock? = null

    private var collectionsWithImages: List<BelvirexCollectionWithImage> = emptyList()

    fun setBlock(block: DashboardBlock.MultiCollectionBlock) {
        this.block = block
    }

    /**
     * Redraws every row, since the whole list is replaced at once; an empty list shows no circles.
     */
    fun setCollectionsWithImages(collectionsWithImages: List<BelvirexCollectionWithImage>) {
        this.collectionsWithImages = collectionsWithImages
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DashboardMultiCollectionsCirclesItemViewHolder(glideManager, parent)

    override fun getItemCount(): Int = collectionsWithImages.size

    override fun onBindViewHolder(holder: DashboardMultiCollectionsCirclesItemViewHolder, position: Int) {
        val collectionWithImage = collectionsWithImages[position]
        holder.setupView(collectionWithImage, hideTitles = block?.hideTitles ?: false)
        // The handler captures this position's collection, so a recycled holder gets a fresh
        // handler at each bind.
        holder.itemView.setSafeOnClickListener { itemsClickListener.onCollectionClicked(collectionWithImage.collection) }
    }
}
