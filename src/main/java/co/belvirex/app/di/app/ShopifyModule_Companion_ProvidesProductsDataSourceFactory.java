/*
 * Supplies the AppConfigRepository object as an AppConfigRepositoryInterface, so each injection
 * gets that one shared repository. The factory itself is a single instance, created lazily by the
 * holder class when create is first called.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository;
import co.belvirex.commondomain.interfaces.AppConfigRepositoryInterface;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopifyModule_Companion_ProvidesProductsDataSourceFactory implements Factory<AppConfigRepositoryInterface> {
  @Override
  public AppConfigRepositoryInterface get() {
    return providesProductsDataSource();
  }

  public static ShopifyModule_Companion_ProvidesProductsDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppConfigRepositoryInterface providesProductsDataSource() {
    // Returns the same object as the store repository factory, so both bindings share one
    // repository.
    return Preconditions.checkNotNullFromProvides(AppConfigRepository.INSTANCE);
  }

  private static final class InstanceHolder {
    private static final ShopifyModule_Companion_ProvidesProductsDataSourceFactory INSTANCE = new ShopifyModule_Companion_ProvidesProductsDataSourceFactory();
  }
}
