/*
 * Lists a fixed set of main menu rows, all drawn by TextMenuViewHolder. That holder gets the click
 * listener and the themes repository, and it binds each MenuItemHolder by position. The list is
 * given once in the constructor, and the adapter has no way to change it.
 */
package co.belvirex.app.utils.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.models.dashboard.sealeds.MenuItemHolder
import co.belvirex.app.utils.listeners.MainMenuItemClickListener
import co.belvirex.app.utils.viewholders.MainMenuViewHolder
import co.belvirex.app.utils.viewholders.TextMenuViewHolder
import co.belvirex.multiplatform.repositories.themes.ThemesRepositoryInterface

class MainMenuAdapter(
    private val items: List<MenuItemHolder>,
    private val listener: MainMenuItemClickListener,
    private val themesRepository: ThemesRepositoryInterface,
) : RecyclerView.Adapter<MainMenuViewHolder>() {

    /**
     * viewType is ignored, since Text is the only kind of row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainMenuViewHolder =
        TextMenuViewHolder(parent, listener, themesRepository)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MainMenuViewHolder, position: Int) = holder.bind(items[position])
}
