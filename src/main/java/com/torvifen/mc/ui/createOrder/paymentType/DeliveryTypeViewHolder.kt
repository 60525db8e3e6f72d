package com.torvifen.mc.ui.createOrder.paymentType

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderPaymentType
import unnamed.ItemClickListener

/**
 * A row of the payment type dialog (the name ItemClickListener knows it by). A payment type the
 * credit isn't enough for is dimmed, and its taps are ignored (ItemClickListener).
 */
class DeliveryTypeViewHolder(
    parent: ViewGroup,
    adapterSubject: ISubjectAdapter<CreateOrderPaymentType>
) : BaseItemViewHolder<CreateOrderPaymentType, CreateOrderPaymentType>(parent, R.layout.item_selection, adapterSubject) {

    override fun bind(item: CreateOrderPaymentType, position: Int) = itemView.run {
        findViewById<LinearLayout>(R.id.linearLayout).apply {
            // The listener is set on every row, dimmed ones included.
            setOnClickListener(ItemClickListener(item, this@DeliveryTypeViewHolder))
            // Dimmed at 40% opacity when the credit isn't enough.
            alpha = if (item.insufficientCredit) DIMMED else 1f
        }
        findViewById<TextView>(R.id.textView).text = item.displayType
        findViewById<ImageButton>(R.id.imageButton).visibility = if (item.selected) View.VISIBLE else View.GONE
    }

    private companion object {
        const val DIMMED = 0.4f
    }
}
