/*
 * Abstract ArrayAdapter for spinners whose rows all use item_option_spinner and whose selection is
 * tracked here instead of by the Spinner. The collapsed view always shows the item at
 * selectedIndex, while each dropdown row shows its own item and gets a click handler. Tapping a
 * row sets selectedIndex, which runs onItemSelected and refreshes the views, then sends a Back key
 * press to the root view. Subclasses fill each row in setupSpinnerOption and are expected to call
 * setupTextViewsColor from it.
 */
package co.belvirex.app.utils.adapters

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import co.belvirex.app.R
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.commonandroid.extensions.strings.getAsColor
import co.belvirex.commonandroid.extensions.view.gone
import co.belvirex.commonandroid.extensions.view.setSafeOnClickListener
import co.belvirex.commondomain.featureflags.FeatureFlagRepository
import co.belvirex.commonui.databinding.ItemOptionSpinnerBinding
import co.belvirex.commonui.extensions.themes.ThemeV2Colors
import co.belvirex.multiplatform.repositories.themes.ThemesRepositoryInterface

abstract class BaseSpinnerOptionAdapter<T> (
    context: Context,
    private val items: List<T>,
    private val onItemSelected: (Int) -> Unit,
    private val themesRepository: ThemesRepositoryInterface = BelvirexBaseApplication.instance.repositoryComponent.themesRepository
) : ArrayAdapter<T>(context, R.layout.item_option_spinner, items) {

    private var defaultIndex = 0

    /**
     * The initializer writes the backing field directly, so constructing the adapter never calls
     * onItemSelected.
     */
    var selectedIndex: Int = defaultIndex
        set(value) {
            field = value
            // Negative values such as -1 are stored without a callback, and the collapsed view
            // then stays unfilled because getOrNull returns null. Setting the same index again
            // still fires the callback.
            if (value >= 0) {
                onItemSelected(value)
                notifyDataSetChanged()
            }
        }

    /**
     * Ignores position and convertView and inflates a new row on every call. With an empty list or
     * an out-of-range index, the row is returned unfilled.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = ItemOptionSpinnerBinding.inflate(LayoutInflater.from(context), parent, false)
        items.getOrNull(selectedIndex)?.let { selectedItem ->
            setupSpinnerOption(binding, selectedItem, false)
        }
        binding.divider.gone()
        return binding.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val binding = ItemOptionSpinnerBinding.inflate(LayoutInflater.from(context), parent, false)
        // Throws if position is outside items.
        setupSpinnerOption(binding, items[position], true)
        // Hides divider of first item
        if (position == 0) binding.divider.gone()
        // The listener captures this row's position.
        parent?.let { viewGroup ->
            setSpinnerOptionClickListener(viewGroup, position, binding.root)
        }
        return binding.root
    }

    /**
     * In the collapsed view, the feature flag chooses between V2 colors and the V1 tertiary color;
     * a missing V1 color leaves the layout's defaults. Dropdown rows always use V2 colors. The
     * selected item is matched by equality, so every item equal to it is drawn as selected.
     */
    protected fun setupTextViewsColor(binding: ItemOptionSpinnerBinding, option: T, isDropDownView: Boolean) {
        val themeV2Colors: ThemeV2Colors = BelvirexBaseApplication.instance.themesComponent.themeV2Colors

        if (!isDropDownView) {
            if (FeatureFlagRepository.isThemesV2Enabled()) {
                binding.symbolTextView.setTextColor(themeV2Colors.iconsPrimaryColor(context))
                binding.optionItemTextView.setTextColor(themeV2Colors.primaryTextColor(context))
            } else {
                themesRepository.getThemeColorsV1()?.colorTertiary?.getAsColor()?.let {
                    binding.symbolTextView.setTextColor(it)
                    binding.optionItemTextView.setTextColor(it)
                }
            }
        } else if (option == items.getOrNull(selectedIndex)) {
            binding.optionItemTextView.setTextColor(themeV2Colors.primaryTextColor(context))
            binding.symbolTextView.setTextColor(themeV2Colors.iconsPrimaryColor(context))
        } else {
            binding.optionItemTextView.setTextColor(themeV2Colors.secondaryTextColor(context))
            binding.symbolTextView.setTextColor(themeV2Colors.iconsSecondaryColor(context))
        }
    }

    private fun dismissSpinner(parent: ViewGroup) {
        // Sends a full Back press, ACTION_DOWN and then ACTION_UP, on the root view.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach {
            parent.rootView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK))
        }
    }

    abstract fun setupSpinnerOption(binding: ItemOptionSpinnerBinding, option: T, isDropDownView: Boolean)

    private fun setSpinnerOptionClickListener(parent: ViewGroup, position: Int, view: View) {
        view.setSafeOnClickListener {
            // Assigned before the dismissal, so the callback and refresh run while the dropdown is
            // still attached.
            selectedIndex = position
            dismissSpinner(parent)
        }
    }
}
