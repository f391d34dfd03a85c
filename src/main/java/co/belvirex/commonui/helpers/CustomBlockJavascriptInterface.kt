package co.belvirex.commonui.helpers

import android.webkit.JavascriptInterface
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.utilities.LogHelperInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The object the page's script calls (see [CustomBlockJavascriptHandler] for the messages).
 */
class CustomBlockJavascriptInterface(
    private val blockId: String,
    private val javascriptHandler: CustomBlockJavascriptHandler,
    private val customBlockActionHandler: CustomBlockActionHandler,
    private val uiScope: CoroutineScope,
    private val logger: LogHelperInterface,
) {
    /**
     * Called on a thread of the web view; the message is handled on the UI thread.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        // Every raw message is logged, before parsing.
        logger.logDebug(LogHelper.getTAG(this), "$blockId: $message")
        // Parsing runs on the bridge thread; only the handling is launched in uiScope, so
        // listeners run there. Unparseable messages stop here.
        javascriptHandler.parseMessage(message)?.let { uiScope.launch { customBlockActionHandler.handleMessage(it) } }
    }
}
