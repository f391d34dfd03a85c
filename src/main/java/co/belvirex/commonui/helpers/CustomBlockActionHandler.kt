/*
 * Tracks a custom block's load state and keeps its page supplied with the shared variables. The
 * web view client calls updateState when a page finishes, and syncListener starts one collector in
 * uiScope that sends the current variables through the JavaScript handler's script whenever the
 * block is Loaded or they change. Messages the interface parses arrive in handleMessage, which
 * passes them to the attached listener's callbacks. attach and detach swap that listener, and
 * clear stops syncing and drops it.
 */
package co.belvirex.commonui.helpers

import android.webkit.WebView
import co.belvirex.commondomain.enums.CustomBlockWebViewState
import co.belvirex.commondomain.pokos.customblock.CustomBlockListeners
import co.belvirex.commondomain.utils.LogHelper
import co.belvirex.commonui.helpers.CustomBlockJavascriptHandler.Companion.ADD_TO_CART
import co.belvirex.commonui.helpers.CustomBlockJavascriptHandler.Companion.APPLY_DISCOUNT
import co.belvirex.commonui.helpers.CustomBlockJavascriptHandler.Companion.REMOVE_CART_ITEMS
import co.belvirex.commonui.helpers.CustomBlockJavascriptHandler.Companion.REMOVE_DISCOUNTS
import co.belvirex.utilities.LogHelperInterface
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Runs a custom block's page: its state, the variables it receives and the actions it asks for.
 */
class CustomBlockActionHandler(
    private val webView: WebView,
    private val blockId: String,
    private val webBridgeReady: Boolean,
    private val variables: StateFlow<Map<String, Any?>>,
    private var listener: CustomBlockListeners?,
    private val uiScope: CoroutineScope,
    private val gson: Gson,
    private val javascriptHandler: CustomBlockJavascriptHandler,
    private val logger: LogHelperInterface,
) {
    /**
     * The state starts at Initial, so no variables are sent until updateState(Loaded) is called.
     */
    private val mutableState = MutableStateFlow(CustomBlockWebViewState.Initial)

    val state: StateFlow<CustomBlockWebViewState> = mutableState

    /**
     * A null job means no sync is running, and syncListener checks this so that it starts at most
     * one collector.
     */
    private var syncJob: Job? = null

    fun updateState(state: CustomBlockWebViewState) {
        mutableState.value = state
    }

    /**
     * Sends the variables to the page once it has loaded and again whenever they change; a full sync
     * starts over, sending them all again.
     */
    fun syncListener(fullSync: Boolean) {
        // Without fullSync, a running job is kept, so repeated calls don't stack collectors. With
        // fullSync, the job is cancelled and relaunched, and if the state is already Loaded the
        // new combine emits at once, which sends every variable again.
        if (syncJob != null && !fullSync) return
        syncJob?.cancel()
        syncJob = uiScope.launch {
            // combine emits when either flow changes, and takeIf turns the map into null unless
            // the state is Loaded, so filterNotNull drops it. For example, if variables change
            // while the state is Initial, nothing is sent; once the state turns Loaded, the
            // current map is sent.
            state.combine(variables) { state, variables -> variables.takeIf { state == CustomBlockWebViewState.Loaded } }
                .filterNotNull()
                .collect { webView.evaluateJavascript(javascriptHandler.createVariablesScript(it), null) }
        }
    }

    fun attach(listener: CustomBlockListeners) {
        this.listener = listener
    }

    fun detach() {
        listener = null
    }

    fun handleMessage(message: CustomBlockJavascriptHandler.Message) {
        // The listener is read once, so every branch sees the same value. With no listener
        // attached, known actions do nothing.
        val listener = listener
        when (message.action) {
            // A missing lines list is passed on as an empty list rather than skipped.
            ADD_TO_CART -> listener?.onAddToCart?.invoke(message.lines.orEmpty())
            REMOVE_CART_ITEMS -> listener?.onRemoveCartItems?.invoke(message.lines.orEmpty())
            // An applyDiscount message without a discountCode is dropped silently.
            APPLY_DISCOUNT -> message.discountCode?.let { listener?.onApplyDiscount?.invoke(it) }
            REMOVE_DISCOUNTS -> listener?.onRemoveDiscounts?.invoke()
            else -> logger.logDebug(LogHelper.getTAG(this), "$blockId: unknown action ${message.action}")
        }
    }

    /**
     * After clear, syncJob is null again, so a later syncListener(false) starts a fresh collector.
     */
    fun clear() {
        syncJob?.cancel()
        syncJob = null
        listener = null
    }
}
