package co.belvirex.app.account.modules.myAccount

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController
import co.belvirex.app.account.modules.myAccount.recentlyViewed.RecentlyViewedUIState

@Composable
private fun MyAccountEmptyContent() {
    val context = LocalContext.current
    // Empty state for both sections; the button text callbacks do nothing, and images use a 2:3
    // width-to-height box, e.g. 200 wide gives 300 tall.
    MyAccountContent(
        context = context,
        navController = rememberNavController(),
        myAccountUIState = MyAccountUIState.Empty,
        recentlyViewedUIState = RecentlyViewedUIState.Empty,
        onAccountOptionClicked = { _, _ -> },
        onRecentlyViewedProductClicked = { _, _ -> },
        aspectRatioContextScale = Pair(
            Modifier.aspectRatio(2.0f/3.0f),
            ContentScale.Fit
        ),
    )
}
