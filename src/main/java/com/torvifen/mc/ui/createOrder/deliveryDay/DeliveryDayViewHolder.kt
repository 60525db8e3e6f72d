/*
 * Binds one delivery day into the shared selection row layout. Availability comes from the day's
 * time slots, the label from the formatted date, and the check mark from comparing the day with
 * the adapter's selectedDay.
 */
package com.torvifen.mc.ui.createOrder.deliveryDay

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.DeliveryDay
import com.torvifen.mc.ui.base.BaseItemViewHolder
import org.joda.time.format.DateTimeFormat
import unnamed.ItemClickListener

/**
 * A day of the delivery day dialog. A day with no time slot left is shown dimmed, marked full, and
 * can't be picked.
 */
class DeliveryDayViewHolder internal constructor(
    parent: ViewGroup,
    private val adapter: DeliveryDayAdapter
) : BaseItemViewHolder<DeliveryDay, DeliveryDay>(parent, R.layout.item_selection, adapter) {

    override fun bind(item: DeliveryDay, position: Int) = itemView.run {
        // A day counts as available when at least one of its slots is, so a day with no slots at
        // all is shown as full.
        val available = item.times.any { it.isAvailable }
        val row = findViewById<LinearLayout>(R.id.linearLayout)
        // The listener is removed on full days rather than only disabled, because a recycled row
        // may still hold the listener of an available day.
        row.setOnClickListener(if (available) ItemClickListener(this@DeliveryDayViewHolder, item) else null)
        row.isClickable = available
        row.alpha = if (available) 1f else DIMMED
        // Full weekday name, unpadded day number and full month name, spelled in the formatter's
        // default locale.
        val day = item.day.toString(DAY_FORMAT)
        findViewById<TextView>(R.id.textView).text =
            if (available) day else context.getString(R.string.order_day_full, day)
        findViewById<ImageButton>(R.id.imageButton).visibility =
            if (item.day == adapter.selectedDay) View.VISIBLE else View.GONE
    }

    private companion object {
        const val DIMMED = 0.4f
        val DAY_FORMAT = DateTimeFormat.forPattern("EEEE d MMMM")
    }
}
