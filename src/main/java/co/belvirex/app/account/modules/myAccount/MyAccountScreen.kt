/*
 * Builds the account screen from two view-model states. MyAccountScreen observes the account and
 * recently-viewed LiveData, turns a missing value into Empty, and passes both to MyAccountContent.
 * MyAccountContent chooses a composable from the account state alone. Only in Success does it show
 * MyAccount: a greeting, a bordered list of navigation options, the recently viewed section driven
 * by its own state, and a delete-account button that navigates by route string. Click callbacks go
 * back to the view model with the Context and the clicked item. The functions below it feed fixed
 * states into MyAccountContent.
 */
package co.belvirex.app.account.modules.myAccount

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import co.belvirex.app.R
import co.belvirex.app.account.modules.myAccount.recentlyViewed.RecentlyViewedContent
import co.belvirex.app.account.modules.myAccount.recentlyViewed.RecentlyViewedUIState
import co.belvirex.app.utils.helpers.ThemesHelper
import co.belvirex.app.utils.listeners.AccountListener
import co.belvirex.app.utils.pokos.ProductWithVariantId
import co.belvirex.commonuicompose.components.EmptyStateStandard
import co.belvirex.commonuicompose.components.LoadableImage
import co.belvirex.commonuicompose.components.LoadingStateStandard
import co.belvirex.commonuicompose.components.BelvirexSurface
import co.belvirex.commonuicompose.components.TertiaryButton
import co.belvirex.commonuicompose.components.TextLineOption
import co.belvirex.commonuicompose.theme.BelvirexTheme
import co.belvirex.multiplatform.models.appconfig.Image
import co.belvirex.multiplatform.models.appconfig.NavItemConfig

import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.shopify.buy3.Storefront

import kotlinx.collections.immutable.persistentListOf

/**
 * Entry point wired to MyAccountViewModel. The safe cast means a context that does not implement
 * AccountListener is skipped silently. Because the call sits directly in the composable body, it
 * runs again on every recomposition of this function.
 */
@Composable
fun MyAccountScreen(
    context: Context,
    navController: NavHostController,
    modifier: Modifier = Modifier,
    model: MyAccountViewModel = viewModel(),
) {
    (context as? AccountListener)?.onShowMyAccount()

    // observeAsState with no initial value yields null until the LiveData first emits. The elvis
    // fallbacks passed to MyAccountContent cover that first frame.
    val myAccountUiState by model.myAccountUIStateLiveData.observeAsState()
    val recentlyViewedUiState by model.recentlyViewedUIStateLiveData.observeAsState()

    // The caller's modifier comes first and fillMaxSize plus theme margin padding are appended
    // after it. Any size or padding the caller sets applies outside this screen's own margin.
    BelvirexSurface {
        MyAccountContent(
            context = context,
            navController = navController,
            myAccountUIState = myAccountUiState ?: MyAccountUIState.Empty,
            recentlyViewedUIState = recentlyViewedUiState ?: RecentlyViewedUIState.Empty,
            onAccountOptionClicked = model::accountOptionClick,
            onRecentlyViewedProductClicked = model::recentlyViewedProductClick,
            modifier = modifier
                .fillMaxSize()
                .padding(BelvirexTheme.spacing.margin),
        )
    }
}

/**
 * Stateless, so previews can drive it with fixed states and no-op callbacks.
 * aspectRatioContentScale is only forwarded to the recently viewed section. The default is
 * evaluated only when a caller omits the argument.
 */
@Composable
fun MyAccountContent(
    context: Context,
    navController: NavHostController,
    myAccountUIState: MyAccountUIState,
    recentlyViewedUIState: RecentlyViewedUIState,
    onAccountOptionClicked: (Context, NavItemConfig.NavItemIcon) -> Unit,
    onRecentlyViewedProductClicked: (Context, ProductWithVariantId) -> Unit,
    modifier: Modifier = Modifier,
    aspectRatioContentScale: Pair<Modifier, ContentScale> = ThemesHelper.configureAspectRatioAndScale(),
) {
    // Only the account state decides the layout. In Loading, Empty or Error,
    // recentlyViewedUIState, modifier and the callbacks are all ignored, and the standard state
    // composables get no modifier. Any state not matched by the listed branches renders nothing.
    when (myAccountUIState) {
        is MyAccountUIState.Success -> MyAccount(
            context = context,
            controller = navController,
            success = myAccountUIState,
            state = recentlyViewedUIState,
            modifier = modifier,
            aspectRatioContentScale = aspectRatioContentScale,
            onAccountOptionClicked = onAccountOptionClicked,
            onRecentlyViewedProductClicked = onRecentlyViewedProductClicked
        )

        is MyAccountUIState.Loading -> LoadingStateStandard()

        is MyAccountUIState.Empty, is MyAccountUIState.Error -> EmptyStateStandard()

        else -> {}
    }
}

