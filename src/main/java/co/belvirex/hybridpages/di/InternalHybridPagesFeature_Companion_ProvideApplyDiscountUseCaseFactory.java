/*
 * Dagger factory for ApplyDiscountUseCase. Each get calls InternalHybridPagesFeature's companion
 * provider, which builds a new use case over the application's checkout repository.
 */
package co.belvirex.hybridpages.di;

import co.belvirex.app.utils.usecases.checkout.ApplyDiscountUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InternalHybridPagesFeature_Companion_ProvideApplyDiscountUseCaseFactory implements Factory<ApplyDiscountUseCase> {
  @Override
  public ApplyDiscountUseCase get() {
    return provideApplyDiscountUseCase();
  }

  public static InternalHybridPagesFeature_Companion_ProvideApplyDiscountUseCaseFactory create() {
    // Returns one shared factory, which has no state. The holder class is initialised only on
    // first access.
    return InstanceHolder.INSTANCE;
  }

  public static ApplyDiscountUseCase provideApplyDiscountUseCase() {
    // checkNotNullFromProvides throws if the provider returns null.
    return Preconditions.checkNotNullFromProvides(InternalHybridPagesFeature.Companion.provideApplyDiscountUseCase());
  }

  private static final class InstanceHolder {
    private static final InternalHybridPagesFeature_Companion_ProvideApplyDiscountUseCaseFactory INSTANCE = new InternalHybridPagesFeature_Companion_ProvideApplyDiscountUseCaseFactory();
  }
}
