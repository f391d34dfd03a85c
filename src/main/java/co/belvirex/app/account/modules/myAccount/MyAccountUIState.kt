/*
 * The account screen's states. Only Success carries data, a possibly null name and an immutable
 * list of option icons; Loading, Empty and Error carry nothing.
 */
package co.belvirex.app.account.modules.myAccount

import co.belvirex.multiplatform.models.appconfig.NavItemConfig
import kotlinx.collections.immutable.ImmutableList

sealed class MyAccountUIState {
    /**
     * @param firstName null when no customer is signed in
     */
    data class Success(
        val firstName: String?,
        val options: ImmutableList<NavItemConfig.NavItemIcon>,
    ) : MyAccountUIState()

    data object Loading : MyAccountUIState()

    data object Empty : MyAccountUIState()

    data object Error : MyAccountUIState()
}
