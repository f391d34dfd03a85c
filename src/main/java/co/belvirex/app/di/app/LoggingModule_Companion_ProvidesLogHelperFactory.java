/*
 * Supplies the LogHelper object as the graph's LogHelperInterface, so every injection gets that
 * same instance. The factory itself is one instance, made lazily by its holder class on the first
 * create call.
 */
package co.belvirex.app.di.app;

import co.belvirex.commondomain.utils.LogHelper;
import co.belvirex.utilities.LogHelperInterface;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggingModule_Companion_ProvidesLogHelperFactory implements Factory<LogHelperInterface> {
  @Override
  public LogHelperInterface get() {
    return providesLogHelper();
  }

  public static LoggingModule_Companion_ProvidesLogHelperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogHelperInterface providesLogHelper() {
    return Preconditions.checkNotNullFromProvides(LogHelper.INSTANCE);
  }

  private static final class InstanceHolder {
    private static final LoggingModule_Companion_ProvidesLogHelperFactory INSTANCE = new LoggingModule_Companion_ProvidesLogHelperFactory();
  }
}
