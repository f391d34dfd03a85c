/*
 * Supplies the page cache and the checkout discount use cases to Dagger. Each provider reads the
 * running application from BelvirexBaseApplication.instance every time it is called.
 */
package co.belvirex.hybridpages.di

import android.app.Application
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.utils.usecases.checkout.ApplyDiscountUseCase
import co.belvirex.app.utils.usecases.checkout.RemoveDiscountsUseCase
import co.belvirex.hybridpages.cache.HybridPageCache
import dagger.Module
import dagger.Provides
import java.util.WeakHashMap

@Module
class InternalHybridPagesFeature {
    companion object {
        /**
         * Weak keys let an application, together with its cache, be dropped once nothing else
         * holds it. getOrPut creates the cache on the first request for a given application.
         */
        private val hybridPageCaches = WeakHashMap<Application, HybridPageCache>()

        /**
         * One cache for the running application, shared by the feature and the pages.
         */
        @Provides
        fun providesHybridPageCache(): HybridPageCacheInterface =
            hybridPageCaches.getOrPut(BelvirexBaseApplication.instance) { HybridPageCache() }

        @Provides
        fun provideApplyDiscountUseCase() = ApplyDiscountUseCase(BelvirexBaseApplication.instance.repositoryComponent.checkoutRepository)

        @Provides
        fun provideRemoveDiscountsUseCase() = RemoveDiscountsUseCase(BelvirexBaseApplication.instance.repositoryComponent.checkoutRepository)
    }
}
