/*
 * Shows the items of BaseUGCAdapter as square tiles built in code, with no layout files. Each
 * model item gets a centre-cropped ImageView, and any other item gets a centred text tile whose
 * tap reaches the listener. Each tile is tinted with its item's theme input background colour, and
 * the view-all text takes the theme's primary text colour.
 */
package co.belvirex.app.ugc

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.R
import co.belvirex.app.utils.extensions.setUrlWithOwner
import co.belvirex.app.utils.listeners.UGCListener
import co.belvirex.commonandroid.extensions.view.setSafeOnClickListener
import co.belvirex.commondomain.models.ugc.UGCItem
import co.belvirex.commonui.adapters.ugc.BaseUGCAdapter
import com.bumptech.glide.RequestManager

/**
 * Square images, and a "view all" tile that reaches the listener.
 */
class UGCAdapter(
    private val glideManager: RequestManager,
    private val listener: UGCListener,
) : BaseUGCAdapter() {

    /**
     * Any item that is not a Model counts as view-all, so the casts in onBindViewHolder match the
     * view made for each type.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position) is UGCItem.Model) MODEL else VIEW_ALL

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val size = parent.resources.getDimensionPixelSize(R.dimen.ugc_tile_size)
        val view = if (viewType == MODEL) {
            ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        } else {
            TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setText(R.string.common_view_all)
                // The listener is set once at creation, since the view-all tile carries no item
                // data.
                setSafeOnClickListener { listener.onViewAllClicked() }
            }
        }
        // Tiles are square at ugc_tile_size, with an end gap of a sixteenth of that size using
        // integer division; for example, a 160 px tile gets 10 px and a 100 px tile gets 6 px.
        view.layoutParams = RecyclerView.LayoutParams(size, size).apply { marginEnd = size / 16 }
        // An anonymous holder is enough, since binding reads the view straight from itemView.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val view: View = holder.itemView
        view.setBackgroundColor(item.theme.inputBackgroundColor(view.context))
        when (item) {
            is UGCItem.Model -> (view as ImageView).setUrlWithOwner(glideManager, item.image)
            is UGCItem.ViewAll -> (view as TextView).setTextColor(item.theme.primaryTextColor(view.context))
        }
    }

    private companion object {
        const val MODEL = 0
        const val VIEW_ALL = 1
    }
}
