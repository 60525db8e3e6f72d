/*
 * Lists the delivery days in the day dialog through DeliveryDayViewHolder, which reads selectedDay
 * back from this adapter to show the check mark on the matching day. Rows are matched by their
 * date, so a refreshed day list updates a day's row in place, and a change of selection redraws
 * every row.
 */
package com.torvifen.mc.ui.createOrder.deliveryDay

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.model.mc.DeliveryDay
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import org.joda.time.LocalDate

/**
 * The days an order can be due on; a tapped day is emitted. [selectedDay] is marked.
 */
internal class DeliveryDayAdapter : BaseAdapter<DeliveryDay, DeliveryDay>() {

    /**
     * Setting the same date again does nothing. A new date redraws all rows, since both the old
     * and the new marked rows change and their positions are not looked up.
     */
    var selectedDay: LocalDate? = null
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<DeliveryDay, DeliveryDay> =
        DeliveryDayViewHolder(parent, this)

    /**
     * Two entries are the same row when their dates match, even if their slots differ;
     * areContentsTheSame then decides whether that row is rebound.
     */
    override fun areItemsTheSame(oldItem: DeliveryDay, newItem: DeliveryDay): Boolean = oldItem.day == newItem.day

    override fun areContentsTheSame(oldItem: DeliveryDay, newItem: DeliveryDay): Boolean = oldItem == newItem

    /**
     * Rebinds the existing holder with the new day; a holder of another type is left as it is.
     */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: DeliveryDay, newItem: DeliveryDay) {
        (viewHolder as? DeliveryDayViewHolder)?.bind(newItem, viewHolder.adapterPosition)
    }
}
