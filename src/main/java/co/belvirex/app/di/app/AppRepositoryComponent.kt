/*
 * Gives the features the app's repositories. The themes repository is passed in. The cart and
 * checkout repositories are made once with this component and shared by every caller, while each
 * call for pages or subscription products makes a new repository.
 */
package co.belvirex.app.di.app

import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.app.utils.repositories.checkout.CheckoutRepository
import co.belvirex.app.utils.repositories.pages.PagesRepository
import co.belvirex.app.utils.repositories.subscriptions.SubscriptionProductsRepository
import co.belvirex.multiplatform.repositories.themes.ThemesRepositoryInterface

class AppRepositoryComponent(
    private val themesRepository: ThemesRepositoryInterface,
) : RepositoryComponent {

    /**
     * Created together with the component, so its state lasts exactly as long as the component
     * does.
     */
    private val cartRepository = CartRepository()

    override fun getThemesRepository(): ThemesRepositoryInterface = themesRepository

    override fun getCartRepository(): CartRepositoryInterface = cartRepository

    private val checkoutRepository = CheckoutRepository()

    override fun getCheckoutRepository() = checkoutRepository

    override fun getPagesRepository() = PagesRepository()

    override fun getSubscriptionProductsRepository() = SubscriptionProductsRepository()
}
