/*
 * Drives hybrid pages through MainActivity against the local platform API server. A customer signs
 * in and the third menu row opens a HybridPageFragment. Each block of the page then appears under
 * customPagesBlockTop as a wrapper holding one WebView. Helpers walk the view tree and read the
 * Robolectric WebView shadows for loaded URLs, evaluated scripts and the registered
 * CustomBlockJavascriptInterface, whose postMessage the tests call directly with JSON actions. The
 * cases cover reuse of cached web views across recreation, variables pushed on load and on cart
 * changes, cart and discount actions, an unknown page, and listener handling in
 * CustomBlockWebViewItem.
 */
package co.belvirex.hybridpages

import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.MainActivity
import co.belvirex.app.ripndip.hybridpagesimplementation.R
import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository
import co.belvirex.app.utils.repositories.cart.CartLine
import co.belvirex.commondomain.pokos.customblock.CustomBlockListeners
import co.belvirex.commonui.helpers.CustomBlockJavascriptInterface
import co.belvirex.commonui.helpers.CustomBlockWebViewItem
import co.belvirex.hybridpages.ui.HybridPageFragment
import co.belvirex.stubs.PlatformApiServerRule
import co.belvirex.stubs.SignInService
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HybridPagesTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * These are getters, so after recreate they follow the current activity.
     */
    private val app get() = rule.activity.application as BelvirexBaseApplication
    private val cart get() = app.repositoryComponent.cartRepository

    @After
    fun signOut() = SignInService.deleteAccount()

    /**
     * Settles Compose first, then the main looper for view and posted work.
     */
    private fun idle() = rule.waitForIdle().also { shadowOf(Looper.getMainLooper()).idle() }

    private fun openPage(): List<WebView> {
        // Signing in first lets the page URLs carry the customer's email.
        SignInService.signIn(SignInService.Customer("7", "ann@example.com", "Ann", null))
        rule.onNodeWithText("Menu").performClick()
        idle()
        menuRows().getChildAt(2).performClick()
        idle()
        return pageWebViews()
    }

    /**
     * Walks the view tree breadth-first: each step yields the children of the previous level, and
     * ifEmpty { null } ends the sequence once a level has none. single() fails unless the window
     * holds exactly one RecyclerView.
     */
    private fun menuRows() = generateSequence(listOf(rule.activity.window.decorView)) { views -> views.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
        .flatten().filterIsInstance<RecyclerView>().single()

    /**
     * Requires exactly one fragment; each child of customPagesBlockTop is a ViewGroup whose first
     * child is the block's WebView.
     */
    private fun pageWebViews() = (rule.activity.supportFragmentManager.fragments.single() as HybridPageFragment).view!!
        .findViewById<ViewGroup>(R.id.customPagesBlockTop)!!.let { top -> (0 until top.childCount).map { (top.getChildAt(it) as ViewGroup).getChildAt(0) as WebView } }

    /**
     * Robolectric does not finish loading pages, so onPageFinished is called by hand before the
     * last evaluated script is returned.
     */
    private fun WebView.loaded(): String { webViewClient.onPageFinished(this, url); idle(); return script() }
    private fun WebView.script() = shadowOf(this).lastEvaluatedJavascript
    private fun WebView.bridge() = shadowOf(this).getJavascriptInterface("CustomBlockJavascriptInterface") as CustomBlockJavascriptInterface

    @Test
    fun aMenuEntryOpensThePageOfTheConfigWithOneWebViewPerBlockAndLeavingDetachesIt() {
        openPage()
        // Recreation rebuilds the activity, and the page must come back with the same cached web
        // views attached to the new window.
        rule.activityRule.scenario.recreate()
        idle()
        val webViews = pageWebViews()
        // The email is URL-encoded into the second block's URL, so @ appears as %40.
        assertEquals(listOf("https://shop.belvirex.co/pages/our-story", "https://shop.belvirex.co/pages/subscribe?email=ann%40example.com"),
            webViews.map { shadowOf(it).lastLoadedUrl })
        assertTrue(webViews.all { it.isAttachedToWindow })
        // The cache entry keyed "our-story/0" holds the first web view shown, so the page reused
        // that view rather than making a new one.
        assertEquals(webViews[0], app.hybridPagesFeature.hybridPageCache.webViewCache.getItem(rule.activity, "our-story/0", "", MutableStateFlow(emptyMap())).webView)
        val bridge = webViews[0].bridge()
        val addToCart = """{"action":"addToCart","lines":[{"variantId":"gid://shopify/ProductVariant/100201","quantity":1}]}"""
        bridge.postMessage(addToCart)
        idle()
        val lines = cart.cartLines.value.also { assertEquals(1, it.size) }
        rule.activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back returns to the menu's three rows with no fragment left.
        assertEquals(3, menuRows().childCount)
        assertEquals(emptyList<Any>(), rule.activity.supportFragmentManager.fragments)
        // After leaving the page the same bridge no longer changes the cart, which shows the
        // page's listener was detached.
        bridge.postMessage(addToCart)
        idle()
        assertEquals(lines, cart.cartLines.value)
    }

    @Test
    fun blocksReceiveTheVariablesOnLoadAndOnChangeUntilTheCacheIsCleared() {
        val webView = openPage()[0]
        val script = webView.loaded()
        // The load script carries the device height, a zero cart total, the email and a themed
        // primary text colour.
        listOf("deviceHeight", "\"total\":\"0\"", "ann@example.com", "\"primaryTextColor\":\"#").forEach { assertTrue(it, it in script) }
        cart.addLines(listOf(CartLine("v1", 2, "3.50")))
        idle()
        // Adding 2 × 3.50 pushes a new total of 7.00 to the block that has already loaded.
        assertTrue(webView.script(), "\"total\":\"7.00\"" in webView.script())
        val cache = app.hybridPagesFeature.hybridPageCache
        val webViewCache = cache.webViewCache
        // Clearing empties the variables, destroys the cached web views and puts a new web view
        // cache in place of the old one.
        cache.clear()
        assertEquals(emptyMap<String, Any?>(), cache.variables.value)
        assertTrue(shadowOf(webView).wasDestroyCalled())
        assertNotSame(webViewCache, cache.webViewCache)
    }

    @Test
    fun theBridgeAddsAndRemovesLinesAndAppliesAndRemovesDiscounts() {
        // This test uses the second block; its bridge acts on the shared cart.
        val webView = openPage()[1]
        webView.loaded()
        val bridge = webView.bridge()
        val lines = """[{"variantId":"gid://shopify/ProductVariant/100201","quantity":2},
            {"variantId":"gid://shopify/ProductVariant/100401","quantity":1,"sellingPlanId":"gid://shopify/SellingPlan/1"}]"""
        bridge.postMessage("""{"action":"addToCart","lines":$lines}""")
        bridge.postMessage("""{"action":"applyDiscount","discountCode":"TEN"}""")
        idle()
        assertEquals(listOf(2, 1), cart.cartLines.value.map { it.quantity })
        // The selling plan given for the second line is kept on that line.
        assertEquals("gid://shopify/SellingPlan/1", cart.cartLines.value[1].sellingPlanId)
        // The script pushed afterwards names the discount code and the second variant.
        assertTrue("TEN" in webView.script() && "100401" in webView.script())
        bridge.postMessage("""{"action":"removeCartItems","lines":$lines}""")
        bridge.postMessage("""{"action":"removeDiscounts"}""")
        // An unknown action and a truncated JSON message are posted as well; the assertions below
        // show the cart and discounts still end up empty.
        bridge.postMessage("""{"action":"dance"}""")
        bridge.postMessage("""{"action":""")
        idle()
        assertEquals(emptyList<CartLine>(), cart.cartLines.value)
        assertEquals(emptyList<String>(), app.repositoryComponent.checkoutRepository.discountCodes.value)
    }

    @Test
    fun anUnknownPageIsEmpty() {
        rule.activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, HybridPageFragment().apply { arguments = bundleOf(HybridPageFragment.ARG_PAGE_ID to "nope") }).commitNow()
        assertEquals(emptyList<WebView>(), pageWebViews())
    }

    @Test
    fun anItemLoadsOnceAddsTheInterfaceAsTheBridgeAndFlagSayAndOnlyItsListenerDetaches() {
        // A minimal config is loaded so the items can be built with the repository.
        AppConfigRepository.load("""{"appId":"a","platformApiBaseUrl":"http://localhost/"}""")
        fun item(webBridgeReady: Boolean) = CustomBlockWebViewItem("b", "https://x/", MutableStateFlow(emptyMap()), WebView(rule.activity),
            webBridgeReady, AppConfigRepository, listener = null)
        val added = mutableListOf<String>()
        val listener = CustomBlockListeners({ added += "current" }, {}, {}, {})
        val stale = CustomBlockListeners({ added += "stale" }, {}, {}, {})
        val ready = item(webBridgeReady = true).apply { attach(listener); bind(listener) }
        // A bridge-ready item registers no interface.
        assertNull(shadowOf(ready.webView).getJavascriptInterface("CustomBlockJavascriptInterface"))
        // The not-ready item attaches a stale listener and then the current one, and binds the
        // current one.
        val notReady = item(webBridgeReady = false).apply { attach(stale); attach(listener); bind(listener) }
        notReady.webView.loadUrl("about:blank")
        notReady.bind(listener)
        assertEquals("about:blank", shadowOf(notReady.webView).lastLoadedUrl)
        // Only the stale listener is detached, so the addToCart message reaches the current
        // listener alone.
        notReady.detach(stale)
        notReady.webView.bridge().postMessage("""{"action":"addToCart"}""")
        idle()
        assertEquals(listOf("current"), added)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = PlatformApiServerRule()
    }
}
