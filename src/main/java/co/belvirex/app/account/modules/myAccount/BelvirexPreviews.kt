/*
 * Marks composables for the Compose preview named Account, with background.
 */
package co.belvirex.app.account.modules.myAccount

import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Account", showBackground = true)
annotation class BelvirexPreviews
