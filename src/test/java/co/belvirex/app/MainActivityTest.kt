/*
 * Runs MainActivity end to end under Robolectric: the menu's RecyclerView rows, the country and
 * app-switcher spinners, the account screen with its recently viewed list, and account deletion.
 * Helpers walk the decor view tree to find classic views by type or id, while Compose nodes are
 * found by text through the activity compose rule. One PlatformApiServerRule serves the whole
 * class. The two After methods delete the signed-in account and clear selectedCountry, so state
 * left in SignInService or the selected country does not reach the next test.
 */
package co.belvirex.app

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.models.ProductWithIntentParams
import co.belvirex.app.utils.extensions.asCurrency
import co.belvirex.app.utils.extensions.selectedCountry
import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository
import co.belvirex.stubs.PlatformApiServerRule
import co.belvirex.stubs.SignInService
import com.belvirex.tracker.events.ProductViewSource
import com.shopify.buy3.Storefront
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowListPopupWindow

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun signOut() = SignInService.deleteAccount()

    @After
    fun forgetCountry() {
        selectedCountry = null
    }

    /**
     * Waits for idle first so the menu list is laid out. single() fails if the tree holds no
     * RecyclerView or more than one. Only the RecyclerView's current children are returned, so
     * rows not laid out are missing.
     */
    private fun menuRows(): List<View> {
        rule.waitForIdle()
        val list = findAll(rule.activity.window.decorView).filterIsInstance<RecyclerView>().single()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Depth-first, pre-order list of the view and all its descendants, hidden ones included.
     */
    private fun findAll(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { findAll(group.getChildAt(it)) } } ?: emptyList())

    private val View.title get() = findViewById<TextView>(R.id.titleTextView)!!

    private val View.icon get() = findViewById<ImageView>(R.id.iconImageView)!!

    private fun menuSpinners(): List<Spinner> {
        rule.onNodeWithText("Menu").performClick()
        rule.waitForIdle()
        return findAll(rule.activity.window.decorView).filterIsInstance<Spinner>()
    }

    /**
     * Clicks on the UI thread to open the dropdown, then reads the rows of the most recent
     * ListPopupWindow that Robolectric tracks.
     */
    private fun Spinner.open(): List<View> {
        rule.runOnUiThread { performClick() }
        rule.waitForIdle()
        val list = ShadowListPopupWindow.getLatestListPopupWindow().listView!!
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun View.color(id: Int) = findViewById<TextView>(id)!!.currentTextColor

    private val View.divider get() = findViewById<View>(R.id.divider)!!.visibility

    /**
     * Row index 1 is the second menu entry, which the first test shows to be My account in the
     * default menu.
     */
    private fun openAccount() {
        rule.onNodeWithText("Menu").performClick()
        menuRows()[1].performClick()
        rule.waitForIdle()
    }

    @Test
    fun everyScreenIsReachedByTapsFromTheDashboard() {
        rule.onNodeWithText("Menu").performClick()
        assertEquals(listOf("Home", "My account", "Our story"), menuRows().map { it.title.text.toString() })
        menuRows()[1].performClick()
        rule.onNodeWithText("Welcome").assertIsDisplayed()
        rule.onNodeWithText("Delete account").performScrollTo().performClick()
        rule.onNodeWithText("Delete your account?").assertIsDisplayed()
    }

    @Test
    fun menuRowsShowTheirIconsAndTheColoursOfTheThemeVersion() {
        // Joins the application's theme fetch so the asserted row colour reflects the finished
        // fetch.
        runBlocking { rule.activity.application.let { it as BelvirexBaseApplication }.themesFetch.join() }
        rule.onNodeWithText("Menu").performClick()
        val row = menuRows()[1]
        assertEquals(View.VISIBLE, row.icon.visibility)
        assertEquals(R.drawable.menu_icon_account, shadowOf(row.icon.drawable).createdFromResId)
        assertEquals(Color.parseColor("#FF1F1F1F"), row.title.currentTextColor)

        // Loads a config with icons off, themes v2 off and a single Account entry, then presses
        // back; the menu opened after this shows the rows of the new config.
        rule.runOnUiThread {
            AppConfigRepository.load(
                """{"appId":"shop-app","platformApiBaseUrl":"https://example.com/","showMenuIcons":false,
                    "featureFlags":{"isThemesV2Enabled":false},"menuEntries":[{"screen":{"label":"Account","route":"my-account"}}]}"""
            )
            rule.activity.onBackPressedDispatcher.onBackPressed()
        }
        rule.onNodeWithText("Menu").performClick()
        val plainRow = menuRows().single()
        assertEquals(View.GONE, plainRow.icon.visibility)
        assertEquals(Color.parseColor("#FF29335C"), plainRow.title.currentTextColor)
        plainRow.performClick()
        rule.onNodeWithText("Welcome").assertIsDisplayed()
    }

    @Test
    fun countrySpinnerMarksTheChosenCountryAndPricesShowItsCurrency() {
        val (colors, ctx) = BelvirexBaseApplication.instance.run { themesComponent.themeV2Colors to this }
        var countries = menuSpinners()[0]
        // Waits for idle before reading selectedView, so the closed spinner shows the current
        // selection.
        val closed = { rule.waitForIdle(); countries.selectedView }
        assertEquals(listOf("US", "$", View.GONE), closed().let { listOf(it.text(R.id.optionItemTextView), it.text(R.id.symbolTextView), it.divider) })
        val rows = countries.open()
        assertEquals(listOf("US", "FR", "GB"), rows.map { it.text(R.id.optionItemTextView) })
        // Only the first two rows are checked: the selected US row hides its divider and FR shows
        // one.
        assertEquals(listOf(View.GONE, View.VISIBLE), rows.take(2).map { it.divider })
        val (selected, other) = rows.take(2).map { it.color(R.id.optionItemTextView) to it.color(R.id.symbolTextView) }
        assertEquals(colors.primaryTextColor(ctx) to colors.iconsPrimaryColor(ctx), selected)
        assertEquals(colors.secondaryTextColor(ctx) to colors.iconsSecondaryColor(ctx), other)

        rule.runOnUiThread { rows[1].performClick() }
        assertFalse(ShadowListPopupWindow.getLatestListPopupWindow().isShowing)
        // Once FR is chosen, asCurrency formats 24.5 with the euro symbol and two decimals, giving
        // €24.50.
        assertEquals("€24.50", BigDecimal("24.5").asCurrency())
        assertEquals("FR", closed().text(R.id.optionItemTextView))
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        // Reopening the menu looks the spinner up again, so the € symbol is read from the view now
        // on screen.
        countries = menuSpinners()[0]
        assertEquals("€", closed().text(R.id.symbolTextView))
    }

    @Test
    fun appSwitcherOpensTheChosenApp() {
        val rows = menuSpinners()[1].open()
        assertEquals(listOf("Belvirex", "Belvirex Kids"), rows.map { it.text(R.id.optionItemTextView) })
        assertEquals(R.drawable.menu_icon_account, shadowOf(rows[1].icon.drawable).createdFromResId)
        rule.runOnUiThread { rows[1].performClick() }
        // nextStartedActivity hands back the intent the tap started, here a VIEW of the kids web
        // address.
        val opened = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://kids.belvirex.co", opened.dataString)
    }

    @Test
    fun accountOptionsOpenTheirPages() {
        // Signs in a customer whose first name is Sam, which the account greeting shows as
        // Welcome, Sam.
        SignInService.signIn(SignInService.Customer("7", "sam@example.com", "Sam", null))
        openAccount()
        rule.onNodeWithText("Welcome, Sam").assertIsDisplayed()
        rule.onNodeWithContentDescription("Rewards").assertExists()
        rule.onNodeWithText("My orders").performClick()
        val opened = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://shop.belvirex.co/account/orders", opened.dataString)
    }

    @Test
    fun openedProductsFillRecentlyViewedNewestFirstAndOpenAgain() {
        val json = Json { ignoreUnknownKeys = true }
        fun product(id: Int, variant: String) = json.decodeFromString(
            Storefront.Product.serializer(),
            """{"id":"gid://shopify/Product/$id","title":"Coat $id","variants":[$variant]}"""
        )
        val sale = product(1, """{"id":"v1","price":"24.5","compareAtPrice":"30"}""")
        val soldOut = product(2, """{"id":"v2","price":"10","availableForSale":false}""")
        // Opens the sale product, then the sold-out one, then the sale product again. Recently
        // viewed keeps one entry per product, newest first, so the list reads Coat 1, Coat 2.
        rule.runOnUiThread {
            listOf(sale, soldOut, sale).forEach { rule.activity.onProductClicked(ProductWithIntentParams(it, ProductViewSource.dashboard_featured_products)) }
        }
        openAccount()
        rule.onNodeWithText("Coat 1").performScrollTo()
        // $24.50 is the price 24.5 and $30.00 the compare-at price; availableForSale false on the
        // second product gives Out of stock.
        rule.onNodeWithText("$24.50").assertExists()
        rule.onNodeWithText("$30.00").assertExists()
        rule.onNodeWithText("Out of stock").assertExists()
        val products = { BelvirexBaseApplication.instance.recentlyViewedRepository.recentlyViewedLiveData.value!!.map { it.product.title } }
        assertEquals(listOf("Coat 1", "Coat 2"), products())
        // Tapping Coat 2 in the list opens it again, which moves it to the front.
        rule.onNodeWithText("Coat 2").performClick()
        assertEquals(listOf("Coat 2", "Coat 1"), products())
    }

    @Test
    fun deletingTheAccountGreetsByDefaultAndGoingBackDeletesNothing() {
        SignInService.signIn(SignInService.Customer("7", "sam@example.com", "Sam", null))
        openAccount()
        rule.onNodeWithText("Delete account").performScrollTo().performClick()
        // Back while the confirmation shows closes it without deleting, so the customer is still
        // signed in.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("Welcome, Sam").assertExists()
        assertNotNull(SignInService.signedInCustomer)

        rule.onNodeWithText("Delete account").performScrollTo().performClick()
        // Two nodes now read Delete account. Clicking the first deletes the account, and the
        // greeting falls back to plain Welcome.
        rule.onAllNodesWithText("Delete account")[0].performClick()
        rule.onNodeWithText("Welcome").assertIsDisplayed()
        assertNull(SignInService.signedInCustomer)
    }

    companion object {
        /**
         * A class rule, so one server serves every test in this class.
         */
        @get:ClassRule
        @JvmStatic
        val server = PlatformApiServerRule()
    }
}
