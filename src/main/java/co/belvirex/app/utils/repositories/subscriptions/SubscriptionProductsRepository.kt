package co.belvirex.app.utils.repositories.subscriptions

import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository

/**
 * The shop's subscription products: the selling plans of each variant, from the app config.
 */
class SubscriptionProductsRepository : SubscriptionProductsRepositoryInterface {
    /**
     * Empty before the config loads, or for a variant with no selling plans.
     */
    override fun getSellingPlanIds(variantId: String): List<String> =
        AppConfigRepository.appConfigLiveData.value?.sellingPlans?.get(variantId).orEmpty()
}
