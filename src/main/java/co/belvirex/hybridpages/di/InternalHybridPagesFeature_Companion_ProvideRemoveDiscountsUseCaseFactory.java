/*
 * Dagger factory for RemoveDiscountsUseCase. Both get and the static provide method call
 * InternalHybridPagesFeature's companion provider, which builds a new use case over the checkout
 * repository each time.
 */
package co.belvirex.hybridpages.di;

import co.belvirex.app.utils.usecases.checkout.RemoveDiscountsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InternalHybridPagesFeature_Companion_ProvideRemoveDiscountsUseCaseFactory implements Factory<RemoveDiscountsUseCase> {
  @Override
  public RemoveDiscountsUseCase get() {
    return provideRemoveDiscountsUseCase();
  }

  public static InternalHybridPagesFeature_Companion_ProvideRemoveDiscountsUseCaseFactory create() {
    // Hands out a single stateless instance, created lazily through the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static RemoveDiscountsUseCase provideRemoveDiscountsUseCase() {
    // A null from the provider fails here rather than later.
    return Preconditions.checkNotNullFromProvides(InternalHybridPagesFeature.Companion.provideRemoveDiscountsUseCase());
  }

  private static final class InstanceHolder {
    private static final InternalHybridPagesFeature_Companion_ProvideRemoveDiscountsUseCaseFactory INSTANCE = new InternalHybridPagesFeature_Companion_ProvideRemoveDiscountsUseCaseFactory();
  }
}
