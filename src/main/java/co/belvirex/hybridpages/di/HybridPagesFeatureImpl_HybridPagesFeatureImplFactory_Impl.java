/*
 * Adapts HybridPagesFeatureImpl_Factory to the HybridPagesFeatureImplFactory interface. Its create
 * passes the caller's Dependencies straight to the delegate's get and returns the feature that the
 * delegate builds.
 */
package co.belvirex.hybridpages.di;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class HybridPagesFeatureImpl_HybridPagesFeatureImplFactory_Impl implements HybridPagesFeatureImpl.HybridPagesFeatureImplFactory {
  private final HybridPagesFeatureImpl_Factory delegateFactory;

  HybridPagesFeatureImpl_HybridPagesFeatureImplFactory_Impl(HybridPagesFeatureImpl_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HybridPagesFeatureImpl create(HybridPagesFeatureInterface.Dependencies dependencies) {
    return delegateFactory.get(dependencies);
  }

  public static Provider<HybridPagesFeatureImpl.HybridPagesFeatureImplFactory> create(
      HybridPagesFeatureImpl_Factory delegateFactory) {
    // Wraps a single adapter in an InstanceFactory, so every get on the returned Provider yields
    // that same adapter.
    return InstanceFactory.create(new HybridPagesFeatureImpl_HybridPagesFeatureImplFactory_Impl(delegateFactory));
  }
}
