/*
 * Lists the chosen day's time slots in the time dialog through DeliveryTimeViewHolder, which reads
 * selectedTime back from this adapter to mark the chosen slot. Slots are matched by their start
 * and end instants, so refreshed slots update in place.
 */
package com.torvifen.mc.ui.createOrder.deliveryTime

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.model.mc.DateTimeRange
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder

/**
 * The time slots of the chosen day; a tapped slot is emitted. [selectedTime] is marked.
 */
internal class DeliveryTimeAdapter : BaseAdapter<DateTimeRange, DateTimeRange>() {

    /**
     * Any value that differs by equals redraws every row, while the rows themselves compare the
     * selection by instants.
     */
    var selectedTime: DateTimeRange? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<DateTimeRange, DateTimeRange> =
        DeliveryTimeViewHolder(parent, this)

    /**
     * isEqual compares instants and ignores zone and chronology, so the same slot received in
     * another zone still counts as the same row.
     */
    override fun areItemsTheSame(oldItem: DateTimeRange, newItem: DateTimeRange): Boolean =
        oldItem.from.isEqual(newItem.from) && oldItem.to.isEqual(newItem.to)

    override fun areContentsTheSame(oldItem: DateTimeRange, newItem: DateTimeRange): Boolean = oldItem == newItem

    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: DateTimeRange, newItem: DateTimeRange) {
        (viewHolder as? DeliveryTimeViewHolder)?.bind(newItem, viewHolder.adapterPosition)
    }
}
