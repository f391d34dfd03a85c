/*
 * Wraps one WebView that shows a custom block's URL and wires it to a JavaScript handler, an
 * action handler, and web and chrome clients, all sharing the block id, Gson, logger and UI scope.
 * bind loads the page only while the action handler's state is still Initial, then does a full
 * listener sync, so repeated binds reuse the loaded page. attach and detach swap the listener on
 * both this item and the action handler, and clear hands cleanup to the action handler.
 */
package co.belvirex.commonui.helpers

import android.webkit.WebView

import co.belvirex.commondomain.enums.CustomBlockWebViewState
import co.belvirex.commondomain.interfaces.AppConfigRepositoryInterface
import co.belvirex.commondomain.pokos.customblock.CustomBlockListeners
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.utilities.LogHelperInterface
import co.belvirex.utilities.extensions.kotlin.orFalse

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow

class CustomBlockWebViewItem(
    val blockId: String,
    val url: String,
    val variables: StateFlow<Map<String, Any?>>,
    val webView: WebView,
    val webBridgeReady: Boolean,
    private val appConfigRepository: AppConfigRepositoryInterface,
    val logger: LogHelperInterface = LogHelper,
    val gson: Gson = GsonBuilder().create(),
    var listener: CustomBlockListeners?,
    val uiScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
) {

    companion object {
        const val WEB_VIEW_ID = 512
    }

    private val javascriptInterfaceClassName = "CustomBlockJavascriptInterface"
    /**
     * Property initializers run in declaration order, so the JavaScript handler must come before
     * the action handler, and the action handler before the web view client and the JavaScript
     * interface that receive it.
     */
    private val javascriptHandler = CustomBlockJavascriptHandler(blockId, gson, javascriptInterfaceClassName, logger)
    private val customBlockActionHandler = CustomBlockActionHandler(webView, blockId, webBridgeReady, variables, listener, uiScope, gson, javascriptHandler, logger)
    private val customBlockWebChromeClient = CustomBlockWebChromeClient(listener)
    private val customBlockWebViewClient = CustomBlockWebViewClient(blockId, url, webBridgeReady, customBlockActionHandler, logger)
    private val customBlockJavascriptInterface = CustomBlockJavascriptInterface(
        blockId,
        javascriptHandler,
        customBlockActionHandler,
        uiScope,
        logger
    )

    fun bind(listener: CustomBlockListeners?) {
        this.listener = listener

        // load moves the state to LoadingUrl, so later binds skip reloading the URL.
        if (customBlockActionHandler.state.value == CustomBlockWebViewState.Initial) {
            load()
        }

        // Do a full sync, registering the new listener.
        customBlockActionHandler.syncListener(true)
    }

    fun attach(customBlockWebViewListener: CustomBlockListeners) {
        listener = customBlockWebViewListener
        customBlockActionHandler.attach(customBlockWebViewListener)
    }

    fun detach(customBlockWebViewListener: CustomBlockListeners) {
        // Only the listener currently held is cleared, so a detach from an older listener leaves a
        // newer one attached.
        if (listener == customBlockWebViewListener) {
            listener = null
            customBlockActionHandler.detach()
        }
    }

    /**
     * JavaScript and DOM storage are enabled, and the interface is added, before loadUrl, so the
     * first page load already has them.
     */
    private fun load() {
        webView.id = WEB_VIEW_ID
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.isHorizontalScrollBarEnabled = false
        webView.isVerticalScrollBarEnabled = false
        webView.webViewClient = customBlockWebViewClient
        webView.webChromeClient = customBlockWebChromeClient

        setupCustomBlockJavascriptInterface()

        logger.logDebug(LogHelper.getTAG(this), "load $url")

        webView.loadUrl(url)

        // State changes to LoadingUrl only after the load request has been issued.
        customBlockActionHandler.updateState(CustomBlockWebViewState.LoadingUrl)
    }


    // When the web bridge is ready, the interface is only added if the feature flag enables it.
    @Suppress("JavascriptInterface")
    private fun setupCustomBlockJavascriptInterface() {
        // When webBridgeReady is false the interface is always added; when it is true and the
        // config or its flags are not yet loaded, orFalse treats the flag as off and nothing is
        // added.
        if (!webBridgeReady || appConfigRepository.appConfigLiveData.value?.featureFlags?.isWebBridgeEnabled.orFalse()) {
            webView.addJavascriptInterface(customBlockJavascriptInterface, javascriptInterfaceClassName)
        }
    }

    fun clear() {
        customBlockActionHandler.clear()
    }
}
