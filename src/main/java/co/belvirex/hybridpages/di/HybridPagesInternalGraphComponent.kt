/*
 * Declares the Dagger graph for hybrid pages. It combines the InternalHybridPagesFeature bindings
 * with the repository and themes components, and it can inject HybridPageFragment or the feature's
 * EntryPoint.
 */
package co.belvirex.hybridpages.di

import co.belvirex.app.di.app.RepositoryComponent
import co.belvirex.app.di.app.ThemesComponent
import co.belvirex.hybridpages.ui.HybridPageFragment
import dagger.Component

@Component(
    modules = [InternalHybridPagesFeature::class],
    dependencies = [RepositoryComponent::class, ThemesComponent::class]
)
interface HybridPagesInternalGraphComponent {
    fun inject(hybridPageFragment: HybridPageFragment)
    fun inject(entryPoint: HybridPagesFeatureImpl.EntryPoint)

    /**
     * Both parent components must be set before build, or the generated builder throws.
     */
    @Component.Builder
    interface Builder {
        fun build(): HybridPagesInternalGraphComponent
        fun repositoryComponent(repositoryComponent: RepositoryComponent): Builder
        fun themesComponent(themesComponent: ThemesComponent): Builder
    }
}
