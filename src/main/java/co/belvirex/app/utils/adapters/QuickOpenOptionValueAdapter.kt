/*
 * Shows the values of the option set through setProductOption, and passes each tap on a value to
 * the view model's selectOptionValue with the option's name. The view model then rebuilds all the
 * options. The new option item must be passed back through setProductOption before the changed
 * selection and availability appear here.
 */
package co.belvirex.app.utils.adapters

import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.R
import co.belvirex.app.modules.quickopenproduct.BaseQuickOpenProductViewModel
import co.belvirex.app.utils.pokos.viewobjects.QuickOpenProductOptionViewItem
import co.belvirex.app.utils.viewholders.ProductOptionValueViewHolder

/**
 * The values of one option of the quick-add sheet; a tap on an available value selects it, a tap
 * on an unavailable one says it is sold out.
 */
class QuickOpenOptionValueAdapter(
    private val viewModel: BaseQuickOpenProductViewModel
) : RecyclerView.Adapter<ProductOptionValueViewHolder>() {

    private var productOption: QuickOpenProductOptionViewItem? = null

    fun setProductOption(productOption: QuickOpenProductOptionViewItem) {
        this.productOption = productOption
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductOptionValueViewHolder(parent, themeV2Colors = viewModel.getThemeV2Colors())

    /**
     * Zero rows until an option has been set.
     */
    override fun getItemCount(): Int = productOption?.values?.size ?: 0

    override fun onBindViewHolder(holder: ProductOptionValueViewHolder, position: Int) {
        // Copied to a local so the callbacks keep the option bound here, even if a new option is
        // set later.
        val productOption = productOption ?: return
        val context = holder.itemView.context
        // An unavailable value shows a short toast with its name and leaves the selection as it
        // was.
        holder.bind(
            productOptionValue = productOption.values[position],
            selectionCallback = { viewModel.selectOptionValue(productOption.name, it) },
            unavailableSelectionCallback = {
                Toast.makeText(context, context.getString(R.string.product_details_a11y_variant_sold_out, it.name), Toast.LENGTH_SHORT).show()
            }
        )
    }
}
