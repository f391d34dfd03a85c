/*
 * Dagger factory for CustomBlockCartItemsHelper that holds one provider per constructor argument.
 * On each get it asks all three providers for a value and passes them to newInstance, which calls
 * the constructor. create and the public constructor both build the factory from the providers,
 * and newInstance also serves callers that already have the dependencies.
 */
package co.belvirex.app.utils.helpers;

import co.belvirex.app.utils.dataSources.shopify.ShopifyVariantsDataSource;
import co.belvirex.app.utils.repositories.subscriptions.SubscriptionProductsRepositoryInterface;
import co.belvirex.utilities.LogHelperInterface;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CustomBlockCartItemsHelper_Factory implements Factory<CustomBlockCartItemsHelper> {
  /**
   * Providers, not values, are stored, so nothing is resolved until get runs.
   */
  private final Provider<ShopifyVariantsDataSource> shopifyVariantsDataSourceProvider;

  private final Provider<SubscriptionProductsRepositoryInterface> subscriptionProductsRepositoryProvider;

  private final Provider<LogHelperInterface> logHelperProvider;

  public CustomBlockCartItemsHelper_Factory(Provider<ShopifyVariantsDataSource> shopifyVariantsDataSourceProvider, Provider<SubscriptionProductsRepositoryInterface> subscriptionProductsRepositoryProvider, Provider<LogHelperInterface> logHelperProvider) {
    this.shopifyVariantsDataSourceProvider = shopifyVariantsDataSourceProvider;
    this.subscriptionProductsRepositoryProvider = subscriptionProductsRepositoryProvider;
    this.logHelperProvider = logHelperProvider;
  }

  @Override
  public CustomBlockCartItemsHelper get() {
    // Arguments follow the constructor's order (variants data source, subscription repository, log
    // helper), and each call yields a new helper.
    return newInstance(shopifyVariantsDataSourceProvider.get(), subscriptionProductsRepositoryProvider.get(), logHelperProvider.get());
  }

  public static CustomBlockCartItemsHelper_Factory create(Provider<ShopifyVariantsDataSource> shopifyVariantsDataSourceProvider, Provider<SubscriptionProductsRepositoryInterface> subscriptionProductsRepositoryProvider, Provider<LogHelperInterface> logHelperProvider) {
    return new CustomBlockCartItemsHelper_Factory(shopifyVariantsDataSourceProvider, subscriptionProductsRepositoryProvider, logHelperProvider);
  }

  /**
   * Needs no providers, so any caller holding the three values can build the helper directly.
   */
  public static CustomBlockCartItemsHelper newInstance(ShopifyVariantsDataSource shopifyVariantsDataSource, SubscriptionProductsRepositoryInterface subscriptionProductsRepository, LogHelperInterface logHelper) {
    return new CustomBlockCartItemsHelper(shopifyVariantsDataSource, subscriptionProductsRepository, logHelper);
  }
}
