/*
 * Runs the app's start-up in onCreate and exposes the running Application through a static
 * accessor. The order matters: the instance is stored first, then the config asset is read and
 * parsed synchronously, before anything that needs its base URL and app id is built. One
 * ThemesRepository is made from that config and shared by the repository component and the themes
 * component. Its fetch is started in the background, and the Job is kept so other code can wait
 * for it.
 */
package co.belvirex.app

import android.app.Application
import co.belvirex.app.di.app.AppRepositoryComponent
import co.belvirex.app.di.app.AppThemesComponent
import co.belvirex.app.di.app.RepositoryComponent
import co.belvirex.app.di.app.ThemesComponent
import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository
import co.belvirex.app.ugc.UGCFeature
import co.belvirex.app.utils.repositories.recentlyviewed.RecentlyViewedRepository
import co.belvirex.commondomain.featureflags.FeatureFlagRepository
import co.belvirex.hybridpages.di.HybridPagesFeatureImpl
import co.belvirex.hybridpages.di.HybridPagesFeatureInterface
import co.belvirex.multiplatform.repositories.themes.ThemesRepository
import co.belvirex.multiplatform.services.themes.ThemesService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Builds the app's object graph at start: loads the bundled config, then creates the repositories
 * and components and starts fetching the app's themes.
 */
class BelvirexBaseApplication : Application() {

    // region - Members

    lateinit var repositoryComponent: RepositoryComponent
        /**
         * Assigned only in onCreate. Reading it earlier throws
         * UninitializedPropertyAccessException, as it does for every lateinit property here.
         */
        private set

    lateinit var themesComponent: ThemesComponent
        private set

    /**
     * The theme fetch started at start; the resource colours apply until it has finished.
     */
    lateinit var themesFetch: Job
        private set

    val recentlyViewedRepository = RecentlyViewedRepository()

    val ugcFeature = UGCFeature()

    lateinit var hybridPagesFeature: HybridPagesFeatureInterface
        private set

    /**
     * SupervisorJob keeps one failed child from cancelling the scope's other coroutines, and IO
     * moves the theme fetch off the main thread.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // endregion - Members

    override fun onCreate() {
        super.onCreate()
        application = this

        val appConfig = AppConfigRepository.load(
            assets.open(AppConfigRepository.APP_CONFIG_ASSET).bufferedReader().use { it.readText() }
        )
        FeatureFlagRepository.appConfigRepository = AppConfigRepository

        val themesRepository = ThemesRepository(ThemesService(appConfig.platformApiBaseUrl), appConfig.appId)
        repositoryComponent = AppRepositoryComponent(themesRepository)
        themesComponent = AppThemesComponent(themesRepository)
        themesFetch = applicationScope.launch { themesRepository.fetchThemes() }
        hybridPagesFeature = HybridPagesFeatureImpl.Provider.get(object : HybridPagesFeatureInterface.Dependencies {})
    }

    companion object {
        private lateinit var application: BelvirexBaseApplication

        /**
         * Renames the property's getter for Java and the JVM, because its default name,
         * getInstance, would clash with the function below.
         */
        @get:JvmName("instance")
        val instance: BelvirexBaseApplication
            get() = application

        fun getInstance(): BelvirexBaseApplication = application
    }
}