/**
 * Lays out the Success state in a single scrolling column. The list of options and the recently
 * viewed content therefore scroll together rather than in separate scroll containers.
 */
@Composable
private fun MyAccount(
    context: Context,
    controller: NavHostController,
    success: MyAccountUIState.Success,
    state: RecentlyViewedUIState,
    onAccountOptionClicked: (Context, NavItemConfig.NavItemIcon) -> Unit,
    onRecentlyViewedProductClicked: (Context, ProductWithVariantId) -> Unit,
    modifier: Modifier = Modifier,
    aspectRatioContentScale: Pair<Modifier, ContentScale> = ThemesHelper.configureAspectRatioAndScale()
) {
    val options = success.options
    val firstName = success.firstName

    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A non-null firstName is formatted into the welcome string. Null falls back to the
        // default welcome. An empty name is not null, so it still takes the formatted form.
        Text(
            text = firstName?.let {
                stringResource(
                    R.string.account_welcome,
                    it
                )
            } ?: stringResource(R.string.account_welcome_default),
            color = BelvirexTheme.colorPalette.textColors.primaryColor,
            style = BelvirexTheme.typography.h1
        )

        Spacer(modifier = Modifier.size(BelvirexTheme.spacing.grid.medium))

        // Clip and border use the same button shape, so the option rows are cut to the rounded
        // outline that the one-dp divider-coloured border draws.
        Column(
            modifier = Modifier
                .clip(shape = BelvirexTheme.shapes.button)
                .border(1.dp, BelvirexTheme.colorPalette.coreColors.dividingLines, BelvirexTheme.shapes.button),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // One row per option, in list order; an empty list leaves just the bordered, empty
            // box. Every row draws a divider and a right-arrow trailing icon. A click passes the
            // Context and that option to onAccountOptionClicked. LoadableImage gets two lambdas.
            // The first receives a drawable resource id and tints it with getColorForInternalIcon.
            // The second receives a URL and a fallback drawable, and Glide shows that drawable if
            // loading fails, tinted with secondaryIcon.
            options.forEach { navItem ->
                TextLineOption(
                    title = navItem.title,
                    modifier = Modifier.fillMaxWidth(),
                    leadingComposable = {
                        LoadableImage(
                            modifier = null,
                            imageUrl = navItem.icon?.url,
                            isInternalImage = navItem.icon?.type == Image.ImageType.INTERNAL,
                            defaultDrawable = { drawable ->
                                Icon(
                                    painter = painterResource(id = drawable),
                                    contentDescription = navItem.title,
                                    modifier = Modifier.size(BelvirexTheme.dimensions.icons.medium),
                                    tint = getColorForInternalIcon(navItem.icon)
                                )
                            },
                            placeholderDrawable = { imageUrl, placeholderDrawable ->
                                GlideImage(
                                    model = imageUrl,
                                    contentDescription = navItem.title,
                                    modifier = Modifier.size(BelvirexTheme.dimensions.icons.medium),
                                    colorFilter = ColorFilter.tint(
                                        BelvirexTheme.colorPalette.coreColors.secondaryIcon
                                    ),
                                    failure = placeholder(placeholderDrawable),
                                )
                            }
                        )
                    },
                    trailingIconBackgroundColor = BelvirexTheme.colorPalette.coreColors.modalBackground,
                    trailingIcon = R.drawable.ic_right_arrow,
                    iconSize = BelvirexTheme.dimensions.icons.medium,
                    drawDivider = true,
                    onClick = { onAccountOptionClicked(context, navItem) }
                )
            }
        }

        // Larger gap than the one under the greeting, which sets the options block apart from the
        // recently viewed heading.
        Spacer(modifier = Modifier.size(BelvirexTheme.spacing.grid.large))

        Text(
            text = stringResource(R.string.common_recently_viewed),
            color = BelvirexTheme.colorPalette.textColors.primaryColor,
            style = BelvirexTheme.typography.h3
        )

        Spacer(modifier = Modifier.size(BelvirexTheme.spacing.grid.small))

        // Rendered with its own recently viewed state, whatever that state is. Its loading, empty
        // and error handling belongs to RecentlyViewedContent, not to the when in
        // MyAccountContent.
        RecentlyViewedContent(
            context = context,
            recentlyViewedUIState = state,
            onRecentlyViewedProductClicked = onRecentlyViewedProductClicked,
            aspectRatioContentScale = aspectRatioContentScale,
        )

        Spacer(modifier = Modifier.size(BelvirexTheme.spacing.grid.medium))

        // The Box fills the width so that align(Center) on its child can center the fixed 167dp
        // button. For that child, align overrides the Box's TopStart contentAlignment.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // Navigates by the literal route "delete-account" on the passed controller. Navigation
            // throws IllegalArgumentException if that route is not in the controller's graph.
            TertiaryButton(
                trailingIcon = null,
                text = stringResource(R.string.account_delete),
                onClick = {
                    controller.navigate("delete-account")
                },
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(vertical = BelvirexTheme.spacing.grid.medium)
                    .width(167.dp)
            )
        }
    }
}

