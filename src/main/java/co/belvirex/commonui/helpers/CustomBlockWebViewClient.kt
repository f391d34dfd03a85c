/*
 * Marks the block's action handler Loaded each time the web view finishes loading a page, which
 * lets the handler's sync job start sending variables to it.
 */
package co.belvirex.commonui.helpers

import android.webkit.WebView
import android.webkit.WebViewClient
import co.belvirex.commondomain.enums.CustomBlockWebViewState
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.utilities.LogHelperInterface

class CustomBlockWebViewClient(
    private val blockId: String,
    private val url: String,
    private val webBridgeReady: Boolean,
    private val customBlockActionHandler: CustomBlockActionHandler,
    private val logger: LogHelperInterface,
) : WebViewClient() {

    /**
     * This runs for each finished load, and a reload sets Loaded again. A StateFlow skips equal
     * values, so a reload alone doesn't resend the variables.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        logger.logDebug(LogHelper.getTAG(this), "$blockId loaded $url")
        customBlockActionHandler.updateState(CustomBlockWebViewState.Loaded)
    }
}
