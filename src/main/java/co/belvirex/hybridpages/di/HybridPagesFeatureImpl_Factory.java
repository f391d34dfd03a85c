/*
 * Builds a HybridPagesFeatureImpl from the Dependencies the caller passes to get, plus a view
 * model factory and a hybrid page cache taken from Dagger providers. create only wraps the two
 * providers, and newInstance is the plain constructor call that get relies on.
 */
package co.belvirex.hybridpages.di;

import androidx.lifecycle.ViewModelProvider;
import co.belvirex.app.di.app.ViewModelFactory;
import javax.inject.Provider;

public final class HybridPagesFeatureImpl_Factory {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<HybridPageCacheInterface> hybridPageCacheInterfaceProvider;

  public HybridPagesFeatureImpl_Factory(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<HybridPageCacheInterface> hybridPageCacheInterfaceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.hybridPageCacheInterfaceProvider = hybridPageCacheInterfaceProvider;
  }

  public HybridPagesFeatureImpl get(HybridPagesFeatureInterface.Dependencies dependencies) {
    // Each get asks both providers again, so a scoped binding returns the same cache each time
    // while an unscoped one returns a new instance.
    return newInstance(dependencies, viewModelFactoryProvider.get(), hybridPageCacheInterfaceProvider.get());
  }

  public static HybridPagesFeatureImpl_Factory create(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<HybridPageCacheInterface> hybridPageCacheInterfaceProvider) {
    return new HybridPagesFeatureImpl_Factory(viewModelFactoryProvider, hybridPageCacheInterfaceProvider);
  }

  /**
   * The view model factory is typed as ViewModelProvider.Factory, the type the constructor takes,
   * and the ViewModelFactory from the provider is passed in as one.
   */
  public static HybridPagesFeatureImpl newInstance(HybridPagesFeatureInterface.Dependencies dependencies,
      ViewModelProvider.Factory viewModelFactory, HybridPageCacheInterface hybridPageCacheInterface) {
    return new HybridPagesFeatureImpl(dependencies, viewModelFactory, hybridPageCacheInterface);
  }
}
