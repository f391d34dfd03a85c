/*
 * Adapts MyAccountScreen into a navigation destination. The constructor captures the context, nav
 * controller and padding. Invoke takes the destination's animation scope and back-stack entry,
 * then composes the screen with the captured values.
 */
package co.belvirex.app.account.modules.myAccount

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class MyAccountScreenRoute(
    private val context: Context,
    private val navController: NavHostController,
    private val contentPadding: PaddingValues
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Padding is passed as the modifier, as the delete-account route also does, so both
        // account screens share the same insets.
        MyAccountScreen(
            context = context,
            navController = navController,
            modifier = Modifier.padding(contentPadding),
        )
    }
}
