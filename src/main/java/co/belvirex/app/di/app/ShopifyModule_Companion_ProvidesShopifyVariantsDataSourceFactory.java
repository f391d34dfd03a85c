/*
 * Supplies a ShopifyVariantsDataSource to the graph. Each get makes a new one, so every injection
 * gets its own data source. The factory itself is one instance, made lazily by its holder class.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.dataSources.shopify.ShopifyVariantsDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopifyModule_Companion_ProvidesShopifyVariantsDataSourceFactory implements Factory<ShopifyVariantsDataSource> {
  @Override
  public ShopifyVariantsDataSource get() {
    return providesShopifyVariantsDataSource();
  }

  public static ShopifyModule_Companion_ProvidesShopifyVariantsDataSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShopifyVariantsDataSource providesShopifyVariantsDataSource() {
    // A fresh instance on each call, unlike the store and products bindings, which return one
    // shared object.
    return Preconditions.checkNotNullFromProvides(new ShopifyVariantsDataSource());
  }

  private static final class InstanceHolder {
    private static final ShopifyModule_Companion_ProvidesShopifyVariantsDataSourceFactory INSTANCE = new ShopifyModule_Companion_ProvidesShopifyVariantsDataSourceFactory();
  }
}
