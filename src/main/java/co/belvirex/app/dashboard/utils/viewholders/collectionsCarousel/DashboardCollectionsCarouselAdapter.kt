/*
 * Shows each collection of a collections carousel block as one item, reading the overlay flag and
 * theme colours from `block` on every bind. Assigning `collectionsWithImages` triggers a full
 * rebind. Binding does nothing while `block` is null, so the block must be set before the list for
 * items to be filled. A tap on an item logs an analytics event with the block name and the
 * collection, then passes the collection to the click listener, tagged as coming from the
 * dashboard collections carousel.
 */
package co.belvirex.app.dashboard.utils.viewholders.collectionsCarousel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.dashboard.utils.sealeds.DashboardBlock
import co.belvirex.app.utils.analytics.AnalyticsInterface
import co.belvirex.app.utils.analytics.AnalyticsProxy
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.commonandroid.extensions.view.setSafeOnClickListener
import co.belvirex.commondomain.commerce.BelvirexCollectionWithImage
import com.bumptech.glide.RequestManager
import com.belvirex.tracker.events.CollectionViewSource

class DashboardCollectionsCarouselAdapter(
    private val glideManager: RequestManager,
    private val itemsClickListener: ItemsClickListener,
) : RecyclerView.Adapter<DashboardCollectionsCarouselItemViewHolder>() {

    // region - Members

    var block: DashboardBlock.CollectionsCarouselBlock? = null

    var collectionsWithImages: List<BelvirexCollectionWithImage> = listOf()
        set(value) {
            field = value
            // Nothing is diffed: every assignment, even of the same list, rebinds every visible
            // item.
            notifyDataSetChanged()
        }

    /**
     * Created on the first access, which here is the first item click.
     */
    private val analyticsHelper: AnalyticsInterface by lazy {
        AnalyticsProxy.createAnalyticsHelper()
    }

    // endregion - Members

    // region - RecyclerView.Adapter
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardCollectionsCarouselItemViewHolder =
        DashboardCollectionsCarouselItemViewHolder(
            glideManager,
            parent
        )

    override fun getItemCount(): Int {
        return collectionsWithImages.size
    }

    override fun onBindViewHolder(holder: DashboardCollectionsCarouselItemViewHolder, position: Int) {
        // With no block, the holder keeps whatever a previous bind left in it, including its old
        // click listener.
        val currentBlock = block ?: return
        val collectionWithImage = collectionsWithImages[position]
        val collection = collectionWithImage.collection
        holder.setupView(
            collectionWithImage = collectionWithImage,
            showOverlay = currentBlock.overlays,
            themeV2Colors = currentBlock.themesV2Colors
        )
        // The listener is replaced on each bind, so a recycled holder reports its current
        // collection and the block captured at this bind.
        holder.itemView.setSafeOnClickListener {
            analyticsHelper.logCollectionsCarouselCollectionClicked(currentBlock.name, collection)
            itemsClickListener.onCollectionClicked(
                collection,
                CollectionViewSource.dashboard_collections_carousel
            )
        }
    }

    // endregion - RecyclerView.Adapter
}
