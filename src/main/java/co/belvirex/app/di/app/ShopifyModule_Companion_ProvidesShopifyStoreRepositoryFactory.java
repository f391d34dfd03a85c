/*
 * Binds the AppConfigRepository object to AppConfigRepositoryInterface for the graph; every get
 * returns that same object, not a new one. create hands out one factory, built on first use by the
 * nested holder class.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository;
import co.belvirex.commondomain.interfaces.AppConfigRepositoryInterface;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopifyModule_Companion_ProvidesShopifyStoreRepositoryFactory implements Factory<AppConfigRepositoryInterface> {
  @Override
  public AppConfigRepositoryInterface get() {
    return providesShopifyStoreRepository();
  }

  public static ShopifyModule_Companion_ProvidesShopifyStoreRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppConfigRepositoryInterface providesShopifyStoreRepository() {
    // checkNotNullFromProvides throws a NullPointerException if the value is null, so a missing
    // repository fails at injection rather than later on.
    return Preconditions.checkNotNullFromProvides(AppConfigRepository.INSTANCE);
  }

  private static final class InstanceHolder {
    private static final ShopifyModule_Companion_ProvidesShopifyStoreRepositoryFactory INSTANCE = new ShopifyModule_Companion_ProvidesShopifyStoreRepositoryFactory();
  }
}
