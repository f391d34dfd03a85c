/*
 * RecyclerView holder base for main-menu rows, whose subclasses fill their view from a
 * MenuItemHolder in bind.
 */
package co.belvirex.app.utils.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.models.dashboard.sealeds.MenuItemHolder

abstract class MainMenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(menuItemHolder: MenuItemHolder)
}
