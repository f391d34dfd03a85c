/*
 * Fills the shared spinner row with a country: the country code as the main text and the currency
 * symbol in the symbol view, which is made visible while the icon is hidden. The base adapter then
 * sets the colors.
 */
package co.belvirex.app.utils.adapters

import android.content.Context
import co.belvirex.commonandroid.extensions.view.gone
import co.belvirex.commonandroid.extensions.view.visible
import co.belvirex.commondomain.commerce.BelvirexCountry
import co.belvirex.commonui.databinding.ItemOptionSpinnerBinding

class CountrySpinnerOptionAdapter(
    context: Context,
    items: List<BelvirexCountry>,
    onItemSelected: (Int) -> Unit
) : BaseSpinnerOptionAdapter<BelvirexCountry>(context, items, onItemSelected) {

    override fun setupSpinnerOption(
        binding: ItemOptionSpinnerBinding,
        option: BelvirexCountry,
        isDropDownView: Boolean
    ) {
        binding.optionItemTextView.setText(option.countryCode)
        binding.symbolTextView.setText(option.currencySymbol)
        binding.symbolTextView.visible()
        binding.iconImageView.gone()

        // Runs last so both the code text and the now-visible symbol get the theme colors.
        setupTextViewsColor(binding, option, isDropDownView)
    }
}
