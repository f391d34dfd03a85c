/*
 * Gives a custom block's web view a WebChromeClient that holds the block's listeners.
 */
package co.belvirex.commonui.helpers

import android.webkit.WebChromeClient
import co.belvirex.commondomain.pokos.customblock.CustomBlockListeners

class CustomBlockWebChromeClient(val listener: CustomBlockListeners?) : WebChromeClient()
