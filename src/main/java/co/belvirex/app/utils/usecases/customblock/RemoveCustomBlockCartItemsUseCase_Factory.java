/*
 * Dagger factory for RemoveCustomBlockCartItemsUseCase, with one provider each for the cart
 * repository, the cart items helper, the analytics helper and the checkout repository. Every get
 * asks all four providers for a value and passes them to newInstance, which calls the constructor,
 * while create builds the factory from the providers.
 */
package co.belvirex.app.utils.usecases.customblock;

import co.belvirex.app.utils.analytics.AnalyticsInterface;
import co.belvirex.app.utils.helpers.CustomBlockCartItemsHelper;
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface;
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoveCustomBlockCartItemsUseCase_Factory implements Factory<RemoveCustomBlockCartItemsUseCase> {
  /**
   * Only providers are stored, and no dependency is resolved before get runs.
   */
  private final Provider<CartRepositoryInterface> cartRepositoryProvider;

  private final Provider<CustomBlockCartItemsHelper> customBlockCartItemsHelperProvider;

  private final Provider<AnalyticsInterface> analyticsHelperProvider;

  private final Provider<CheckoutRepositoryInterface> checkoutRepositoryProvider;

  public RemoveCustomBlockCartItemsUseCase_Factory(Provider<CartRepositoryInterface> cartRepositoryProvider, Provider<CustomBlockCartItemsHelper> customBlockCartItemsHelperProvider, Provider<AnalyticsInterface> analyticsHelperProvider, Provider<CheckoutRepositoryInterface> checkoutRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.customBlockCartItemsHelperProvider = customBlockCartItemsHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
  }

  /**
   * Factory extends Provider, so this factory can stand wherever a provider of the use case is
   * expected.
   */
  @Override
  public RemoveCustomBlockCartItemsUseCase get() {
    // Values follow the constructor's order (cart repository, helper, analytics, checkout
    // repository), and each call yields a new use case.
    return newInstance(cartRepositoryProvider.get(), customBlockCartItemsHelperProvider.get(), analyticsHelperProvider.get(), checkoutRepositoryProvider.get());
  }

  public static RemoveCustomBlockCartItemsUseCase_Factory create(Provider<CartRepositoryInterface> cartRepositoryProvider, Provider<CustomBlockCartItemsHelper> customBlockCartItemsHelperProvider, Provider<AnalyticsInterface> analyticsHelperProvider, Provider<CheckoutRepositoryInterface> checkoutRepositoryProvider) {
    return new RemoveCustomBlockCartItemsUseCase_Factory(cartRepositoryProvider, customBlockCartItemsHelperProvider, analyticsHelperProvider, checkoutRepositoryProvider);
  }

  /**
   * Builds the use case straight from four values already in hand, with no providers involved.
   */
  public static RemoveCustomBlockCartItemsUseCase newInstance(CartRepositoryInterface cartRepository, CustomBlockCartItemsHelper customBlockCartItemsHelper, AnalyticsInterface analyticsHelper, CheckoutRepositoryInterface checkoutRepository) {
    return new RemoveCustomBlockCartItemsUseCase(cartRepository, customBlockCartItemsHelper, analyticsHelper, checkoutRepository);
  }
}
