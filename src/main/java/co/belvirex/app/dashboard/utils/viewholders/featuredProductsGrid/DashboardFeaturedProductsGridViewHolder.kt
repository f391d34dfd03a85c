/*
 * Binds a featured-products grid block to a card with a title, a "view all" link and a nested
 * RecyclerView. The grid adapter is created once per holder and attached in init. Each
 * onBlockChange passes the block and its products to that same adapter. It also hides the spacers,
 * title, link and list when there are no products, and colors the text from the block's theme
 * colors.
 */
package co.belvirex.app.dashboard.utils.viewholders.featuredProductsGrid

import android.view.ViewGroup
import co.belvirex.app.dashboard.R
import co.belvirex.app.dashboard.databinding.ItemDashboardFeaturedProductsGridBinding
import co.belvirex.app.dashboard.utils.sealeds.DashboardBlock
import co.belvirex.app.dashboard.utils.viewholders.DashboardBlockViewHolder
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.commonandroid.extensions.view.setSafeOnClickListener
import co.belvirex.commonandroid.extensions.view.setVisible
import com.bumptech.glide.RequestManager

class DashboardFeaturedProductsGridViewHolder(
    glideManager: RequestManager,
    val itemsClickListener: ItemsClickListener,
    parent: ViewGroup
) : DashboardBlockViewHolder(parent, R.layout.item_dashboard_featured_products_grid) {

    private val binding = ItemDashboardFeaturedProductsGridBinding.bind(itemView)

    private val adapter = FeaturedProductsGridAdapter(glideManager, itemsClickListener)

    init {
        setupRecyclerView()
    }

    override fun onBlockChange(block: DashboardBlock) {
        // Any other block type returns early, so the views keep whatever the previous bind set.
        if (block !is DashboardBlock.FeaturedProductsGridBlock) return

        adapter.setBlock(block)

        val themesV2Colors = block.themesV2Colors
        val context = binding.root.context

        // Are there any products to show?
        val hasProducts = block.products.isNotEmpty()

        // All three spacers follow the same flag as the title, link and list, so an empty product
        // list hides every part of the card.
        binding.topSpace.setVisible(hasProducts)
        binding.middleSpace.setVisible(hasProducts)
        binding.bottomSpace.setVisible(hasProducts)

        // View all
        binding.viewAll.setVisible(hasProducts)
        binding.viewAll.setTextColor(themesV2Colors.secondaryTextColor(context))

        // Title
        binding.collectionTitle.setVisible(hasProducts)
        binding.collectionTitle.setTextColor(themesV2Colors.primaryTextColor(context))


        // Products
        binding.recyclerView.setVisible(hasProducts)
        adapter.setProducts(block.products)

        // A null collection or a null title gives an empty string, which clears a title left over
        // from an earlier block.
        block.collection?.displayTitle.orEmpty().apply {
            binding.collectionTitle.text = this
        }

        // The listener is replaced on every bind so that it captures the current block. If that
        // block has no collection, a tap does nothing.
        binding.viewAll.setSafeOnClickListener {
            block.collection?.let { itemsClickListener.onCollectionClicked(it) }
        }
    }

    private fun setupRecyclerView(){
        binding.recyclerView.adapter = adapter
    }
}
