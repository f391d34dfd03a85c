package co.belvirex.commonui.helpers

import co.belvirex.commondomain.pokos.customblock.CustomBlockCartItem
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.utilities.LogHelperInterface
import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * The web bridge's protocol, one JSON message shape each way.
 *
 * Page to app: `CustomBlockJavascriptInterface.postMessage(JSON.stringify(message))`, message being
 * `{"action": ..., "lines": [{"variantId": ..., "quantity": ..., "sellingPlanId": ...}], "discountCode": ...}`
 * with action "addToCart" or "removeCartItems" (lines; sellingPlanId optional), "applyDiscount" (discountCode)
 * or "removeDiscounts".
 * App to page: a MessageEvent named "CustomBlockJavascriptInterface" on window, its data
 * `{"blockId": ..., "variables": {...}}`, sent once the page has loaded and again whenever a variable
 * changes; the actions' results come back in the variables.
 */
class CustomBlockJavascriptHandler(
    private val blockId: String,
    private val gson: Gson,
    private val javascriptInterfaceClassName: String,
    private val logger: LogHelperInterface,
) {
    /**
     * Every field is nullable because Gson fills only the keys present; a missing action is logged
     * as unknown by the action handler.
     */
    data class Message(val action: String?, val lines: List<CustomBlockCartItem>?, val discountCode: String?)

    /**
     * The page's message; null, and logged, when it isn't a JSON object.
     */
    fun parseMessage(json: String): Message? =
        try {
            gson.fromJson(json, Message::class.java)
        } catch (e: JsonParseException) {
            null
        } ?: null.also { logger.logDebug(LogHelper.getTAG(this), "$blockId: bad message $json") }

    /**
     * Gson encodes the map as a script literal; the interface name goes in as is, so it must hold
     * no double quote or backslash.
     */
    fun createVariablesScript(variables: Map<String, Any?>) = "window.dispatchEvent(new MessageEvent(\"$javascriptInterfaceClassName\", " +
        "{data: ${gson.toJson(mapOf("blockId" to blockId, "variables" to variables))}}))"

    companion object {
        const val ADD_TO_CART = "addToCart"
        const val REMOVE_CART_ITEMS = "removeCartItems"
        const val APPLY_DISCOUNT = "applyDiscount"
        const val REMOVE_DISCOUNTS = "removeDiscounts"
    }
}
