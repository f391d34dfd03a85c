/*
 * Checks the dashboard blocks that MainActivity builds from the app config: the featured products
 * grid, countdown timer, search bar, collections carousel, multi-collection tiles and community
 * gallery. Each test loads a config through AppConfigRepository and then launches the activity.
 * The config is the shipped asset or a copy with its JSON text edited. The tests inspect the
 * visible view tree, or the Compose nodes for the countdown. Taps are checked through the VIEW
 * intent the app starts and the messages logged under the Analytics tag, and the scenario is
 * closed after each test.
 */
package co.belvirex.app.dashboard

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.assertTextEquals
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.MainActivity
import co.belvirex.app.dashboard.utils.pokos.CountdownTimerData
import co.belvirex.app.utils.repositories.appconfig.AppConfigRepository
import co.belvirex.stubs.PlatformApiServerRule
import co.belvirex.commonui.R as SearchR
import java.time.Duration
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DashboardTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private lateinit var scenario: ActivityScenario<MainActivity>

    private val app get() = ApplicationProvider.getApplicationContext<BelvirexBaseApplication>()

    /**
     * Reads the shipped config asset fresh on each access, so tests can edit the raw JSON text
     * before loading it.
     */
    private val shippedConfig get() = app.assets.open(AppConfigRepository.APP_CONFIG_ASSET).bufferedReader().use { it.readText() }

    /** Starts MainActivity on the dashboard of the given config and returns every view it shows. */
    private fun showDashboard(config: String = shippedConfig): List<View> {
        // Loaded before launch so the new activity starts with this config.
        AppConfigRepository.load(config)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        return views()
    }

    private fun views(): List<View> {
        rule.waitForIdle()
        // onActivity runs its block on the main thread and returns after it, so root is set before
        // findAll reads it.
        lateinit var root: View
        scenario.onActivity { root = it.window.decorView }
        return findAll(root)
    }

    /**
     * Skips any view that is not VISIBLE together with its whole subtree, so hidden blocks count
     * as absent.
     */
    private fun findAll(view: View): List<View> = if (view.visibility != View.VISIBLE) emptyList() else
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { findAll(group.getChildAt(it)) } } ?: emptyList())

    private fun List<View>.text(text: String) = filterIsInstance<TextView>().filter { it.text.toString() == text }

    /**
     * A cell is a view that holds both an image and an item name with this text. Ancestors come
     * before descendants in findAll's order, so last picks the innermost match.
     */
    private fun List<View>.cell(name: String) = filter { it.findViewById<View>(R.id.image) != null && it.findViewById<TextView>(R.id.itemName)?.text == name }.last()

    private fun View.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    /**
     * Takes the next started intent, asserts it is a VIEW intent and returns its URL; returns null
     * if nothing was started.
     */
    private fun openedUrl(): String? = shadowOf(app).nextStartedActivity?.also { assertEquals(Intent.ACTION_VIEW, it.action) }?.dataString

    private fun analytics() = ShadowLog.getLogsForTag("Analytics").map { it.msg }

    @After
    fun close() {
        if (::scenario.isInitialized) scenario.close()
    }

    @Test
    fun featuredProductsGridShowsCellsAndATapLogsAndOpensTheProduct() {
        val views = showDashboard()
        val cap = views.cell("Canvas Cap")
        val hoodie = views.cell("Night Hoodie")
        assertEquals("$28.00", cap.findViewById<TextView>(R.id.itemPrice)!!.text)
        // Canvas Cap shows a badge below and no sold-out marker. The hoodie is sold out and Pocket
        // Tee shows a top badge.
        assertEquals(listOf(true, false), listOf(cap.shown(R.id.badgeBelow), cap.shown(R.id.soldOut)))
        assertEquals(listOf(true, true), listOf(hoodie.shown(R.id.soldOut), views.cell("Pocket Tee").shown(R.id.badgeTop)))

        cap.performClick()
        assertEquals("Canvas Cap", app.recentlyViewedRepository.recentlyViewedLiveData.value!!.single().product.title)
        // A single analytics line carries the block, the product title and its id.
        assertEquals(listOf("featured_products_grid_product_clicked block=featured title=Canvas Cap id=1002"), analytics())
        views.first { it.id == R.id.viewAll }.performClick()
        assertEquals("https://shop.belvirex.co/collections/tees", openedUrl())
    }

    @Test
    fun countdownShowsPluralLabelsAndTicksEverySecond() {
        // Ends 1 day, 1 hour, 2 minutes and 40 seconds from now, which the test writes over that
        // timestamp in the shipped config.
        val end = Instant.now().plus(Duration.ofDays(1).plusHours(1).plusMinutes(2).plusSeconds(40))
        showDashboard(shippedConfig.replace("2027-01-31T23:00:00Z", end.toString()))
        fun segment(tag: String) = rule.onNodeWithTag("dashboardCountdownTimer$tag").onChildren()
        // Child 1 of each segment is its label: one day and one hour read singular, two minutes
        // plural.
        listOf("Days" to "day", "Hours" to "hour", "Minutes" to "minutes").forEach { (tag, label) ->
            segment(tag)[1].assertTextEquals(label)
        }
        segment("Days")[0].assertTextEquals("01")
        val seconds = { segment("Seconds").fetchSemanticsNodes()[0].config[SemanticsProperties.Text][0].text.toInt() }
        val before = seconds()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rule.waitForIdle()
        // Idling the main looper one second makes the timer tick once. (before + 59) % 60 is the
        // previous value minus one, with 0 wrapping to 59; for example 40 becomes 39.
        assertEquals((before + 59) % 60, seconds())
    }

    @Test
    fun countdownDataSplitsTheTimeLeftAndStopsAtZero() {
        // Ends 3 days, 4 hours, 5 minutes and 3 seconds ahead, plus 500 ms. The margin keeps the
        // first reading at 3 seconds even if some milliseconds pass before it is taken.
        val data = CountdownTimerData(System.currentTimeMillis() + Duration.ofDays(3).plusHours(4).plusMinutes(5).plusSeconds(3).toMillis() + 500)
        // Observes seconds so this LiveData is active while the looper runs.
        data.seconds.observeForever {}
        assertEquals(listOf(3L, 4L, 5L, 3L), listOf(data.days.value, data.hours.value, data.minutes.value, data.seconds.value))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(4))
        assertEquals(listOf(0L, 0L, 0L, 0L), listOf(data.days.value, data.hours.value, data.minutes.value, data.seconds.value))
        // The looper is idle after four days, which shows the timer posts no further ticks once it
        // reaches zero.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle)
    }

    @Test
    fun searchBarShowsTheIconsItIsGivenAndOpensTheSearch() {
        val views = showDashboard()
        // With the shipped config, the bar shows the barcode icon but not the photo search one.
        assertTrue(views.any { it.id == SearchR.id.barcodeImageView })
        assertTrue(views.none { it.id == SearchR.id.photoSearchImageView })
        views.single { it.id == SearchR.id.searchBar }.performClick()
        assertEquals("https://shop.belvirex.co/search", openedUrl())
    }

    @Test
    fun collectionsCarouselButtonLogsAndOpensItsCollection() {
        val views = showDashboard()
        assertTrue(views.any { it.id == R.id.circleIndicator })
        views.first { it.id == R.id.btnCollectionAction }.performClick()
        assertEquals(listOf("collections_carousel_collection_clicked block=hero collection=tees"), analytics())
        assertEquals("https://shop.belvirex.co/collections/tees", openedUrl())
    }

    @Test
    fun multiCollectionTileOpensItsCollectionInV2ColoursOnlyWithTheFlag() {
        val views = showDashboard()
        // Titles in view order, where the first three are the multi-collection tiles.
        val titles = views.filter { it.id == R.id.itemTitle }.map { it as TextView }
        assertEquals(listOf("Tees", "Headwear", "Outerwear"), titles.map { it.text.toString() }.take(3))
        val v2Colour = app.themesComponent.themeV2Colors.primaryTextColor(titles[0].context)
        assertEquals(v2Colour, titles[0].currentTextColor)
        (titles[1].parent as View).performClick()
        assertEquals("https://shop.belvirex.co/collections/headwear", openedUrl())
        // Closes this activity before launching one whose config text has themes v2 switched off.
        scenario.close()

        val plain = showDashboard(shippedConfig.replace("\"isThemesV2Enabled\": true", "\"isThemesV2Enabled\": false"))
        assertNotEquals(v2Colour, plain.first { it.id == R.id.itemTitle }.let { it as TextView }.currentTextColor)
    }

    @Test
    fun ugcViewAllOpensTheGallery() {
        val views = showDashboard()
        views.text("From our community").single()
        (views.single { it.id == R.id.ugcRecyclerView }.parent as View).findViewById<View>(R.id.viewAll)!!.performClick()
        assertEquals("https://shop.belvirex.co/pages/gallery", openedUrl())
    }

    @Test
    fun blocksWithNothingToShowAreHidden() {
        // Empties every productIds, images and collectionIds array in the config text. Each
        // pattern stops at the first closing bracket, so it only empties flat arrays.
        val views = showDashboard(
            shippedConfig.replace(Regex("\"productIds\": \\[[^]]*]"), "\"productIds\": []")
                .replace(Regex("\"images\": \\[[^]]*]"), "\"images\": []")
                .replace(Regex("\"collectionIds\": \\[[^]]*]"), "\"collectionIds\": []")
        )
        assertEquals(emptyList<View>(), views.text("View all") + views.text("Tees") + views.text("From our community"))
        assertTrue(views.none { it.id == R.id.circleIndicator || it.id == R.id.itemName })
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
