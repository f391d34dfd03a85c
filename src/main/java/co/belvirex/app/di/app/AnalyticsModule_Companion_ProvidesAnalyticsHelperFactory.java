/*
 * Supplies the AnalyticsInterface built by AnalyticsProxy to the dependency graph. Each get call
 * builds a new helper through createAnalyticsHelper. The factory itself is one shared instance,
 * made lazily by its holder class the first time create is called.
 */
package co.belvirex.app.di.app;

import co.belvirex.app.utils.analytics.AnalyticsInterface;
import co.belvirex.app.utils.analytics.AnalyticsProxy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_Companion_ProvidesAnalyticsHelperFactory implements Factory<AnalyticsInterface> {
  @Override
  public AnalyticsInterface get() {
    return providesAnalyticsHelper();
  }

  public static AnalyticsModule_Companion_ProvidesAnalyticsHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsInterface providesAnalyticsHelper() {
    // checkNotNullFromProvides throws if the provider gives null.
    return Preconditions.checkNotNullFromProvides(AnalyticsProxy.INSTANCE.createAnalyticsHelper());
  }

  private static final class InstanceHolder {
    private static final AnalyticsModule_Companion_ProvidesAnalyticsHelperFactory INSTANCE = new AnalyticsModule_Companion_ProvidesAnalyticsHelperFactory();
  }
}
