/*
 * Exercises shared library views inside a Robolectric activity: the themeable and deprecated
 * search bars, the inline selector pill view holder and the product carousel cell. Each view
 * becomes the activity's content through shown(), which also drains the main looper so layout and
 * posted work finish before any assertion. The theme colours come from the running application's
 * themes component. They are both passed to the views and used as the expected values, so the
 * tests check the wiring rather than particular colours.
 */
package co.belvirex.commonui

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.utils.adapters.BaseProductCarouselItemViewHolder
import co.belvirex.commonui.customviews.SearchBar
import co.belvirex.commonui.customviews.SearchBarThemeable
import co.belvirex.commonui.databinding.ItemBaseProductCarouselItemBinding
import co.belvirex.commonui.databinding.ItemInlineSelectorPillBinding
import co.belvirex.commonui.listeners.InlineSelectorPillListener
import co.belvirex.commonui.themes.SearchBarTheme
import co.belvirex.commonui.viewholders.InlineSelectorPillViewHolder
import co.belvirex.commonui.viewitems.InlineSelectorPillViewItem
import com.bumptech.glide.Glide
import com.shopify.buy3.Storefront
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LibraryViewsTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own started activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private val colors = BelvirexBaseApplication.instance.themesComponent.themeV2Colors

    /**
     * Keyboard visibility is read from the shadow InputMethodManager rather than from the view.
     */
    private val keyboardShown get() = shadowOf(activity.getSystemService(InputMethodManager::class.java)).isSoftInputVisible

    /**
     * Replaces the activity's content with the receiver, idles the main looper, and returns the
     * receiver so construction can be chained.
     */
    private fun <T : View> T.shown(): T = also { activity.setContentView(it); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun themedSearchBarForwardsTapsAndSearchesAndIsThemed() {
        val events = mutableListOf<String>()
        val bar = SearchBarThemeable(activity).shown()
        // The clear callback reads the bar's text when it runs, so the recorded "clear:" shows the
        // query was already empty by then.
        bar.setup(
            clickListener = { events += "tap" }, onSearchChanged = { events += it }, onKeyboardSearchButtonClicked = { events += "search" },
            onSearchIconClicked = { events += "icon" }, onClearSearchIconClicked = { events += "clear:" + bar.getText() }, theme = SearchBarTheme(colors)
        )
        with(bar.binding) {
            bar.setText("")
            // The keyboard is expected to be up at this point and hidden again by the search
            // action two lines below.
            assertTrue(keyboardShown)
            editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            assertFalse(keyboardShown)
            bar.setText("coat")
            assertEquals("coat", bar.getText())
            editText.performClick()
            searchIcon.performClick()
            clearSearchIcon.performClick()
            // The list holds no typed text: neither setText call nor clearing reached
            // onSearchChanged in this bar, unlike the deprecated bar below.
            assertEquals(listOf("search", "tap", "icon", "clear:"), events)

            bar.showBarcode(true)
            bar.showPhotoSearch(true)
            bar.showClearSearch(false)
            // A false flag gives GONE, not INVISIBLE.
            assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(barcodeImageView, photoSearchImageView, clearSearchIcon).map { it.visibility })
            // The search icon tint and the hint colour must equal what the theme's colours resolve
            // to for this context.
            assertEquals(colors.iconsSecondaryColor(activity), searchIcon.imageTintList!!.defaultColor)
            assertEquals(colors.secondaryTextColor(activity), editText.currentHintTextColor)
        }
    }

    @Test
    fun deprecatedSearchBarReportsTypingAndTheClearedQueryFirst() {
        val events = mutableListOf<String>()
        val bar = SearchBar(activity).shown()
        bar.setup(onSearchChanged = { events += it }, onClearSearchIconClicked = { events += "cleared" })
        bar.setText("hat")
        bar.binding.clearSearchIcon.performClick()
        bar.showBarcode()
        // The deprecated bar reports setText through onSearchChanged. Clearing reports the empty
        // query before the clear callback runs, and showBarcode with no argument shows the icon.
        assertEquals(listOf("hat", "", "cleared"), events)
        assertEquals(View.VISIBLE, bar.binding.barcodeImageView.visibility)
    }

    @Test
    fun pillsShowSelectionAndAvailabilityAndReportClicks() {
        val clicks = mutableListOf<String>()
        val listener = object : InlineSelectorPillListener {
            override fun onInlineSelectorPillClicked(name: String, position: Int) { clicks += "$name $position" }
        }
        val soldOut = InlineSelectorPillViewItem("M", isAvailable = false, textColor = Color.BLUE, borderColor = Color.GRAY, selectedTextColor = Color.RED)
        // S is selected and available with a green selected border; M is the sold-out, unselected
        // pill. Both share red as their selected text colour.
        val pills = listOf(soldOut.copy(name = "S", isSelected = true, isAvailable = true, selectedBorderColor = Color.GREEN), soldOut)
        fun show(removable: Boolean) = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = object : RecyclerView.Adapter<InlineSelectorPillViewHolder>() {
                override fun getItemCount() = pills.size
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = InlineSelectorPillViewHolder(parent, listener, removable, colors)
                override fun onBindViewHolder(holder: InlineSelectorPillViewHolder, position: Int) = holder.bind(pills[position])
            }
        }.shown().let { list -> (0 until list.childCount).map { ItemInlineSelectorPillBinding.bind(list.getChildAt(it)) } }

        val (s, m) = show(removable = false)
        // S is selected, so it takes selectedTextColor red; M is not, so it takes textColor blue.
        assertEquals(listOf(Color.RED, Color.BLUE), listOf(s, m).map { it.pillTextView.currentTextColor })
        // background.current picks the drawable in use; S shows its selected border in green and M
        // its plain border in grey.
        assertEquals(listOf(Color.GREEN, Color.GRAY), listOf(s, m).map { shadowOf(it.backgroundView.background.current as GradientDrawable).strokeColor })
        // the pills stroke drawables of their own: the resource's next drawable keeps its stroke
        val strokePaint = GradientDrawable::class.java.getDeclaredField("mStrokePaint").apply { isAccessible = true }
        // A fresh drawable from the same resource still carries button_secondary_outline, so
        // setting a pill's stroke left the resource's shared state unchanged.
        assertEquals(activity.getColor(R.color.button_secondary_outline), (strokePaint.get(activity.getDrawable(R.drawable.bg_no_fill_round_corner_stroke)) as Paint).color)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(s, m).map { it.unavailableOptionView.visibility })
        // Only the unavailable pill gets the overlay and a sold-out description; the available one
        // has neither.
        assertEquals(listOf(null, "M is sold out"), listOf(s, m).map { it.pillTextView.contentDescription?.toString() })
        // Records "M 1", the pill's name and adapter position.
        m.backgroundView.performClick()

        val removable = show(removable = true)[0]
        // The removable layout gives a text view 30 px tall with 12 px text, as the view reports
        // them.
        assertEquals(30, removable.pillTextView.layoutParams.height)
        assertEquals(12f, removable.pillTextView.textSize)
        // Row 0 is S, so this records "S 0" after the earlier "M 1".
        removable.removeIcon.performClick()
        assertEquals(listOf("M 1", "S 0"), clicks)
    }

    @Test
    fun carouselCellBindsItsProductAtFortyPercentOfTheParentWidth() {
        val product = Json { ignoreUnknownKeys = true }.decodeFromString(
            Storefront.Product.serializer(), """{"id":"1","title":"Coat","variants":[{"id":"v","price":"24.5"}]}"""
        )
        val parent = FrameLayout(activity).shown()
        // An empty anonymous subclass is enough to build the holder from a Glide request manager
        // and the parent.
        val cell = object : BaseProductCarouselItemViewHolder(Glide.with(activity), parent) {}
        // The cell is added to the parent so that its width is worked out from the parent's width.
        parent.addView(cell.itemView)
        cell.setupProductView(product)
        shadowOf(Looper.getMainLooper()).idle()
        val texts = ItemBaseProductCarouselItemBinding.bind(cell.itemView).run { listOf(itemName, itemPrice) }.map { it.text.toString() }
        // The price string "24.5" is shown with a currency sign and two decimals.
        assertEquals(listOf("Coat", "$24.50"), texts)
        // 40 percent of the 320 px parent is 0.4 × 320 = 128 px for the cell.
        assertEquals(listOf(320, 128), listOf(parent.width, cell.itemView.width))
    }
}
