/*
 * Base for dashboard rows. It builds its item view from the given layout through parent.inflate
 * and leaves showing a block to onBlockChange, which the adapter calls on each bind.
 */
package co.belvirex.app.dashboard.utils.viewholders

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.dashboard.utils.sealeds.DashboardBlock
import co.belvirex.commonandroid.extensions.view.inflate

/**
 * A dashboard row showing one block in the layout given.
 */
abstract class DashboardBlockViewHolder(
    parent: ViewGroup,
    @LayoutRes layoutRes: Int
) : RecyclerView.ViewHolder(parent.inflate(layoutRes)) {

    abstract fun onBlockChange(block: DashboardBlock)
}
