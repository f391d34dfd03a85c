package co.belvirex.commondomain.pokos.customblock

/**
 * What the app does for the web bridge actions of a custom block's page.
 */
data class CustomBlockListeners(
    val onAddToCart: (items: List<CustomBlockCartItem>) -> Unit,
    val onRemoveCartItems: (items: List<CustomBlockCartItem>) -> Unit,
    val onApplyDiscount: (discountCode: String) -> Unit,
    val onRemoveDiscounts: () -> Unit,
)
