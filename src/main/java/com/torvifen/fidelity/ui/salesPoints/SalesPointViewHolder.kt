/*
 * Binds one sales point row and turns its taps into adapter events. bind copies the item's fields
 * into the card, image and text views, and each throttled click publishes through the adapter's
 * subject. The card sends Selected, the checkbox sends Notification with the opposite of
 * notifiedFrom, and the details button sends Details, each carrying the row's id.
 */
package com.torvifen.fidelity.ui.salesPoints

import android.view.ViewGroup
import com.torvifen.fidelity.R
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import kotlinx.android.synthetic.main.item_sales_point.view.*

class SalesPointViewHolder(
    parent: ViewGroup,
    private val adapterSubject: ISubjectAdapter<SalesPointsAdapter.Event>
) : BaseItemViewHolder<SalesPointsViewState.SalesPoint, SalesPointsAdapter.Event>(
    parent,
    R.layout.item_sales_point,
    adapterSubject
) {
    override fun bind(item: SalesPointsViewState.SalesPoint, position: Int) {
        itemView.cardView.isChecked = item.buyFrom
        itemView.cardView.throttleClicks().subscribe {
            adapterSubject.onNext(SalesPointsAdapter.Event.Selected(item.salesPointId))
        }

        itemView.imageView.loadUrl(item.imageUrl)

        itemView.nameTextView.text = item.name
        itemView.distanceTextView.text = item.distance
        itemView.addressTextView.text = item.address
        itemView.notificationCheckBox.isChecked = item.notifiedFrom
        itemView.notificationCheckBox.throttleClicks().subscribe {
            // The requested value comes from item, not from the checkbox state, so a row bound
            // with notifiedFrom true asks for false.
            adapterSubject.onNext(
                SalesPointsAdapter.Event.Notification(item.salesPointId, item.notifiedFrom.not())
            )
        }

        itemView.detailsButton.throttleClicks().subscribe {
            adapterSubject.onNext(SalesPointsAdapter.Event.Details(item.salesPointId))
        }
    }
}
