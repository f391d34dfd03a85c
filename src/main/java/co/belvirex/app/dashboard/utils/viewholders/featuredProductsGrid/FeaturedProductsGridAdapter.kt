/*
 * Shows one featured grid's products as cells. The block supplies per-cell settings that are read
 * when a cell holder is created, and the product list sets the count and content.
 */
package co.belvirex.app.dashboard.utils.viewholders.featuredProductsGrid

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.dashboard.utils.sealeds.DashboardBlock
import co.belvirex.app.utils.listeners.ItemsClickListener
import com.bumptech.glide.RequestManager
import com.shopify.buy3.Storefront

/**
 * The product cells of one featured products grid block.
 */
class FeaturedProductsGridAdapter(
    private val glideManager: RequestManager,
    private val itemsClickListener: ItemsClickListener,
) : RecyclerView.Adapter<FeaturedProductsGridItemViewHolder>() {

    private var block: DashboardBlock.FeaturedProductsGridBlock? = null

    private var products: List<Storefront.Product> = emptyList()

    fun setBlock(block: DashboardBlock.FeaturedProductsGridBlock) {
        this.block = block
    }

    fun setProducts(products: List<Storefront.Product>) {
        this.products = products
        // The list is replaced whole with no diff, so every cell is redrawn.
        notifyDataSetChanged()
    }

    /**
     * block is read only when a holder is created. Before setBlock the name is empty, the image
     * tag metafield is null and lowest cost is false, so setBlock must come before setProducts for
     * new holders to get the block's values.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FeaturedProductsGridItemViewHolder(
        glideManager = glideManager,
        parent = parent,
        blockName = block?.name.orEmpty(),
        itemsClickListener = itemsClickListener,
        collectionImageTagMetafield = block?.collectionImageTagMetafield,
        collectionLowestCostMetafield = block?.collectionLowestCostMetafield ?: false
    )

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: FeaturedProductsGridItemViewHolder, position: Int) =
        holder.setupProductView(products[position])
}
