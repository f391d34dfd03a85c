/*
 * Shows the recently viewed section while data is loading. It passes RecentlyViewedContent the
 * fixed Loading UI state, the loading item action, and the Context taken from the composition at
 * call time.
 */
package co.belvirex.app.account.modules.myAccount.recentlyViewed

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

object RecentlyViewedLoadingContent {
    @ExperimentalLayoutApi
    @Composable
    operator fun invoke()  {
        val context = LocalContext.current

        RecentlyViewedContent(
            context = context,
            recentlyViewedUIState = RecentlyViewedUIState.Loading,
            onRecentlyViewedProductClicked = RecentlyViewedLoadingItemAction,
            aspectRatioContentScale = Pair(
                Modifier.aspectRatio(2f / 3f),
                ContentScale.Fit
            )
        )
    }
}
