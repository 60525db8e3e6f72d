/*
 * Binds one delivery-type row of item_selection: the label shows displayType, and the image button
 * appears only for the selected entry.
 */
package com.torvifen.mc.ui.createOrder.deliveryType

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import com.torvifen.mc.ui.createOrder.viewState.DeliveryType

class DeliveryTypeViewHolder(
    parent: ViewGroup,
    adapterSubject: ISubjectAdapter<DeliveryType>
) : BaseItemViewHolder<DeliveryType, DeliveryType>(parent, R.layout.item_selection, adapterSubject) {

    override fun bind(item: DeliveryType, position: Int) = itemView.run {
        // The whole row is the tap target; onNext pushes this item to the adapter's subject, whose
        // subscribers receive the tapped delivery type.
        findViewById<LinearLayout>(R.id.linearLayout).setOnClickListener { onNext(item) }
        findViewById<TextView>(R.id.textView).text = item.displayType
        findViewById<ImageButton>(R.id.imageButton).visibility = if (item.selected) View.VISIBLE else View.GONE
    }
}
