/*
 * Lists the repositories a feature can ask for: themes, cart, checkout, pages and subscription
 * products.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface;
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface;
import co.belvirex.app.utils.repositories.subscriptions.SubscriptionProductsRepositoryInterface;
import co.belvirex.commonservicesapi.repositories.PagesRepositoryInterface;
import co.belvirex.multiplatform.repositories.themes.ThemesRepositoryInterface;

/**
 * The app's repositories, handed to the features' graphs.
 */
public interface RepositoryComponent {
  /**
   * The interface leaves open whether calls return the same instance; AppRepositoryComponent
   * shares cart and checkout but makes new pages and subscription repositories per call.
   */
  ThemesRepositoryInterface getThemesRepository();

  CartRepositoryInterface getCartRepository();

  CheckoutRepositoryInterface getCheckoutRepository();

  PagesRepositoryInterface getPagesRepository();

  SubscriptionProductsRepositoryInterface getSubscriptionProductsRepository();
}
