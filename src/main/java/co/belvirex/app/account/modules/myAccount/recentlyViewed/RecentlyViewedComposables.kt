/*
 * Renders the account screen's recently viewed section from a RecentlyViewedUIState.
 * RecentlyViewedContent chooses what to draw by state: a horizontal carousel of product cards for
 * Success, a bordered spinner box for Loading, and a bordered placeholder with an icon and text
 * for both Empty and Error. A card click is passed to the caller's callback together with the
 * Context given to RecentlyViewedContent. The image aspect-ratio modifier and content scale travel
 * down as one pair, so a caller or preview can fix them instead of asking ThemesHelper. Previews
 * at the end show each state inside BelvirexTheme.
 */
package co.belvirex.app.account.modules.myAccount.recentlyViewed

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import co.belvirex.app.R
import co.belvirex.app.utils.extensions.asCurrency
import co.belvirex.app.utils.extensions.shopify.availableVariants
import co.belvirex.app.utils.extensions.shopify.compareAtPrice
import co.belvirex.app.utils.extensions.shopify.formattedTitle
import co.belvirex.app.utils.extensions.shopify.image
import co.belvirex.app.utils.extensions.shopify.price
import co.belvirex.app.utils.helpers.ThemesHelper
import co.belvirex.app.utils.pokos.ProductWithVariantId
import co.belvirex.commonuicompose.components.CarouselProductLayout
import co.belvirex.commonuicompose.theme.BelvirexTheme
import com.bumptech.glide.integration.compose.GlideImage
import com.shopify.buy3.Storefront
import java.math.BigDecimal
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Entry point for the section. Empty and Error lead to the same placeholder, so the user sees no
 * separate error message. The aspect-ratio pair defaults to ThemesHelper's result and is passed to
 * the list unchanged.
 */
@Composable
fun RecentlyViewedContent(
    context: Context,
    recentlyViewedUIState: RecentlyViewedUIState,
    onRecentlyViewedProductClicked: (context: Context, product: ProductWithVariantId) -> Unit,
    aspectRatioContentScale: Pair<Modifier, ContentScale> = ThemesHelper.configureAspectRatioAndScale()
) {
    when (recentlyViewedUIState) {
        is RecentlyViewedUIState.Success -> {
            RecentlyViewedList(
                context,
                recentlyViewedUIState.recentlyViewedProducts,
                onRecentlyViewedProductClicked,
                aspectRatioContentScale
            )
        }

        is RecentlyViewedUIState.Loading -> {
            RecentlyViewedLoading()
        }

        is RecentlyViewedUIState.Empty, is RecentlyViewedUIState.Error -> {
            RecentlyViewedEmpty()
        }
    }
}

@Composable
private fun RecentlyViewedList(
    context: Context,
    recentlyViewedProducts: ImmutableList<ProductWithVariantId>,
    onRecentlyViewedProductClicked: (context: Context, product: ProductWithVariantId) -> Unit,
    aspectRatioContentScale: Pair<Modifier, ContentScale> = ThemesHelper.configureAspectRatioAndScale()
) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(BelvirexTheme.spacing.gutter)) {
        // Items are created by index with no keys, so each item's identity follows its position in
        // the list rather than the product.
        items(recentlyViewedProducts.size) { index ->
            val recentlyViewedProduct = recentlyViewedProducts[index]
            val product = recentlyViewedProduct.product
            // The crossed-out price appears only when compareAtPrice is not equal to
            // BigDecimal.ZERO. Kotlin's != calls BigDecimal.equals, which also compares scale, so
            // a value of 0 hides it while a value scaled as 0.00 does not.
            val compareAtPrice =
                if (product.compareAtPrice != BigDecimal.ZERO) product.compareAtPrice.asCurrency() else null

            // The first element of the pair becomes the GlideImage modifier, and the second
            // becomes its content scale.
            val (aspectRatioModifier, contentScale) = aspectRatioContentScale
            // Price is formatted through asCurrency. The card is marked out of stock exactly when
            // the product's availableVariants list is empty.
            CarouselProductLayout(
                image = {
                    GlideImage(
                        model = product.image,
                        contentDescription = product.title,
                        modifier = aspectRatioModifier,
                        contentScale = contentScale
                    )
                },
                price = product.price.asCurrency(),
                title = product.formattedTitle,
                onProductClicked = {
                    onRecentlyViewedProductClicked(context, recentlyViewedProduct)
                },
                compareAtPrice = compareAtPrice,
                isOutOfStock = product.availableVariants.isEmpty()
            )
        }
    }
}

