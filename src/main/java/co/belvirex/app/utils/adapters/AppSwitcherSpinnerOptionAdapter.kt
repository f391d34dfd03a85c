/*
 * Fills the shared spinner row layout with an app-switcher option's title and icon, showing the
 * icon view and hiding the symbol text, then hands coloring to the base adapter.
 */
package co.belvirex.app.utils.adapters

import android.content.Context
import co.belvirex.app.models.dashboard.pokos.AppSwitcherSpinnerOption
import co.belvirex.commonandroid.extensions.view.setVisible
import co.belvirex.commonui.databinding.ItemOptionSpinnerBinding

class AppSwitcherSpinnerOptionAdapter(
    context: Context,
    items: List<AppSwitcherSpinnerOption>,
    onItemSelected: (Int) -> Unit
) : BaseSpinnerOptionAdapter<AppSwitcherSpinnerOption>(context, items, onItemSelected) {

    override fun setupSpinnerOption(
        binding: ItemOptionSpinnerBinding,
        option: AppSwitcherSpinnerOption,
        isDropDownView: Boolean
    ) {
        binding.optionItemTextView.setText(option.title)
        // When the option has no icon, the image view keeps whatever image the inflated layout
        // gives it, yet the next line still makes that view visible.
        option.icon?.let { binding.iconImageView.setImageResource(it) }
        binding.iconImageView.setVisible(true)
        binding.symbolTextView.setVisible(false)
        setupTextViewsColor(binding, option, isDropDownView)
    }
}
