/*
 * Shows the shoppable Instagram block as a horizontal list of user-generated images. The adapter
 * is obtained once per holder from the application's ugcFeature and attached in init, together
 * with the view-all click. Each bind rebuilds the item list and toggles visibility depending on
 * whether there are images. It then colors the title and view-all text from the block's theme.
 */
package co.belvirex.app.dashboard.utils.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.dashboard.R
import co.belvirex.app.dashboard.databinding.ItemDashboardUgcBinding
import co.belvirex.app.dashboard.utils.sealeds.DashboardBlock
import co.belvirex.app.utils.listeners.UGCListener
import co.belvirex.commonandroid.extensions.view.setSafeOnClickListener
import co.belvirex.commonandroid.extensions.view.setVisible
import co.belvirex.commondomain.models.ugc.UGCItem
import co.belvirex.commonui.adapters.ugc.BaseUGCAdapter
import co.belvirex.commonui.extensions.themes.ThemeV2Colors
import com.bumptech.glide.RequestManager

class DashboardUGCViewHolder(
    parent: ViewGroup,
    glideManager: RequestManager,
    listener: UGCListener
) : DashboardBlockViewHolder(parent, R.layout.item_dashboard_ugc) {

    private val binding = ItemDashboardUgcBinding.bind(itemView)

    /**
     * Shared between init, which attaches it, and onBlockChange, which submits items. The same
     * listener also handles the view-all link.
     */
    private val adapter: BaseUGCAdapter = BelvirexBaseApplication.instance.ugcFeature.getUGCAdapter(
        glideManager,
        listener
    )

    init {
        binding.viewAll.setSafeOnClickListener { listener.onViewAllClicked() }
        binding.ugcRecyclerView.apply {
            adapter = this@DashboardUGCViewHolder.adapter
            // Horizontal and not reversed, so the items scroll left to right in list order.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }

    override fun onBlockChange(block: DashboardBlock) {
        if (block !is DashboardBlock.ShoppableInstagramBlock) return

        val theme = block.themesV2Colors
        val images = block.ugcImages

        // Each image becomes a Model item and a ViewAll item is appended, so 3 images give 4
        // items. No images gives an empty list.
        val ugcItems = if(images.isNotEmpty()) {
            images.map { UGCItem.Model(theme, it) } + UGCItem.ViewAll(theme)
        } else listOf()

        // Title, link and list are hidden together when there are no images. The empty list is
        // still submitted, so a reused holder drops the items from its previous block.
        binding.collectionTitle.setVisible(images.isNotEmpty())
        binding.viewAll.setVisible(images.isNotEmpty())
        binding.ugcRecyclerView.setVisible(images.isNotEmpty())

        adapter.submitList(ugcItems)

        // The theme is applied even when everything is hidden.
        setupTheme(theme)
    }

    private fun setupTheme(themeV2Colors: ThemeV2Colors) {
        val context = binding.root.context
        binding.collectionTitle.setTextColor(themeV2Colors.primaryTextColor(context))
        binding.viewAll.setTextColor(themeV2Colors.secondaryTextColor(context))
    }
}
