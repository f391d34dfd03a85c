/*
 * Shows the recently viewed section in its error state. It pairs the fixed Error UI state with the
 * error item action and passes the Context provided by the enclosing composition.
 */
package co.belvirex.app.account.modules.myAccount.recentlyViewed

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

object RecentlyViewedErrorContent {
    @ExperimentalLayoutApi
    @Composable
    operator fun invoke() {
        val context = LocalContext.current

        RecentlyViewedContent(
            context = context,
            recentlyViewedUIState = RecentlyViewedUIState.Error,
            onRecentlyViewedProductClicked = RecentlyViewedErrorItemAction,
            aspectRatioContentScale = Pair(
                Modifier.aspectRatio(2f / 3f),
                ContentScale.Fit
            )
        )
    }
}
