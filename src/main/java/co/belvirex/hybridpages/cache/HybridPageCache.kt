/*
 * Holds hybrid-page state: a lazily built web view cache and one variable map merged by
 * VariableMapUpdater from device, cart, customer and theme state flows. setDeviceHeight writes
 * into the device flow, which feeds that map, and clear() resets the map and drops the cache.
 */
package co.belvirex.hybridpages.cache

import co.belvirex.app.utils.customblock.CartStateFlow
import co.belvirex.app.utils.customblock.CustomerStateFlow
import co.belvirex.app.utils.customblock.DeviceStateFlow
import co.belvirex.app.utils.customblock.ThemeStateFlow
import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository
import co.belvirex.commondomain.customblock.VariableMapUpdater
import co.belvirex.commonui.helpers.CustomBlockWebViewCache
import co.belvirex.hybridpages.di.HybridPageCacheInterface
import kotlinx.coroutines.flow.StateFlow

class HybridPageCache : HybridPageCacheInterface {

    private var mutableWebViewCache: CustomBlockWebViewCache? = null

    private val deviceStateFlow = DeviceStateFlow()
    private val cartStateFlow = CartStateFlow()
    private val customerStateFlow = CustomerStateFlow()
    private val themeStateFlow = ThemeStateFlow()
    private val variableMapUpdater = VariableMapUpdater(
        listOf(deviceStateFlow, cartStateFlow, customerStateFlow, themeStateFlow)
    )

    override val variables: StateFlow<Map<String, Any?>> = variableMapUpdater.variableMapStateFlow

    /**
     * The getter creates the cache on first access and stores it, so later reads reuse it until
     * clear() sets the field back to null.
     */
    override val webViewCache: CustomBlockWebViewCache
        get() = mutableWebViewCache ?: createCache().also {
            mutableWebViewCache = it
        }

    override fun clear() {
        variableMapUpdater.clear()
        mutableWebViewCache?.clear()
        // After the cache is cleared, nulling the field makes the next webViewCache read build a
        // new one.
        mutableWebViewCache = null
    }

    override fun setDeviceHeight(height: Float) {
        deviceStateFlow.height = height
    }

    private fun createCache() = CustomBlockWebViewCache(AppConfigRepository)
}
