/*
 * Gives HybridPageFragment its page's custom block items and the listeners that their web bridge
 * actions call. getCustomBlocks takes the page's block urls from PagesRepositoryInterface in
 * order. It runs each url through the field substitution use case, then asks the shared cache's
 * web view cache for an item under the key pageId/index. For example, page "faq" with two urls
 * uses the keys "faq/0" and "faq/1". The cache's variables are passed along with every lookup.
 */
package co.belvirex.hybridpages.ui

import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import co.belvirex.app.utils.analytics.AnalyticsInterface
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.usecases.checkout.ApplyDiscountUseCase
import co.belvirex.app.utils.usecases.checkout.RemoveDiscountsUseCase
import co.belvirex.app.utils.usecases.customblock.AddToCartFromCustomBlockUseCase
import co.belvirex.app.utils.usecases.customblock.RemoveCustomBlockCartItemsUseCase
import co.belvirex.commondomain.interfaces.AppConfigRepositoryInterface
import co.belvirex.commondomain.pokos.customblock.CustomBlockListeners
import co.belvirex.commondomain.usecases.UrlFieldSubstitutionUseCase
import co.belvirex.commonservicesapi.repositories.PagesRepositoryInterface
import co.belvirex.commonui.extensions.themes.ThemeV2Colors
import co.belvirex.commonui.helpers.CustomBlockWebViewItem
import co.belvirex.hybridpages.di.HybridPageCacheInterface
import co.belvirex.multiplatform.models.appconfig.AppConfig
import co.belvirex.utilities.LogHelperInterface
import javax.inject.Inject

/**
 * The listeners are built once per view model. Every block of the page shares the same
 * CustomBlockListeners, including across fragment views that this view model outlives.
 */
class HybridPageViewModel @Inject constructor(
    private val pagesRepository: PagesRepositoryInterface,
    private val resourceRepository: Resources,
    private val analyticsHelper: AnalyticsInterface,
    private val hybridPageCache: HybridPageCacheInterface,
    private val productsDataSource: AppConfigRepositoryInterface,
    private val logHelper: LogHelperInterface,
    private val belvirexConfiguration: AppConfig,
    private val addToCartFromCustomBlockUseCase: AddToCartFromCustomBlockUseCase,
    private val removeCustomBlockCartItemsUseCase: RemoveCustomBlockCartItemsUseCase,
    private val applyDiscountUseCase: ApplyDiscountUseCase,
    private val removeDiscountsUseCase: RemoveDiscountsUseCase,
    private val userRepository: UserRepository,
    private val urlFieldSubstitutionUseCase: UrlFieldSubstitutionUseCase,
    private val themeV2Colors: ThemeV2Colors,
    private val shopifyStoreRepository: AppConfigRepositoryInterface,
) : ViewModel() {

    /**
     * The web bridge actions of the page's custom blocks, run through the use cases.
     */
    val customBlockListeners = CustomBlockListeners(
        onAddToCart = addToCartFromCustomBlockUseCase::invoke,
        onRemoveCartItems = removeCustomBlockCartItemsUseCase::invoke,
        onApplyDiscount = applyDiscountUseCase::invoke,
        onRemoveDiscounts = removeDiscountsUseCase::invoke,
    )

    /**
     * One item per custom block of the page, from the cache, its url filled with the customer's fields.
     */
    fun getCustomBlocks(context: Context, pageId: String): List<CustomBlockWebViewItem> =
        pagesRepository.getCustomBlockUrls(pageId).mapIndexed { index, url ->
            hybridPageCache.webViewCache.getItem(context, "$pageId/$index", urlFieldSubstitutionUseCase(url), hybridPageCache.variables)
        }

    /**
     * The height is stored in the injected cache, not in the view model, so it lands in state
     * shared beyond this view model.
     */
    fun setDeviceHeight(height: Float) = hybridPageCache.setDeviceHeight(height)
}
