/*
 * Fills HybridPageFragment's injected viewModelFactory field from a Provider.
 */
package co.belvirex.hybridpages.ui;

import co.belvirex.app.di.app.ViewModelFactory;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HybridPageFragment_MembersInjector implements MembersInjector<HybridPageFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public HybridPageFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HybridPageFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new HybridPageFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HybridPageFragment instance) {
    // The provider is asked on every injection, so whether fragments share one factory depends on
    // its binding.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(HybridPageFragment instance,
      ViewModelFactory viewModelFactory) {
    // Writes the field directly; a Kotlin lateinit var exposes its backing field with the setter's
    // visibility, here public.
    instance.viewModelFactory = viewModelFactory;
  }
}
