/*
 * Wraps the delete-account screen as a navigation destination. The context, nav controller and
 * content padding are fixed when the route is built, and each call of invoke draws
 * DeleteAccountScreen with those same three values.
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
import co.belvirex.app.account.modules.myAccount.deleteAccount.DeleteAccountScreen

internal class DeleteAccountScreenRoute(private val context: Context,
                                        private val navController: NavHostController,
                                        private val contentPadding: PaddingValues) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The host's content padding becomes the screen's outer modifier, so the screen is laid
        // out inside the insets the host supplies.
        DeleteAccountScreen(
            context = context,
            navController = navController,
            modifier = Modifier.padding(contentPadding)
        )
    }
}
