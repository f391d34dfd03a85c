/*
 * Lays out one carousel product as a 140dp-wide column that calls onProductClicked when tapped
 * anywhere. It shows the caller's image, a title of at most two lines, a price row and, when
 * flagged, an out of stock notice, with the theme's small grid gap between them. The presence of a
 * compare-at price decides the colour of the price.
 */
package co.belvirex.commonuicompose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import co.belvirex.commonui.R
import co.belvirex.commonuicompose.theme.BelvirexTheme

/**
 * A product cell of a horizontal carousel: image, title, price with the compare-at price struck
 * through beside it, and an out of stock line.
 */
@Composable
fun CarouselProductLayout(
    image: @Composable () -> Unit,
    price: String,
    title: String,
    onProductClicked: () -> Unit,
    compareAtPrice: String? = null,
    isOutOfStock: Boolean = false,
) {
    // The theme's text colours are read once and used for the title and every price text below.
    val colors = BelvirexTheme.colorPalette.textColors
    Column(
        modifier = Modifier
            .width(140.dp)
            .clickable(onClick = onProductClicked),
        verticalArrangement = Arrangement.spacedBy(BelvirexTheme.spacing.grid.small)
    ) {
        image()
        Text(text = title, color = colors.productTitle, maxLines = 2, overflow = TextOverflow.Ellipsis)
        Row(horizontalArrangement = Arrangement.spacedBy(BelvirexTheme.spacing.grid.small)) {
            // A non-null compareAtPrice marks a sale. For example, price "20" with compareAtPrice
            // "25" shows 20 in the sale colour and 25 struck through, while with null only the
            // price shows, in the normal price colour.
            Text(text = price, color = if (compareAtPrice != null) colors.salePriceText else colors.priceText)
            compareAtPrice?.let {
                Text(text = it, color = colors.strikethroughPriceText, textDecoration = TextDecoration.LineThrough)
            }
        }
        // The out of stock line uses the shared string resource and the theme's error state
        // colour.
        if (isOutOfStock) {
            Text(text = stringResource(R.string.common_out_of_stock), color = BelvirexTheme.colorPalette.stateColors.error)
        }
    }
}
