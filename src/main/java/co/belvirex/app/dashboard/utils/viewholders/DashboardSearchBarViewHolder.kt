/*
 * Binds a search-bar dashboard block to the shared search bar view. Each bind shows or hides the
 * barcode and photo search options from the block's flags. It then routes clicks to the listener
 * given at construction and applies a theme built from the block's colors.
 */
package co.belvirex.app.dashboard.utils.viewholders

import android.view.ViewGroup
import co.belvirex.app.R
import co.belvirex.app.dashboard.utils.sealeds.DashboardBlock
import co.belvirex.commonui.databinding.ItemSearchBarBinding
import co.belvirex.commonui.listeners.SearchBarListener
import co.belvirex.commonui.themes.SearchBarTheme

class DashboardSearchBarViewHolder(
    parent: ViewGroup,
    private val listener: SearchBarListener
) : DashboardBlockViewHolder(parent, R.layout.item_search_bar) {

    private val binding = ItemSearchBarBinding.bind(itemView)

    override fun onBlockChange(block: DashboardBlock) {
        if (block !is DashboardBlock.SearchBarBlock) return

        binding.searchBar.apply {
            showBarcode(block.showBarcodeScanner)
            showPhotoSearch(block.showPhotoSearch)
            // This runs on every bind, so a reused holder gets its click handler and theme
            // replaced each time.
            setup(
                clickListener = { view -> listener.onSearchBarAction(view) },
                theme = SearchBarTheme(block.themesV2Colors)
            )
        }
    }
}
