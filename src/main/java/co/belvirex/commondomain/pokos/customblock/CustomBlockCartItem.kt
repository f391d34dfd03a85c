package co.belvirex.commondomain.pokos.customblock

/**
 * A cart line as a custom block's page asks for it; fields are nullable as the page may leave them out.
 */
data class CustomBlockCartItem(
    val variantId: String?,
    val quantity: Int?,
    val sellingPlanId: String? = null,
)
