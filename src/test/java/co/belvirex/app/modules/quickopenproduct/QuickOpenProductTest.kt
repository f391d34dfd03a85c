/*
 * Tests the sheet that opens when a dashboard product cell is tapped, where each option of the
 * product gets a row of value cards. Helpers advance the main looper, tap the cell found in the
 * activity's view tree, and read the views of the latest showing Robolectric dialog. sheet() is
 * called again after every tap, so each assertion reads the sheet's current views. The tests cover
 * which values stay available after a selection, adding the chosen variant to the cart repository,
 * and card colours with themes v2 on and off.
 */
package co.belvirex.app.modules.quickopenproduct

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.MainActivity
import co.belvirex.app.R
import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository
import co.belvirex.app.utils.repositories.cart.CartLine
import co.belvirex.stubs.PlatformApiServerRule
import com.google.android.material.card.MaterialCardView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class QuickOpenProductTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Current cart lines from the repository's state.
     */
    private val cart get() = BelvirexBaseApplication.instance.repositoryComponent.cartRepository.cartLines.value

    private fun findAll(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { findAll(group.getChildAt(it)) } } ?: emptyList())

    /** Taps the product's dashboard cell and returns the views of the sheet it opens. */
    private fun openSheet(productName: String): List<View> {
        // Lets the main looper run a second of pending work before the cell is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rule.waitForIdle()
        findAll(rule.activity.window.decorView)
            .last { it.findViewById<View>(R.id.image) != null && it.findViewById<TextView>(R.id.itemName)?.text == productName }
            .performClick()
        return sheet()
    }

    private fun sheet(): List<View> {
        shadowOf(Looper.getMainLooper()).idle()
        // Empty list once the latest dialog is no longer showing, for example after adding to the
        // cart.
        return ShadowDialog.getLatestDialog().takeIf { it.isShowing }?.let { findAll(it.window!!.decorView) }.orEmpty()
    }

    private fun List<View>.texts(id: Int) = filter { it.id == id }.map { (it as TextView).text.toString() }

    /**
     * single fails if no card, or more than one, has this value as its title.
     */
    private fun List<View>.card(value: String) = filterIsInstance<MaterialCardView>().single { it.findViewById<TextView>(R.id.filterTitle)!!.text == value }

    /** Taps the value's card, after the interval in which a second tap is dropped. */
    private fun MaterialCardView.tap() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (parent as View).performClick()
    }

    /**
     * A card counts as available unless its unavailable overlay is visible.
     */
    private fun MaterialCardView.isAvailable() = findViewById<View>(R.id.unavailableOptionView)!!.visibility != View.VISIBLE

    private fun List<View>.addToCart() = single { it is TextView && it.text == "Add to cart" }.performClick()

    @Test
    fun productTapOpensTheSheetWithARowOfValuesPerOption() {
        val sheet = openSheet("Pocket Tee")
        assertEquals(listOf("Select your size", "Select your color"), sheet.texts(R.id.titleLabel))
        assertEquals(listOf("S", "M", "L", "Black", "White"), sheet.texts(R.id.filterTitle))
        assertEquals("Pocket Tee", BelvirexBaseApplication.instance.recentlyViewedRepository.recentlyViewedLiveData.value!!.first().product.title)
    }

    @Test
    fun selectingAValueLimitsTheOthersAndAnUnavailableOneSelectsNothing() {
        openSheet("Pocket Tee").card("White").tap()
        // With White chosen, S becomes unavailable while M and L stay available.
        assertEquals(listOf(false, true, true), listOf("S", "M", "L").map { sheet().card(it).isAvailable() })
        // Tapping the unavailable S shows a sold-out toast instead of selecting it.
        sheet().card("S").tap()
        assertEquals("S is sold out", ShadowToast.getTextOfLatestToast())
        sheet().card("L").tap()
        assertFalse(sheet().card("Black").isAvailable())
        sheet().card("White").tap()
        sheet().card("Black").tap()
        assertEquals(listOf(false, false), listOf(sheet().card("S").isAvailable(), sheet().card("Black").isAvailable()))
    }

    @Test
    fun addToCartPutsTheSelectedVariantInTheCartOnlyOnceEveryOptionIsChosen() {
        openSheet("Pocket Tee").card("M").tap()
        // With only a size chosen, Add to cart leaves the cart empty.
        sheet().addToCart()
        assertEquals(emptyList<CartLine>(), cart)
        sheet().card("White").tap()
        sheet().addToCart()
        // M with White resolves to this variant, added once at 34.00, and the sheet then closes.
        assertEquals(listOf(CartLine("gid://shopify/ProductVariant/100105", 1, "34.00")), cart)
        assertEquals(emptyList<View>(), sheet())
    }

    @Test
    fun valuesAreStyledBySelectionWithThemesV2AndWithTheFetchedV1Theme() {
        // Waits for the theme fetch, so the v1 colours checked later come from the fetched theme.
        runBlocking { BelvirexBaseApplication.instance.themesFetch.join() }
        val themeV2Colors = BelvirexBaseApplication.instance.themesComponent.themeV2Colors
        openSheet("Canvas Cap").card("Olive").tap()
        val context = rule.activity
        // The selected card takes the secondary outline colour and an unselected one the dividing
        // lines colour.
        assertEquals(themeV2Colors.buttonSecondaryOutlineColorIfEnabled(context), sheet().card("Olive").strokeColor)
        assertEquals(themeV2Colors.dividingLinesColor(context), sheet().card("Sand").strokeColor)

        // On the UI thread, dismisses the sheet and reloads the shipped config with themes v2 off.
        rule.runOnUiThread {
            ShadowDialog.getLatestDialog().dismiss()
            val shipped = context.assets.open(AppConfigRepository.APP_CONFIG_ASSET).bufferedReader().use { it.readText() }
            AppConfigRepository.load(shipped.replace("\"isThemesV2Enabled\": true", "\"isThemesV2Enabled\": false"))
        }
        openSheet("Canvas Cap").card("Sand").tap()
        assertEquals(Color.parseColor("#FFE4572E"), sheet().card("Sand").strokeColor)
        // Under v1, the unselected card's background is the mild_gray colour resource.
        assertEquals(ColorStateList.valueOf(context.getColor(R.color.mild_gray)), sheet().card("Olive").cardBackgroundColor)
    }

    companion object {
        @get:ClassRule
        @JvmStatic
        val server = PlatformApiServerRule()
    }
}
