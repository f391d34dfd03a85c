/*
 * Binds one product option category row by setting a localized title and theme colors, handing the
 * option to a nested value adapter, and scrolling that nested list to the first selected value.
 * The adapter is built lazily and attached to the nested RecyclerView the first time bind runs, so
 * each holder keeps one adapter across rebinds.
 */
package co.belvirex.app.utils.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.R
import co.belvirex.app.modules.quickopenproduct.BaseQuickOpenProductViewModel
import co.belvirex.app.utils.adapters.QuickOpenOptionValueAdapter
import co.belvirex.app.utils.pokos.viewobjects.QuickOpenProductOptionViewItem
import co.belvirex.commonandroid.extensions.view.inflate
import co.belvirex.commonui.databinding.ItemQuickAddOptionsCategoryBinding
import java.util.Locale

class BaseQuickOpenProductOptionViewHolder(
    parent: ViewGroup,
    private val viewModel: BaseQuickOpenProductViewModel,
    view: View = parent.inflate(R.layout.item_quick_add_options_category)
) : RecyclerView.ViewHolder(view) {

    private val binding = ItemQuickAddOptionsCategoryBinding.bind(view)

    /**
     * Created on first access, which is the first bind, and reused for every later option bound to
     * this holder.
     */
    private val adapter by lazy {
        QuickOpenOptionValueAdapter(
            viewModel = viewModel
        ).also { binding.recyclerView.adapter = it }
    }

    fun bind(
        productOption: QuickOpenProductOptionViewItem
    ) = with(binding) {
        // For example, an option named "Size" is passed to the format string as "size".
        titleLabel.text = itemView.context.getString(
            R.string.common_select_your,
            productOption.name.lowercase(Locale.ROOT)
        )
        titleLabel.setTextColor(
                viewModel.getThemeV2Colors().primaryTextColor(itemView.context))
        dividerView.setBackgroundColor(viewModel.getThemeV2Colors().dividingLinesColor(itemView.context))
        adapter.setProductOption(productOption)

        // Find the index of the selected value so we can autoscroll to it in the values recycler
        var index = -1
        productOption.values.forEachIndexed { i, value ->
            if (index < 0 && value.isSelected) {
                index = i
            }
        }
        if (index >= 0) {
            recyclerView.smoothScrollToPosition(index)
        }
    }
}
