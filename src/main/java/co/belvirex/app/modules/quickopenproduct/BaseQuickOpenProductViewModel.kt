package co.belvirex.app.modules.quickopenproduct

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.belvirex.app.utils.pokos.viewobjects.QuickOpenProductOptionValueViewItem
import co.belvirex.app.utils.pokos.viewobjects.QuickOpenProductOptionViewItem
import co.belvirex.app.utils.repositories.cart.CartLine
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.commonui.extensions.themes.ThemeV2Colors
import com.shopify.buy3.Storefront

/**
 * The quick-add sheet of a product: the values selected for its options, which values can still be
 * bought with them, and adding the selected variant to the cart.
 */
class BaseQuickOpenProductViewModel(
    private val product: Storefront.Product,
    private val themeV2Colors: ThemeV2Colors,
    private val cartRepository: CartRepositoryInterface,
) : ViewModel() {

    // region - Members

    /**
     * The selected value of each option, by option name; nothing is selected at first.
     */
    private val selectedValues = mutableMapOf<String, String>()

    /**
     * Must stay below selectedValues. Initializers run in order, so placed earlier this would read
     * the map before it exists.
     */
    private val mutableProductOptions = MutableLiveData(createProductOptions())

    val productOptions: LiveData<List<QuickOpenProductOptionViewItem>> = mutableProductOptions

    // endregion - Members

    // region - Methods

    fun getThemeV2Colors(): ThemeV2Colors = themeV2Colors

    fun selectOptionValue(optionName: String, value: QuickOpenProductOptionValueViewItem) {
        // Replaces any earlier value of this option. Nothing clears a selection, and a selected
        // value stays even if later choices make it unavailable.
        selectedValues[optionName] = value.name
        mutableProductOptions.value = createProductOptions()
    }

    /**
     * Puts one of the selected variant into the cart; until a value of every option is selected
     * it adds nothing and returns false.
     */
    fun addToCart(): Boolean {
        // A variant matches only when its value for every option equals the selection.
        val variant = product.variants.firstOrNull { variant ->
            product.options.all { variant.valueOf(it.name) == selectedValues[it.name] }
        } ?: return false
        // Each call adds a separate line of quantity 1.
        cartRepository.addLines(listOf(CartLine(variantId = variant.id, quantity = 1, price = variant.price)))
        return true
    }

    /**
     * A value is available when a variant for sale has it together with the values selected for
     * the other options.
     */
    private fun createProductOptions() = product.options.map { option ->
        QuickOpenProductOptionViewItem(
            name = option.name,
            values = option.values.map { value ->
                QuickOpenProductOptionValueViewItem(
                    name = value,
                    isSelected = selectedValues[option.name] == value,
                    isAvailableForPurchase = product.variants.any { variant ->
                        variant.availableForSale && variant.valueOf(option.name) == value &&
                            selectedValues.all { (name, selected) -> name == option.name || variant.valueOf(name) == selected }
                    }
                )
            }
        )
    }

    /**
     * Null when the variant has no selected option of that name.
     */
    private fun Storefront.ProductVariant.valueOf(optionName: String) =
        selectedOptions.firstOrNull { it.name == optionName }?.value

    // endregion - Methods
}
