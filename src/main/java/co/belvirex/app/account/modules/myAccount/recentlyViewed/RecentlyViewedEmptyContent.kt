/*
 * Shows the recently viewed section in its empty state. It gives RecentlyViewedContent the fixed
 * Empty UI state, the matching empty item action, and the Context read from the current
 * composition.
 */
package co.belvirex.app.account.modules.myAccount.recentlyViewed

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext

object RecentlyViewedEmptyContent {
    @ExperimentalLayoutApi
    @Composable
    operator fun invoke() {
        val context = LocalContext.current

        RecentlyViewedContent(
            context = context,
            recentlyViewedUIState = RecentlyViewedUIState.Empty,
            onRecentlyViewedProductClicked = RecentlyViewedEmptyItemAction,
            aspectRatioContentScale = Pair(
                Modifier.aspectRatio(2f / 3f),
                ContentScale.Fit
            )
        )
    }
}
