/*
 * Declares the state hybrid pages share: the variables their custom blocks receive, a cache of
 * those blocks' web views, a device height setter, and clear.
 */
package co.belvirex.hybridpages.di

import co.belvirex.commonui.helpers.CustomBlockWebViewCache
import kotlinx.coroutines.flow.StateFlow

interface HybridPageCacheInterface {
    /**
     * The variables the pages' custom blocks receive.
     */
    val variables: StateFlow<Map<String, Any?>>
    val webViewCache: CustomBlockWebViewCache
    fun clear()
    fun setDeviceHeight(height: Float)
}
