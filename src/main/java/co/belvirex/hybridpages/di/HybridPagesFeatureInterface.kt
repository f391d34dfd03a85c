package co.belvirex.hybridpages.di

/**
 * The graph that [HybridPagesFeatureInterface.Provider.get] built last; it injects the feature's fragments.
 */
var internalGraphComponent: HybridPagesInternalGraphComponent? = null

/**
 * The feature as the app sees it: the page cache it holds, and a Provider that builds it from
 * Dependencies.
 */
interface HybridPagesFeatureInterface {
    val hybridPageCache: HybridPageCacheInterface

    /**
     * What the app hands the feature when it creates it.
     */
    interface Dependencies

    interface Provider {
        fun get(dependencies: Dependencies): HybridPagesFeatureInterface

        val entryPoint: EntryPointInterface

        interface EntryPointInterface
    }
}
