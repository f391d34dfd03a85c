package co.belvirex.app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import co.belvirex.app.R
import co.belvirex.app.dashboard.databinding.ItemDashboardCollectionsCarouselItemBinding
import co.belvirex.app.dashboard.databinding.ItemDashboardMultiCollectionsCirclesBinding
import co.belvirex.app.dashboard.databinding.ItemDashboardMultiCollectionsCirclesItemBinding
import co.belvirex.commonui.databinding.DialogPaymentOptionsBinding
import co.belvirex.commonui.databinding.ViewSearchBarThemeBinding
import co.belvirex.hybridpages.databinding.FragmentHybridPageBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import co.belvirex.app.dashboard.R as DashboardR

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_Belvirex)
    )

    @Test
    fun dashboardBindingsFindTheirViewsByTheHandWrittenIds() {
        val carousel = ItemDashboardCollectionsCarouselItemBinding.inflate(inflater)
        assertEquals(0x75020015, carousel.itemImage.id)
        assertEquals(DashboardR.id.btnCollectionAction, carousel.btnCollectionAction.id)
        assertEquals(DashboardR.id.collectionTitle, carousel.collectionTitle.id)
        assertEquals(DashboardR.id.hideableGroup, carousel.hideableGroup.id)
        assertSame(carousel.root, carousel.dashboardCollectionsCarouselItemParent)
        assertEquals("Shop now", carousel.btnCollectionAction.text.toString())
        assertNotNull(carousel.itemImage.drawable)

        val circles = ItemDashboardMultiCollectionsCirclesBinding.inflate(inflater)
        assertEquals(DashboardR.id.recyclerView, circles.recyclerView.id)

        val circle = ItemDashboardMultiCollectionsCirclesItemBinding.inflate(inflater)
        assertEquals(DashboardR.id.itemTitleOverlay, circle.itemTitleOverlay.id)
        assertEquals(DashboardR.id.itemOverlay, circle.itemOverlay.id)
        assertNotNull(circle.itemImage.drawable)
        assertNotNull(circle.itemTitleBorder.drawable)
        assertEquals(
            "co.belvirex.app.ripndip:layout/item_dashboard_multi_collections_circles_item",
            circle.root.resources.getResourceName(DashboardR.layout.item_dashboard_multi_collections_circles_item)
        )
    }

    @Test
    fun libraryBindingsFindTheirViews() {
        val searchBar = ViewSearchBarThemeBinding.inflate(inflater)
        assertSame(searchBar.root, searchBar.searchBarTheme)
        listOf(searchBar.searchIcon, searchBar.clearSearchIcon, searchBar.photoSearchImageView, searchBar.barcodeImageView, searchBar.bottomDivider)
            .forEach { assertNotNull(it.drawable) }
        assertEquals("Search", searchBar.editText.hint.toString())

        val payment = DialogPaymentOptionsBinding.inflate(inflater)
        assertSame(payment.root, payment.dialogContainer)
        assertNotNull(payment.listView)
        assertEquals("Payment options", payment.titleTextView.text.toString())

        val hybridPage = FragmentHybridPageBinding.inflate(inflater)
        assertSame(hybridPage.root, hybridPage.customPageBlock)
        assertEquals(co.belvirex.app.ripndip.hybridpagesimplementation.R.id.customPagesBlockTop, hybridPage.customPagesBlockTop.id)
    }
}