/**
 * Composable only because it reads theme colours. Only an icon whose url equals the literal
 * subscriptions name gets the subscriptions state colour. A null image, a null url or any other
 * url gets secondaryIcon. Only the resource-drawable branch of the option icon uses it.
 */
@Composable
internal fun getColorForInternalIcon(image: Image?): Color {
    return if (image?.url == "menu-icon-subscriptions") {
        BelvirexTheme.colorPalette.stateColors.subscriptions
    } else {
        BelvirexTheme.colorPalette.coreColors.secondaryIcon
    }
}

/**
 * Success preview. firstName is null, so the default greeting shows. All eight options have no
 * icon and no url.
 */
@BelvirexPreviews
@Composable
fun MyAccountContentSuccessPreview() {
    val options = persistentListOf(
        NavItemConfig.NavItemIcon(
            title = "My Orders",
            url = null,
            icon = null,
        ),
        NavItemConfig.NavItemIcon(
            title = "My Favorites",
            url = null,
            icon = null,
        ),
        NavItemConfig.NavItemIcon(
            title = "My Hybrid Page",
            url = null,
            icon = null,
        ),
        NavItemConfig.NavItemIcon(
            title = "Web View",
            url = null,
            icon = null,
        ),
        NavItemConfig.NavItemIcon(
            title = "Share With Friends",
            url = null,
            icon = null,
        ),
        NavItemConfig.NavItemIcon(
            title = "My Rewards",
            url = null,
            icon = null,
        ),
        NavItemConfig.NavItemIcon(
            title = "Manage Subscriptions",
            url = null,
            icon = null,
        ),
        NavItemConfig.NavItemIcon(
            title = "Notifications",
            url = null,
            icon = null,
        ),
    )

    // Storefront products with only a title set, enough for the recently viewed cards to show a
    // name.
    val previewProduct01 = Storefront.Product().apply { title = "Red Hat" }
    val previewProduct02 = Storefront.Product().apply { title = "Black Coat" }
    val previewProduct03 = Storefront.Product().apply { title = "Green Shoes" }

    val products = persistentListOf(
        ProductWithVariantId(previewProduct01, ""),
        ProductWithVariantId(previewProduct02, ""),
        ProductWithVariantId(previewProduct03, ""),
    )

    BelvirexTheme {
        // The aspect-ratio pair is passed explicitly, a 2:3 ratio with Fit scaling. So the default
        // ThemesHelper call is never evaluated in the preview.
        MyAccountContent(
            context = LocalContext.current,
            navController = rememberNavController(),
            myAccountUIState = MyAccountUIState.Success(firstName = null, options = options),
            recentlyViewedUIState = RecentlyViewedUIState.Success(products = products),
            onAccountOptionClicked = { _, _ -> },
            onRecentlyViewedProductClicked = { _, _ -> },
            modifier = Modifier.padding(20.dp),
            aspectRatioContentScale = Pair(
                first = Modifier.aspectRatio(2f / 3f),
                second = ContentScale.Fit
            )
        )
    }
}

/**
 * Same account options as the Success preview, but recently viewed is Empty. It shows the full
 * account layout with whatever RecentlyViewedContent draws for Empty.
 */
@BelvirexPreviews
@Composable
fun MyAccountContentSuccessWithEmptyProductsPreview() {
    val options = persistentListOf(
        NavItemConfig.NavItemIcon(
            title = "My Orders",
            url = null,
            icon = null,
        ),
        NavItemConfig.NavItemIcon(
            title = "My Favorites",
            url = null,
            icon = null,
        ),
        NavItemConfig.NavItemIcon(
            title = "My Hybrid Page",
            url = null,
            icon = null,
        ),
        NavItemConfig.NavItemIcon(
            title = "Web View",
            url = null,
            icon = null,
        ),
        NavItemConfig.NavItemIcon(
            title = "Share With Friends",
            url = null,
            icon = null,
        ),
        NavItemConfig.NavItemIcon(
            title = "My Rewards",
            url = null,
            icon = null,
        ),
        NavItemConfig.NavItemIcon(
            title = "Manage Subscriptions",
            url = null,
            icon = null,
        ),
        NavItemConfig.NavItemIcon(
            title = "Notifications",
            url = null,
            icon = null,
        ),
    )

    // The theme wrapper supplies the BelvirexTheme values that MyAccount reads for colours,
    // spacing, shapes and typography.
    BelvirexTheme {
        MyAccountContent(
            context = LocalContext.current,
            navController = rememberNavController(),
            myAccountUIState = MyAccountUIState.Success(firstName = null, options = options),
            recentlyViewedUIState = RecentlyViewedUIState.Empty,
            onAccountOptionClicked = { _, _ -> },
            onRecentlyViewedProductClicked = { _, _ -> },
            modifier = Modifier.padding(20.dp),
            aspectRatioContentScale = Pair(
                first = Modifier.aspectRatio(2f / 3f),
                second = ContentScale.Fit
            )
        )
    }
}

