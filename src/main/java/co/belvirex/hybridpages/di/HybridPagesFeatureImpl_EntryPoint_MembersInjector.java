/*
 * Implements Dagger's MembersInjector for the hybrid pages EntryPoint by filling its factory
 * field. injectMembers takes the factory from a Provider on each call, and the static
 * injectFactory sets the field from a factory the caller already holds.
 */
package co.belvirex.hybridpages.di;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HybridPagesFeatureImpl_EntryPoint_MembersInjector implements MembersInjector<HybridPagesFeatureImpl.EntryPoint> {
  private final Provider<HybridPagesFeatureImpl.HybridPagesFeatureImplFactory> factoryProvider;

  public HybridPagesFeatureImpl_EntryPoint_MembersInjector(
      Provider<HybridPagesFeatureImpl.HybridPagesFeatureImplFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<HybridPagesFeatureImpl.EntryPoint> create(
      Provider<HybridPagesFeatureImpl.HybridPagesFeatureImplFactory> factoryProvider) {
    return new HybridPagesFeatureImpl_EntryPoint_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(HybridPagesFeatureImpl.EntryPoint instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(HybridPagesFeatureImpl.EntryPoint instance,
      HybridPagesFeatureImpl.HybridPagesFeatureImplFactory factory) {
    // The field is assigned directly, so factory must not be private on EntryPoint.
    instance.factory = factory;
  }
}
