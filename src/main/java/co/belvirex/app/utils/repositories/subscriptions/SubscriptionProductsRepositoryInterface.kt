package co.belvirex.app.utils.repositories.subscriptions

/**
 * An empty list means the variant takes no selling plan.
 */
interface SubscriptionProductsRepositoryInterface {
    /**
     * The ids of the selling plans the variant can be bought under.
     */
    fun getSellingPlanIds(variantId: String): List<String>
}
