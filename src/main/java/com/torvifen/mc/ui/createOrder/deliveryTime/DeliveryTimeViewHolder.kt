/*
 * Binds one time slot into the shared selection row layout. A slot's availability is read only
 * when the slot is a DeliveryTime. The check mark comes from comparing the slot with the adapter's
 * selectedTime by instants.
 */
package com.torvifen.mc.ui.createOrder.deliveryTime

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.DateTimeRange
import com.torvifen.mc.model.mc.DeliveryTime
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState.Companion.displayRange
import unnamed.ItemClickListener

/**
 * A time slot of the delivery time dialog. A slot that is full is shown dimmed, marked full, and
 * can't be picked.
 */
class DeliveryTimeViewHolder internal constructor(
    parent: ViewGroup,
    private val adapter: DeliveryTimeAdapter
) : BaseItemViewHolder<DateTimeRange, DateTimeRange>(parent, R.layout.item_selection, adapter) {

    override fun bind(item: DateTimeRange, position: Int) = itemView.run {
        // Only a DeliveryTime carries availability; any other DateTimeRange is treated as open.
        val available = (item as? DeliveryTime)?.isAvailable ?: true
        val row = findViewById<LinearLayout>(R.id.linearLayout)
        // The listener is cleared on full slots rather than left in place, because rows are
        // recycled and may hold an open slot's listener.
        row.setOnClickListener(if (available) ItemClickListener(this@DeliveryTimeViewHolder, item) else null)
        row.isClickable = available
        row.alpha = if (available) 1f else DIMMED
        // displayRange formats the slot, and a full slot has that text wrapped in the
        // order_time_full string.
        findViewById<TextView>(R.id.textView).text =
            if (available) item.displayRange() else context.getString(R.string.order_time_full, item.displayRange())
        val selected = adapter.selectedTime
        findViewById<ImageButton>(R.id.imageButton).visibility =
            if (selected != null && selected.from.isEqual(item.from) && selected.to.isEqual(item.to)) View.VISIBLE else View.GONE
    }

    private companion object {
        const val DIMMED = 0.4f
    }
}
