package co.belvirex.multiplatform.models.appconfig

import co.belvirex.app.models.app.MenuEntry
import co.belvirex.commondomain.commerce.BelvirexCollectionWithImage
import co.belvirex.commondomain.commerce.BelvirexCountry
import com.shopify.buy3.Storefront
import kotlinx.serialization.Serializable

/**
 * The app's settings and shop data, bundled with the app as app_config.json.
 */
@Serializable
data class AppConfig(
    val appId: String,
    val platformApiBaseUrl: String,
    val featureFlags: FeatureFlags? = null,
    val menuEntries: List<MenuEntry> = emptyList(),
    val showMenuIcons: Boolean = true,
    val accountOptions: List<NavItemConfig.NavItemIcon> = emptyList(),
    val products: List<Storefront.Product> = emptyList(),
    val collections: List<BelvirexCollectionWithImage> = emptyList(),
    val dashboard: List<DashboardBlockConfig> = emptyList(),
    val badges: List<BadgeConfig> = emptyList(),
    val searchUrl: String? = null,
    val ugcGalleryUrl: String? = null,
    val pages: Map<String, List<String>> = emptyMap(),
    val sellingPlans: Map<String, List<String>> = emptyMap(),
    val countries: List<BelvirexCountry> = emptyList(),
    val appSwitcher: List<AppSwitcherEntry> = emptyList(),
) {
    /**
     * Each flag stays null when its key is absent. AppStartTest shows a config without
     * isThemesV2Enabled reading as disabled through FeatureFlagRepository.
     */
    @Serializable
    data class FeatureFlags(
        val isThemesV2Enabled: Boolean? = null,
        val isWebBridgeEnabled: Boolean? = null,
    )

    /**
     * An app of the menu's app switcher; icon names a drawable ("menu-icon-home").
     */
    @Serializable
    data class AppSwitcherEntry(val title: String, val url: String, val icon: String? = null)
}
