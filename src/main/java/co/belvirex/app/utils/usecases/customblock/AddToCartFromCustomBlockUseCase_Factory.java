/*
 * Dagger factory for AddToCartFromCustomBlockUseCase, with one provider each for the checkout
 * repository, AddItemsToCartUseCase and CustomBlockCartItemsHelper. get resolves all three and
 * passes them to newInstance, which calls the constructor, while create builds the factory from
 * the providers.
 */
package co.belvirex.app.utils.usecases.customblock;

import co.belvirex.app.utils.helpers.CustomBlockCartItemsHelper;
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface;
import co.belvirex.app.utils.usecases.cart.AddItemsToCartUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddToCartFromCustomBlockUseCase_Factory implements Factory<AddToCartFromCustomBlockUseCase> {
  /**
   * Providers are held unresolved, and values are requested only inside get.
   */
  private final Provider<CheckoutRepositoryInterface> checkoutRepositoryProvider;

  private final Provider<AddItemsToCartUseCase> addItemsToCartUseCaseProvider;

  private final Provider<CustomBlockCartItemsHelper> customBlockCartItemsHelperProvider;

  /**
   * The constructor only stores the providers and requests nothing from them.
   */
  public AddToCartFromCustomBlockUseCase_Factory(Provider<CheckoutRepositoryInterface> checkoutRepositoryProvider, Provider<AddItemsToCartUseCase> addItemsToCartUseCaseProvider, Provider<CustomBlockCartItemsHelper> customBlockCartItemsHelperProvider) {
    this.checkoutRepositoryProvider = checkoutRepositoryProvider;
    this.addItemsToCartUseCaseProvider = addItemsToCartUseCaseProvider;
    this.customBlockCartItemsHelperProvider = customBlockCartItemsHelperProvider;
  }

  @Override
  public AddToCartFromCustomBlockUseCase get() {
    // Arguments follow the constructor's order (checkout repository, add-items use case, cart
    // items helper), and each call yields a new use case.
    return newInstance(checkoutRepositoryProvider.get(), addItemsToCartUseCaseProvider.get(), customBlockCartItemsHelperProvider.get());
  }

  public static AddToCartFromCustomBlockUseCase_Factory create(Provider<CheckoutRepositoryInterface> checkoutRepositoryProvider, Provider<AddItemsToCartUseCase> addItemsToCartUseCaseProvider, Provider<CustomBlockCartItemsHelper> customBlockCartItemsHelperProvider) {
    return new AddToCartFromCustomBlockUseCase_Factory(checkoutRepositoryProvider, addItemsToCartUseCaseProvider, customBlockCartItemsHelperProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the use case without providers.
   */
  public static AddToCartFromCustomBlockUseCase newInstance(CheckoutRepositoryInterface checkoutRepository, AddItemsToCartUseCase addItemsToCartUseCase, CustomBlockCartItemsHelper customBlockCartItemsHelper) {
    return new AddToCartFromCustomBlockUseCase(checkoutRepository, addItemsToCartUseCase, customBlockCartItemsHelper);
  }
}
