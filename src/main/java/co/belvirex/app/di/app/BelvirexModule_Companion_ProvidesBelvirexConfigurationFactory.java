/*
 * Supplies the app configuration to the dependency graph by reading the current value of the
 * AppConfigRepository live data. The factory itself is one shared instance, made lazily by its
 * holder class.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository;
import co.belvirex.multiplatform.models.appconfig.AppConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BelvirexModule_Companion_ProvidesBelvirexConfigurationFactory implements Factory<AppConfig> {
  @Override
  public AppConfig get() {
    return providesBelvirexConfiguration();
  }

  public static BelvirexModule_Companion_ProvidesBelvirexConfigurationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppConfig providesBelvirexConfiguration() {
    // Reads the value at the moment of the call, so it must already be set when anything needing
    // AppConfig is built; a null value makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(AppConfigRepository.INSTANCE.getAppConfigLiveData().getValue());
  }

  private static final class InstanceHolder {
    private static final BelvirexModule_Companion_ProvidesBelvirexConfigurationFactory INSTANCE = new BelvirexModule_Companion_ProvidesBelvirexConfigurationFactory();
  }
}
