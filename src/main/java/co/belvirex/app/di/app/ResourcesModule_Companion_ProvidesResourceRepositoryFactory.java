/*
 * Supplies the application's Resources to the graph, taken from the base application instance at
 * each get call. The factory itself is one instance, made lazily by its holder class.
 */
package co.belvirex.app.di.app;

import android.content.res.Resources;
import co.belvirex.app.BelvirexBaseApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesModule_Companion_ProvidesResourceRepositoryFactory implements Factory<Resources> {
  @Override
  public Resources get() {
    return providesResourceRepository();
  }

  public static ResourcesModule_Companion_ProvidesResourceRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Resources providesResourceRepository() {
    // Needs the application instance to be available when called; a null Resources makes
    // checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(BelvirexBaseApplication.Companion.getInstance().getResources());
  }

  private static final class InstanceHolder {
    private static final ResourcesModule_Companion_ProvidesResourceRepositoryFactory INSTANCE = new ResourcesModule_Companion_ProvidesResourceRepositoryFactory();
  }
}
