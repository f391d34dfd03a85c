package co.belvirex.commondomain.interfaces

import androidx.lifecycle.LiveData
import co.belvirex.multiplatform.models.appconfig.AppConfig

/**
 * FeatureFlagRepository reads this through its appConfigRepository property.
 */
interface AppConfigRepositoryInterface {
    /**
     * The loaded config; null until the app has loaded it.
     */
    val appConfigLiveData: LiveData<AppConfig?>
}
