/*
 * Dagger factory for the page cache. Each get asks InternalHybridPagesFeature's companion for the
 * cache held for the running application, so repeated gets return the same cache while that
 * application runs.
 */
package co.belvirex.hybridpages.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InternalHybridPagesFeature_Companion_ProvidesHybridPageCacheFactory implements Factory<HybridPageCacheInterface> {
  @Override
  public HybridPageCacheInterface get() {
    return providesHybridPageCache();
  }

  public static InternalHybridPagesFeature_Companion_ProvidesHybridPageCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HybridPageCacheInterface providesHybridPageCache() {
    // Throws if the provider returned null.
    return Preconditions.checkNotNullFromProvides(InternalHybridPagesFeature.Companion.providesHybridPageCache());
  }

  private static final class InstanceHolder {
    private static final InternalHybridPagesFeature_Companion_ProvidesHybridPageCacheFactory INSTANCE = new InternalHybridPagesFeature_Companion_ProvidesHybridPageCacheFactory();
  }
}
