/*
 * Renders the account screen's composables directly inside BelvirexTheme and feeds them hand-built
 * UI states. One test switches MyAccountUIState through a mutableStateOf, so a single composition
 * shows Loading, Error and Empty in turn. Others check the recently viewed section and its price
 * rows, and the icon colour chosen for each internal image name. The last one composes the colour
 * swatch previews and the account preview.
 */
package co.belvirex.app.account.modules.myAccount

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.rememberNavController
import co.belvirex.app.account.modules.myAccount.recentlyViewed.RecentlyViewedContent
import co.belvirex.app.account.modules.myAccount.recentlyViewed.RecentlyViewedUIState
import co.belvirex.app.utils.pokos.ProductWithVariantId
import co.belvirex.commonuicompose.theme.BelvirexTheme
import co.belvirex.commonuicompose.theme.colors.ButtonColorSwatchesPreview
import co.belvirex.commonuicompose.theme.colors.CoreColorSwatchesPreview
import co.belvirex.commonuicompose.theme.colors.LightColorPalette
import co.belvirex.commonuicompose.theme.colors.StateColorSwatchesPreview
import co.belvirex.commonuicompose.theme.colors.TextColorSwatchesPreview
import co.belvirex.multiplatform.models.appconfig.Image
import com.shopify.buy3.Storefront
import kotlinx.collections.immutable.persistentListOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountContentTest {
    @get:Rule
    val rule = createComposeRule()

    /**
     * Passes a 2:3 aspect ratio with ContentScale.Fit for the product images.
     */
    private fun showAccount(account: MyAccountUIState, recentlyViewed: RecentlyViewedUIState) = rule.setContent {
        BelvirexTheme {
            MyAccountContent(
                context = LocalContext.current,
                navController = rememberNavController(),
                myAccountUIState = account,
                recentlyViewedUIState = recentlyViewed,
                onAccountOptionClicked = { _, _ -> },
                onRecentlyViewedProductClicked = { _, _ -> },
                aspectRatioContentScale = Pair(Modifier.aspectRatio(2f / 3f), ContentScale.Fit),
            )
        }
    }

    /**
     * Matches any node that reports indeterminate progress, which is the loading spinner.
     */
    private val spinner = hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)

    @Test
    fun loadingShowsTheSpinnerAndEmptyOrErrorTheEmptyState() {
        // Backed by Compose state, so each assignment below recomposes the same content before the
        // next assertion runs.
        var state by mutableStateOf<MyAccountUIState>(MyAccountUIState.Loading)
        rule.setContent {
            BelvirexTheme {
                // Passes six arguments and leaves out the aspect ratio pair, so its default
                // applies.
                MyAccountContent(LocalContext.current, rememberNavController(), state, RecentlyViewedUIState.Empty, { _, _ -> }, { _, _ -> })
            }
        }
        rule.onNode(spinner).assertExists()
        state = MyAccountUIState.Error
        rule.onNodeWithText("Nothing to show yet").assertExists()
        state = MyAccountUIState.Empty
        rule.onNodeWithText("Nothing to show yet").assertExists()
        // After Empty, the spinner shown during Loading must be gone.
        rule.onNode(spinner).assertDoesNotExist()
    }

    @Test
    fun recentlyViewedShowsTheStartBrowsingBoxOrTheSpinnerBox() {
        // Success with no customer and no options still greets with plain Welcome. An Empty
        // recently viewed state shows the start browsing box instead of the spinner.
        showAccount(MyAccountUIState.Success(null, persistentListOf()), RecentlyViewedUIState.Empty)
        rule.onNodeWithText("Welcome").assertExists()
        rule.onNodeWithText("Start browsing to see the products you viewed here").assertExists()
        rule.onNode(spinner).assertDoesNotExist()
    }

    @Test
    fun aCompareAtPriceIsHiddenOnlyWhenExactlyZero() {
        fun product(title: String, compareAtPrice: String?) = ProductWithVariantId(
            Storefront.Product().apply {
                this.title = title
                // Each product has one variant v priced 5 with the given compare-at price, and
                // ProductWithVariantId picks that variant by its id.
                variants = listOf(Storefront.ProductVariant("v", "5", compareAtPrice))
            },
            "v"
        )
        rule.setContent {
            BelvirexTheme {
                RecentlyViewedContent(
                    LocalContext.current,
                    RecentlyViewedUIState.Success(persistentListOf(product("a", null), product("b", "0.00"))),
                    { _, _ -> },
                    Pair(Modifier, ContentScale.Fit)
                )
            }
        }
        // no compare-at price is BigDecimal.ZERO; "0.00" differs from it in scale, so it shows
        rule.onNodeWithText("$0.00").assertExists()
        // Neither variant is shown as out of stock.
        rule.onNodeWithText("Out of stock").assertDoesNotExist()
    }

    @Test
    fun onlyTheSubscriptionsIconTakesTheSubscriptionsColour() {
        // getColorForInternalIcon is called inside the theme's composition, so the collected
        // colours come from the palette the assertion compares against.
        val colors = mutableListOf<Color>()
        rule.setContent {
            BelvirexTheme {
                colors += getColorForInternalIcon(Image("menu-icon-subscriptions", Image.ImageType.INTERNAL))
                colors += getColorForInternalIcon(Image("menu-icon-account", Image.ImageType.INTERNAL))
                colors += getColorForInternalIcon(null)
            }
        }
        // Only menu-icon-subscriptions maps to the subscriptions state colour. Another name and
        // null both fall back to the secondary icon colour.
        assertEquals(
            listOf(LightColorPalette.stateColors.subscriptions, LightColorPalette.coreColors.secondaryIcon, LightColorPalette.coreColors.secondaryIcon),
            colors
        )
    }

    @Test
    fun thePreviewsComposeOnTheDefaultPalette() {
        // No BelvirexTheme wraps these calls, so the previews compose on their own defaults. The
        // account preview's Manage Subscriptions option shows that it rendered.
        rule.setContent {
            CoreColorSwatchesPreview()
            TextColorSwatchesPreview()
            ButtonColorSwatchesPreview()
            StateColorSwatchesPreview()
            MyAccountContentSuccessPreview()
        }
        rule.onNodeWithText("Manage Subscriptions").assertExists()
    }
}
