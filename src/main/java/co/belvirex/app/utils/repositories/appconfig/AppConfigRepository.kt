package co.belvirex.app.utils.repositories.appconfig

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.belvirex.commondomain.interfaces.AppConfigRepositoryInterface
import co.belvirex.multiplatform.models.appconfig.AppConfig
import kotlinx.serialization.json.Json

object AppConfigRepository : AppConfigRepositoryInterface {

    /**
     * The asset the app's config ships in.
     */
    const val APP_CONFIG_ASSET = "app_config.json"

    /**
     * System property that, when set, replaces the config's platform API base url (the launcher and
     * the tests point it at the stand-in server of stubs/).
     */
    const val PLATFORM_API_BASE_URL_PROPERTY = "belvirex.platformApiBaseUrl"

    /**
     * Unknown keys are skipped, so new config fields don't break parsing.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Holds null until load runs.
     */
    private val mutableAppConfigLiveData = MutableLiveData<AppConfig?>()

    override val appConfigLiveData: LiveData<AppConfig?> = mutableAppConfigLiveData

    /**
     * Parses the config and publishes it; must run on the main thread.
     */
    fun load(appConfigJson: String): AppConfig {
        // The system property, when set, wins over the url in the JSON.
        val appConfig = json.decodeFromString(AppConfig.serializer(), appConfigJson).let { config ->
            System.getProperty(PLATFORM_API_BASE_URL_PROPERTY)?.let { config.copy(platformApiBaseUrl = it) } ?: config
        }
        // Setting value off the main thread throws, hence the main-thread rule.
        mutableAppConfigLiveData.value = appConfig
        return appConfig
    }
}
