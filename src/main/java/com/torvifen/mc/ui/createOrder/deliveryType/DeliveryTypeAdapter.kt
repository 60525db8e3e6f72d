/*
 * Lists the selectable delivery types in the selection dialog, with DeliveryTypeViewHolder doing
 * full binds. Across updates, rows are matched by their type key. A matched row whose contents
 * changed has only its label and selection marker rewritten in place by applyItemChange.
 */
package com.torvifen.mc.ui.createOrder.deliveryType

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.createOrder.viewState.DeliveryType

internal class DeliveryTypeAdapter : BaseAdapter<DeliveryType, DeliveryType>() {

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<DeliveryType, DeliveryType> =
        DeliveryTypeViewHolder(parent, this)

    override fun areContentsTheSame(oldItem: DeliveryType, newItem: DeliveryType): Boolean = oldItem == newItem

    /**
     * Identity is the type key alone, so a toggled selected flag or a new label is a content
     * change of the same row, not a removal plus an insert.
     */
    override fun areItemsTheSame(oldItem: DeliveryType, newItem: DeliveryType): Boolean = oldItem.type == newItem.type

    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: DeliveryType, newItem: DeliveryType) {
        viewHolder.itemView.apply {
            findViewById<TextView>(R.id.textView).text = newItem.displayType
            findViewById<ImageButton>(R.id.imageButton).visibility = if (newItem.selected) View.VISIBLE else
                View.GONE
        }
    }
}
