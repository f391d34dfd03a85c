/*
 * Shows one selectable value of a product option as a card and reports taps through callbacks
 * supplied on each bind. A single click listener, registered in init, reads the value and
 * callbacks stored by the latest bind, so a recycled holder reports its current value. Styling
 * first applies theme V2 base colors, then picks stroke, background and text colors by selection
 * state and by whether the themes V2 flag is on.
 */
package co.belvirex.app.utils.viewholders

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.R
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.utils.pokos.viewobjects.QuickOpenProductOptionValueViewItem
import co.belvirex.commonandroid.extensions.getCompatColor
import co.belvirex.commonandroid.extensions.strings.getAsColor
import co.belvirex.commonandroid.extensions.view.inflate
import co.belvirex.commonandroid.extensions.view.setSafeOnClickListener
import co.belvirex.commonandroid.extensions.view.setVisible
import co.belvirex.commonandroid.setTextResourceColor
import co.belvirex.commondomain.featureflags.FeatureFlagRepository
import co.belvirex.commonui.databinding.ItemProductOptionBinding
import co.belvirex.commonui.extensions.themes.ThemeV2Colors

/**
 * Because view has a default and comes before themeV2Colors, callers must pass themeV2Colors by
 * name to use the default layout.
 */
class ProductOptionValueViewHolder(
    parent: ViewGroup,
    view: View = parent.inflate(R.layout.item_product_option),
    private val themeV2Colors: ThemeV2Colors
) : RecyclerView.ViewHolder(view) {

    private val binding: ItemProductOptionBinding = ItemProductOptionBinding.bind(view)
    private var selectionCallback: ((QuickOpenProductOptionValueViewItem) -> Unit)? = null
    private var unavailableSelectionCallback: ((QuickOpenProductOptionValueViewItem) -> Unit)? = null
    /**
     * These stay null until the first bind, and a tap before that does nothing.
     */
    private var productOptionValue: QuickOpenProductOptionValueViewItem? = null

    init {
        itemView.setSafeOnClickListener {
            productOptionValue?.let {
                // Only alert the callback if the option has NOT been selected
                if (!it.isSelected) {
                    if (it.isAvailableForPurchase) {
                        selectionCallback?.invoke(it)
                    } else {
                        unavailableSelectionCallback?.invoke(it)
                    }
                }
            }
        }
    }

    fun bind(
        productOptionValue: QuickOpenProductOptionValueViewItem,
        selectionCallback: (value: QuickOpenProductOptionValueViewItem) -> Unit,
        unavailableSelectionCallback: (value: QuickOpenProductOptionValueViewItem) -> Unit,
    ) {
        // Stored before styling so the click listener, which reads these fields at tap time,
        // matches what is shown.
        this.productOptionValue = productOptionValue
        this.selectionCallback = selectionCallback
        this.unavailableSelectionCallback = unavailableSelectionCallback

        binding.filterTitle.text = productOptionValue.name

        setAvailableOptions(productOption = productOptionValue)
        setSelectedOptionValue(productOptionValue = productOptionValue)
    }

    private fun setAvailableOptions(productOption: QuickOpenProductOptionValueViewItem) {
        // The overlay shows only for values not available for purchase.
        binding.unavailableOptionView.setVisible(!productOption.isAvailableForPurchase)
    }

    private fun setSelectedOptionValue(productOptionValue: QuickOpenProductOptionValueViewItem) = with(binding) {
        // Base colors are set on every bind; the branches below override the stroke and usually
        // the title color.
        cardView.setBackgroundColor(
            themeV2Colors.inputBackgroundColor(itemView.context)
        )
        filterTitle.setTextColor(
            themeV2Colors.primaryTextColor(itemView.context)
        )
        if (productOptionValue.isSelected) {
            if (FeatureFlagRepository.isThemesV2Enabled()) {
                // If the theme gives no outline color, the button_secondary_outline color resource
                // is used instead.
                cardView.setStrokeColor(
                    ColorStateList.valueOf(
                        themeV2Colors.buttonSecondaryOutlineColorIfEnabled(itemView.context)
                            ?: itemView.context.getCompatColor(R.color.button_secondary_outline)
                    )
                )
                filterTitle.setTextColor(
                    themeV2Colors.secondaryTextColor(itemView.context)
                )
            } else {
                // If the V1 theme colors, their secondary color or its parsed color is null,
                // nothing in this branch runs, so the card keeps its earlier stroke and the
                // primary text color set above.
                BelvirexBaseApplication.getInstance().repositoryComponent.themesRepository.themeColorsV1
                    ?.colorSecondary
                    ?.getAsColor()
                    ?.let { selectedColor ->
                        binding.cardView.strokeColor = selectedColor
                        binding.cardView.setCardBackgroundColor(itemView.context.getCompatColor(R.color.white))
                        binding.filterTitle.setTextColor(selectedColor)
                    }
            }

        } else {
            if (FeatureFlagRepository.isThemesV2Enabled()) {
                cardView.setStrokeColor(
                    ColorStateList.valueOf(
                        themeV2Colors.dividingLinesColor(itemView.context)
                    )
                )
                filterTitle.setTextColor(
                    themeV2Colors.secondaryTextColor(itemView.context)
                )
            } else {
                // Unselected values in V1 use mild gray for both stroke and card background.
                binding.cardView.strokeColor = itemView.context.getCompatColor(R.color.mild_gray)
                binding.cardView.setCardBackgroundColor(itemView.context.getCompatColor(R.color.mild_gray))
                binding.filterTitle.setTextResourceColor(R.color.secondary_text_color)
            }
        }
    }
}