/**
 * Only LoadingStateStandard appears. The Loading recently viewed state and the padding modifier
 * have no effect because MyAccountContent passes neither outside Success.
 */
@BelvirexPreviews
@Composable
fun MyAccountContentLoadingPreview() {
    BelvirexTheme {
        MyAccountContent(
            context = LocalContext.current,
            navController = rememberNavController(),
            myAccountUIState = MyAccountUIState.Loading,
            recentlyViewedUIState = RecentlyViewedUIState.Loading,
            onAccountOptionClicked = { _, _ -> },
            onRecentlyViewedProductClicked = { _, _ -> },
            modifier = Modifier.padding(20.dp),
            aspectRatioContentScale = Pair(
                first = Modifier.aspectRatio(2f / 3f),
                second = ContentScale.Fit
            )
        )
    }
}

/**
 * Error shares the Empty branch, so this preview looks the same as the Empty preview.
 */
@BelvirexPreviews
@Composable
fun MyAccountContentErrorPreview() {
    BelvirexTheme {
        MyAccountContent(
            context = LocalContext.current,
            navController = rememberNavController(),
            myAccountUIState = MyAccountUIState.Error,
            recentlyViewedUIState = RecentlyViewedUIState.Error,
            onAccountOptionClicked = { _, _ -> },
            onRecentlyViewedProductClicked = { _, _ -> },
            modifier = Modifier.padding(20.dp),
            aspectRatioContentScale = Pair(
                first = Modifier.aspectRatio(2f / 3f),
                second = ContentScale.Fit
            )
        )
    }
}

/**
 * Shows EmptyStateStandard; the recently viewed state plays no part here.
 */
@BelvirexPreviews
@Composable
fun MyAccountContentEmptyPreview() {
    BelvirexTheme {
        MyAccountContent(
            context = LocalContext.current,
            navController = rememberNavController(),
            myAccountUIState = MyAccountUIState.Empty,
            recentlyViewedUIState = RecentlyViewedUIState.Empty,
            onAccountOptionClicked = { _, _ -> },
            onRecentlyViewedProductClicked = { _, _ -> },
            modifier = Modifier.padding(20.dp),
            aspectRatioContentScale = Pair(
                first = Modifier.aspectRatio(2f / 3f),
                second = ContentScale.Fit
            )
        )
    }
}

/**
 * Same inputs as the loading preview, but with no preview annotation, no theme wrapper and no
 * modifier. Theme values come from whatever encloses it.
 */
@Composable
private fun MyAccountLoadingContent() {
    val context = LocalContext.current
    MyAccountContent(
        context = context,
        navController = rememberNavController(),
        myAccountUIState = MyAccountUIState.Loading,
        recentlyViewedUIState = RecentlyViewedUIState.Loading,
        onAccountOptionClicked = { _, _ -> },
        onRecentlyViewedProductClicked = { _, _ -> },
        aspectRatioContentScale = Pair(
            Modifier.aspectRatio(2.0f/3.0f),
            ContentScale.Fit
        ),
    )
}

/**
 * Drives the Error branch, which renders EmptyStateStandard just as Empty does.
 */
@Composable
private fun MyAccountErrorContent() {
    val context = LocalContext.current
    MyAccountContent(
        context = context,
        navController = rememberNavController(),
        myAccountUIState = MyAccountUIState.Error,
        recentlyViewedUIState = RecentlyViewedUIState.Error,
        onAccountOptionClicked = { _, _ -> },
        onRecentlyViewedProductClicked = { _, _ -> },
        aspectRatioContentScale = Pair(
            Modifier.aspectRatio(2.0f/3.0f),
            ContentScale.Fit
        ),
    )
}

/**
 * Drives the Empty branch with the same fixed 2:3 pair, so no ThemesHelper lookup happens.
 */
@Composable
private fun MyAccountEmptyContent() {
    val context = LocalContext.current
    MyAccountContent(
        context = context,
        navController = rememberNavController(),
        myAccountUIState = MyAccountUIState.Empty,
        recentlyViewedUIState = RecentlyViewedUIState.Empty,
        onAccountOptionClicked = { _, _ -> },
        onRecentlyViewedProductClicked = { _, _ -> },
        aspectRatioContentScale = Pair(
            Modifier.aspectRatio(2.0f/3.0f),
            ContentScale.Fit
        ),
    )
}
