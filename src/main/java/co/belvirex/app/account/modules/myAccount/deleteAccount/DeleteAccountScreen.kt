/*
 * Draws a confirmation screen with a title, a message and a button. The button deletes through the
 * shared UserRepository, then sends navigation back to the account route.
 */
package co.belvirex.app.account.modules.myAccount.deleteAccount

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import co.belvirex.app.R
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.commonuicompose.components.BelvirexSurface
import co.belvirex.commonuicompose.theme.BelvirexTheme

/**
 * Asks to confirm; confirming deletes the signed-in customer's account and opens a fresh account
 * screen in place of the one below. Going back deletes nothing.
 */
@Composable
fun DeleteAccountScreen(
    context: Context,
    navController: NavHostController,
    modifier: Modifier = Modifier,
) {
    BelvirexSurface(modifier) {
        Column(verticalArrangement = Arrangement.spacedBy(BelvirexTheme.spacing.grid.large)) {
            Text(text = stringResource(R.string.account_delete_title), style = BelvirexTheme.typography.h1)
            // Secondary text colour sets the message apart from the h1 title above it.
            Text(text = stringResource(R.string.account_delete_message), color = BelvirexTheme.colorPalette.textColors.secondaryColor)
            // deleteAccount runs before navigating, and nothing it does is checked first. popUpTo
            // with inclusive removes the existing my-account entry and everything above it,
            // including this screen, so the new account screen takes its place and back does not
            // return here.
            Button(
                onClick = {
                    UserRepository.deleteAccount()
                    navController.navigate("my-account") { popUpTo("my-account") { inclusive = true } }
                },
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = BelvirexTheme.colorPalette.stateColors.error,
                    contentColor = BelvirexTheme.colorPalette.buttonColors.primaryText
                )
            ) {
                Text(text = stringResource(R.string.account_delete))
            }
        }
    }
}
