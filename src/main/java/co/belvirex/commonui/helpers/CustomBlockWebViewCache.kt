package co.belvirex.commonui.helpers

import android.content.Context
import android.webkit.WebView
import co.belvirex.commondomain.interfaces.AppConfigRepositoryInterface
import kotlinx.coroutines.flow.StateFlow

/**
 * The custom blocks' items by block id, each with its web view, kept while pages come and go.
 */
class CustomBlockWebViewCache(private val appConfigRepository: AppConfigRepositoryInterface) {

    private val items = mutableMapOf<String, CustomBlockWebViewItem>()

    /**
     * getOrPut builds an item only for a new blockId; later calls return it and ignore url,
     * variables and context.
     */
    fun getItem(context: Context, blockId: String, url: String, variables: StateFlow<Map<String, Any?>>) = items.getOrPut(blockId) {
        // The application context keeps the cached web view from holding on to a page's context.
        CustomBlockWebViewItem(
            blockId = blockId,
            url = url,
            variables = variables,
            webView = WebView(context.applicationContext),
            webBridgeReady = true,
            appConfigRepository = appConfigRepository,
            listener = null
        )
    }

    /**
     * Clears the items and destroys their web views.
     */
    fun clear() {
        // Each item is cleared before its web view is destroyed; emptying the map afterwards makes
        // the next getItem build anew.
        items.values.forEach { it.clear(); it.webView.destroy() }
        items.clear()
    }
}
