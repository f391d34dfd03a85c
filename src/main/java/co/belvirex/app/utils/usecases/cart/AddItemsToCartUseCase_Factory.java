/*
 * Dagger factory for AddItemsToCartUseCase, holding one provider each for the cart repository, the
 * checkout repository and the analytics helper. Each get asks all three providers for a value and
 * passes them to newInstance, which calls the constructor, while create builds the factory itself.
 */
package co.belvirex.app.utils.usecases.cart;

import co.belvirex.app.utils.analytics.AnalyticsInterface;
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface;
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddItemsToCartUseCase_Factory implements Factory<AddItemsToCartUseCase> {
  /**
   * Only providers are stored, and no dependency is fetched until get runs.
   */
  private final Provider<CartRepositoryInterface> cartRepositoryProvider;

  private final Provider<CheckoutRepositoryInterface> checkoutRepositoryProvider;

  private final Provider<AnalyticsInterface> analyticsHelperProvider;

  public AddItemsToCartUseCase_Factory(Provider<CartRepositoryInterface> cartRepositoryProvider, Provider<CheckoutRepositoryInterface> checkoutRepositoryProvider, Provider<AnalyticsInterface> analyticsHelperProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public AddItemsToCartUseCase get() {
    // Values must follow the constructor's parameter order: cart, checkout, analytics.
    return newInstance(cartRepositoryProvider.get(), checkoutRepositoryProvider.get(), analyticsHelperProvider.get());
  }

  public static AddItemsToCartUseCase_Factory create(Provider<CartRepositoryInterface> cartRepositoryProvider, Provider<CheckoutRepositoryInterface> checkoutRepositoryProvider, Provider<AnalyticsInterface> analyticsHelperProvider) {
    return new AddItemsToCartUseCase_Factory(cartRepositoryProvider, checkoutRepositoryProvider, analyticsHelperProvider);
  }

  /**
   * Builds the use case from values already at hand, without any providers.
   */
  public static AddItemsToCartUseCase newInstance(CartRepositoryInterface cartRepository, CheckoutRepositoryInterface checkoutRepository, AnalyticsInterface analyticsHelper) {
    return new AddItemsToCartUseCase(cartRepository, checkoutRepository, analyticsHelper);
  }
}
