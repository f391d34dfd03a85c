/*
 * Menu rows; Text holds an optional entry and whether icons show.
 */
package co.belvirex.app.models.dashboard.sealeds

import co.belvirex.app.models.app.MenuEntry

sealed class MenuItemHolder {
    data class Text(val menuEntry: MenuEntry?, val showMenuIcons: Boolean) : MenuItemHolder()
}
