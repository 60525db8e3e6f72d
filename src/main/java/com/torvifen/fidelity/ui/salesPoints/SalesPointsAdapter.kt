/*
 * Feeds sales points into the base list adapter, with an empty-state layout and one
 * SalesPointViewHolder per item. Diffing matches rows by salesPointId and treats them as changed
 * when the items are unequal. applyItemChange then patches only the views whose content differs
 * and rebinds the notification tap to the new item. Row taps come back as Event values passed to
 * onNext.
 */
package com.torvifen.fidelity.ui.salesPoints

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.fidelity.R
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.BaseViewHolder
import com.torvifen.mc.ui.base.EmptyViewHolder
import kotlinx.android.synthetic.main.item_sales_point.view.*

class SalesPointsAdapter : BaseAdapter<SalesPointsViewState.SalesPoint, SalesPointsAdapter.Event>() {

    override fun getEmptyViewHolder(parent: ViewGroup): BaseViewHolder<Event> {
        return EmptyViewHolder(parent, this, R.layout.item_empty_sales_points)
    }

    override fun getItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseItemViewHolder<SalesPointsViewState.SalesPoint, Event> {
        // The adapter passes itself as the event subject, so rows publish straight into its
        // onNext.
        return SalesPointViewHolder(parent, this)
    }

    override fun areItemsTheSame(
        oldItem: SalesPointsViewState.SalesPoint,
        newItem: SalesPointsViewState.SalesPoint
    ): Boolean {
        // Identity is the id alone, so a row whose name or distance changes is updated in place
        // rather than removed and reinserted.
        return oldItem.salesPointId == newItem.salesPointId
    }

    override fun areContentsTheSame(
        oldItem: SalesPointsViewState.SalesPoint,
        newItem: SalesPointsViewState.SalesPoint
    ): Boolean {
        return oldItem == newItem
    }

    override fun applyItemChange(
        viewHolder: RecyclerView.ViewHolder,
        oldItem: SalesPointsViewState.SalesPoint,
        newItem: SalesPointsViewState.SalesPoint
    ) {
        val itemView = viewHolder.itemView

        if (newItem.buyFrom != itemView.cardView.isChecked) {
            itemView.cardView.isChecked = newItem.buyFrom
        }

        // The image is compared with the old item rather than the view, since the shown image
        // cannot be read back as a URL. Reloading only on a change avoids fetching the same image
        // again.
        if (newItem.imageUrl != oldItem.imageUrl) {
            itemView.imageView.loadUrl(newItem.imageUrl)
        }

        if (newItem.name != itemView.nameTextView.text) {
            itemView.nameTextView.text = newItem.name
        }

        if (newItem.distance != itemView.distanceTextView.text) {
            itemView.distanceTextView.text = newItem.distance
        }

        if (newItem.address != itemView.addressTextView.text) {
            itemView.addressTextView.text = newItem.address
        }

        if (newItem.notifiedFrom != itemView.notificationCheckBox.isChecked) {
            itemView.notificationCheckBox.isChecked = newItem.notifiedFrom
        }
        // A tap asks for the inverse of the bound value, so it is bound to the new one.
        itemView.notificationCheckBox.throttleClicks().subscribe {
            onNext(Event.Notification(newItem.salesPointId, newItem.notifiedFrom.not()))
        }
    }

    sealed class Event {
        class Selected(val salesPointId: Long) : Event()
        class Details(val salesPointId: Long) : Event()
        class Notification(val salesPointId: Long, val notify: Boolean) : Event()
    }
}
