package co.belvirex.commondomain.featureflags

import co.belvirex.commondomain.interfaces.AppConfigRepositoryInterface
import co.belvirex.utilities.extensions.kotlin.orFalse

/**
 * Feature flags of the loaded app config; a flag that is missing, or read before the config is
 * loaded, is off.
 */
object FeatureFlagRepository {

    /**
     * Set by the application when it starts.
     */
    var appConfigRepository: AppConfigRepositoryInterface? = null

    /**
     * Also false while appConfigRepository is unset; the value is read once per call, not
     * observed.
     */
    fun isThemesV2Enabled(): Boolean =
        appConfigRepository?.appConfigLiveData?.value?.featureFlags?.isThemesV2Enabled.orFalse()
}
