/*
 * Turns two LiveData sources into screen states and handles taps. Config emissions become the
 * account state, recently viewed emissions become the list state, and taps either start an
 * activity or pass a product to the context. The default arguments reach app-wide objects,
 * including BelvirexBaseApplication.instance, so a model built with defaults needs the
 * Application's onCreate to have run first.
 */
package co.belvirex.app.account.modules.myAccount

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.account.modules.myAccount.recentlyViewed.RecentlyViewedUIState
import co.belvirex.app.models.ProductWithIntentParams
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.app.utils.pokos.ProductWithVariantId
import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository
import co.belvirex.app.utils.repositories.recentlyviewed.RecentlyViewedRepository
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.commondomain.interfaces.AppConfigRepositoryInterface
import co.belvirex.multiplatform.models.appconfig.NavItemConfig
import com.belvirex.tracker.events.ProductViewSource
import kotlinx.collections.immutable.toImmutableList

/**
 * The account screen's states: the greeting and options from the signed-in customer and the app
 * config, and the recently viewed products.
 */
class MyAccountViewModel(
    appConfigRepository: AppConfigRepositoryInterface = AppConfigRepository,
    recentlyViewedRepository: RecentlyViewedRepository = BelvirexBaseApplication.instance.recentlyViewedRepository,
    private val userRepository: UserRepository = UserRepository,
) : ViewModel() {

    /**
     * Error until the app config is loaded.
     */
    val myAccountUIStateLiveData: LiveData<MyAccountUIState> = appConfigRepository.appConfigLiveData.map { appConfig ->
        appConfig?.let {
            // The customer's name is read only when the config emits, so a change of customer
            // alone produces no new state here.
            MyAccountUIState.Success(userRepository.customer?.firstName, it.accountOptions.toImmutableList())
        } ?: MyAccountUIState.Error
    }

    val recentlyViewedUIStateLiveData: LiveData<RecentlyViewedUIState> = recentlyViewedRepository.recentlyViewedLiveData.map { products ->
        if (products.isEmpty()) RecentlyViewedUIState.Empty else RecentlyViewedUIState.Success(products.toImmutableList())
    }

    /**
     * Opens the option's page; an option without a url does nothing.
     */
    fun accountOptionClick(context: Context, option: NavItemConfig.NavItemIcon) {
        // Uri.parse accepts any string. If no installed app handles the view intent, startActivity
        // throws ActivityNotFoundException.
        option.url?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    /**
     * Only a context that implements ItemsClickListener receives the product, and any other
     * context makes the tap do nothing. The variant id is dropped, and the product goes on tagged
     * as seen in recently viewed.
     */
    fun recentlyViewedProductClick(context: Context, product: ProductWithVariantId) {
        (context as? ItemsClickListener)?.onProductClicked(
            ProductWithIntentParams(product = product.product, productViewSource = ProductViewSource.recently_viewed)
        )
    }
}
