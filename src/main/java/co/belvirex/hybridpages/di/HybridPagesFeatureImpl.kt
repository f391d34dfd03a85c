/*
 * Creates the hybrid-pages feature object. The companion Provider builds a Dagger graph from the
 * application's repository and themes components. It injects an assisted factory into a shared
 * EntryPoint, and that factory then creates the implementation from the caller's dependencies. The
 * result exposes the cache that the graph supplies.
 */
package co.belvirex.hybridpages.di

import androidx.lifecycle.ViewModelProvider
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.utilities.annotations.DoNotRename
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import javax.inject.Inject

/**
 * Implementation behind [HybridPagesFeatureInterface].
 */
@DoNotRename
class HybridPagesFeatureImpl @AssistedInject constructor(
    @Assisted dependencies: HybridPagesFeatureInterface.Dependencies,
    private val viewModelFactory: ViewModelProvider.Factory,
    private val hybridPageCacheInterface: HybridPageCacheInterface,
) : HybridPagesFeatureInterface {

    override val hybridPageCache: HybridPageCacheInterface
        get() = hybridPageCacheInterface

    companion object Provider : HybridPagesFeatureInterface.Provider {

        /**
         * A single EntryPoint lives in the companion object and is reused by every get call, so
         * each injection replaces its factory.
         */
        private val entryPointInstance = EntryPoint()

        override fun get(dependencies: HybridPagesFeatureInterface.Dependencies): HybridPagesFeatureInterface {
            // Each call builds a new graph and overwrites the stored component.
            internalGraphComponent = DaggerHybridPagesInternalGraphComponent
                .builder()
                .repositoryComponent(BelvirexBaseApplication.instance.repositoryComponent)
                .themesComponent(BelvirexBaseApplication.instance.themesComponent)
                .build()

            // Injection has to run before factory is read below, or the lateinit field throws
            // UninitializedPropertyAccessException.
            internalGraphComponent?.inject(entryPoint)
            return entryPoint
                .factory
                .create(dependencies)
        }

        override val entryPoint
            get() = entryPointInstance
    }

    /**
     * Dagger generates the implementation: dependencies comes from the caller and the other
     * constructor arguments come from the graph.
     */
    @AssistedFactory
    interface HybridPagesFeatureImplFactory {
        fun create(dependencies: HybridPagesFeatureInterface.Dependencies): HybridPagesFeatureImpl
    }

    class EntryPoint : HybridPagesFeatureInterface.Provider.EntryPointInterface {

        @Inject
        lateinit var factory: HybridPagesFeatureImplFactory
    }
}