/**
 * The placeholder has a fixed height of 144dp, the same as the loading box, so switching between
 * the two keeps the section's height. The icon reuses the visible text's string as its content
 * description.
 */
@Composable
fun RecentlyViewedEmpty(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(144.dp)
            .border(
                width = 1.dp,
                color = BelvirexTheme.colorPalette.coreColors.dividingLines,
                shape = BelvirexTheme.shapes.card
            )
            .padding(BelvirexTheme.spacing.grid.large),
        verticalArrangement = Arrangement.spacedBy(BelvirexTheme.spacing.grid.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_not_seen),
            contentDescription = stringResource(id = R.string.account_start_browsing),
            tint = BelvirexTheme.colorPalette.coreColors.secondaryIcon,
        )
        Text(
            text = stringResource(id = R.string.account_start_browsing),
            color = BelvirexTheme.colorPalette.textColors.secondaryColor,
            textAlign = TextAlign.Center,
            style = BelvirexTheme.typography.h2
        )
    }
}

/**
 * Uses the same width, height, padding and card shape as the placeholder. The border takes the
 * disabled state color instead of the dividing-line color, and the spinner is centred on both
 * axes.
 */
@Composable
fun RecentlyViewedLoading(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(144.dp)
            .border(
                width = 1.dp,
                color = BelvirexTheme.colorPalette.stateColors.disabled,
                shape = BelvirexTheme.shapes.card
            )
            .padding(BelvirexTheme.spacing.grid.large),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator(color = BelvirexTheme.colorPalette.coreColors.brandColorPrimary)
    }
}



@Preview(showSystemUi = true)
@Composable
fun RecentlyViewedSuccessPreview() {
    // Sample products have only a title set. They are wrapped with an empty variant id, so the
    // card's price, image and stock values come from otherwise unset Storefront.Product fields.
    val product1 = Storefront.Product()
    product1.title = "Nothing But Trouble Coat Black Lorem Ipsum"
    val product2 = Storefront.Product()
    product2.title = "Nothing But Trouble Coat Black Lorem Ipsum"
    val product3 = Storefront.Product()
    product3.title = "Nothing But Trouble Coat Black Lorem Ipsum"

    val products = persistentListOf(
        ProductWithVariantId(product1, ""),
        ProductWithVariantId(product2, ""),
        ProductWithVariantId(product3, "")
    )
    BelvirexTheme {
        val context = LocalContext.current
        // Passes an explicit 680/1020 aspect ratio (about 0.667 width to height) with
        // ContentScale.Fit, so the preview does not use ThemesHelper.
        RecentlyViewedContent(context,
            RecentlyViewedUIState.Success(products),
            { _, _ -> },
            Pair(Modifier.aspectRatio(680f / 1020f), ContentScale.Fit)
        )
    }
}

@Preview(showSystemUi = true)
@Composable
fun RecentlyViewedLoadingPreview() {
    BelvirexTheme {
        RecentlyViewedLoading()
    }

}

/**
 * The Error preview draws RecentlyViewedEmpty because RecentlyViewedContent maps the Error state
 * to that same placeholder.
 */
@Preview(showSystemUi = true)
@Composable
fun RecentlyViewedErrorPreview() {
    BelvirexTheme {
        RecentlyViewedEmpty()
    }
}

@Preview(showSystemUi = true)
@Composable
fun RecentlyViewedEmptyPreview() {
    BelvirexTheme {
        RecentlyViewedEmpty()
    }
}
