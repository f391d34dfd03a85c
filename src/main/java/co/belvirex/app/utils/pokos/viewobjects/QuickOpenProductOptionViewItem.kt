package co.belvirex.app.utils.pokos.viewobjects

/**
 * An option of the product in the quick-add sheet, with its values in the product's order.
 */
data class QuickOpenProductOptionViewItem(
    val name: String,
    val values: List<QuickOpenProductOptionValueViewItem>,
)
