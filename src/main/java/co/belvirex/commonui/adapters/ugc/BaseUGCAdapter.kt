/*
 * Base adapter whose diff treats two items as the same only when their theme and image both match.
 */
package co.belvirex.commonui.adapters.ugc

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.commondomain.models.ugc.UGCItem

/**
 * A list of shoppers' images, given with submitList.
 */
abstract class BaseUGCAdapter : ListAdapter<UGCItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<UGCItem>() {
    /**
     * A changed theme or image therefore counts as a new item, never as an update.
     */
    override fun areItemsTheSame(oldItem: UGCItem, newItem: UGCItem) = oldItem == newItem

    override fun areContentsTheSame(oldItem: UGCItem, newItem: UGCItem) = oldItem == newItem
})
