package com.torvifen.mc.ui.createOrder.paymentType

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderPaymentType

/**
 * The ways to pay the order; a tapped one is emitted (unless the credit isn't enough for it).
 */
class PaymentTypeAdapter : BaseAdapter<CreateOrderPaymentType, CreateOrderPaymentType>() {

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<CreateOrderPaymentType, CreateOrderPaymentType> =
        DeliveryTypeViewHolder(parent, this)

    /** Matched by payment type alone, so a change of selection updates the row in place. */
    override fun areItemsTheSame(oldItem: CreateOrderPaymentType, newItem: CreateOrderPaymentType): Boolean =
        oldItem.type == newItem.type

    /**
     * Full equality, so a change in selection or credit rebinds the row.
     */
    override fun areContentsTheSame(oldItem: CreateOrderPaymentType, newItem: CreateOrderPaymentType): Boolean =
        oldItem == newItem

    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: CreateOrderPaymentType, newItem: CreateOrderPaymentType) {
        (viewHolder as? DeliveryTypeViewHolder)?.bind(newItem, viewHolder.adapterPosition)
    }
}
