package co.belvirex.app.utils.pokos.viewobjects

/**
 * A value of an option in the quick-add sheet.
 *
 * @param isAvailableForPurchase whether an available variant has this value together with the values
 * selected for the other options
 */
data class QuickOpenProductOptionValueViewItem(
    val name: String,
    val isSelected: Boolean,
    val isAvailableForPurchase: Boolean,
)
