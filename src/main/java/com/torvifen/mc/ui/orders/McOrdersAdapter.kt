package com.torvifen.mc.ui.orders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.McExternalOrdersPaymentType
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.BaseViewHolder
import com.torvifen.mc.ui.base.EmptyViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import kotlinx.android.synthetic.main.item_order.view.*

/**
 * The order list: a row per order, which opens the order when tapped and offers sending a payment
 * report again or paying through TsPay where the order needs it.
 */
class McOrdersAdapter : BaseAdapter<McOrder, McOrdersAdapter.Event>() {

    // McOrdersFragment.onAdapterEvent handles each subtype; a new event needs a branch there.
    sealed class Event {
        /** The order was tapped. */
        class Selected(val orderId: String) : Event()

        /** Send again the payment report of an order paid but not reported. */
        class RetryOrderPayed(val orderId: String) : Event()

        /** Pay through TsPay an order still waiting for its payment. */
        class PayTsPay(val orderId: String) : Event()
    }

    // Rows are matched by order id; whether a matched row changed is left to areContentsTheSame.
    override fun areItemsTheSame(oldItem: McOrder, newItem: McOrder): Boolean = oldItem.id == newItem.id

    /**
     * McOrder has no equals of its own: the fields a row shows are compared.
     */
    override fun areContentsTheSame(oldItem: McOrder, newItem: McOrder): Boolean =
        oldItem.id == newItem.id &&
            oldItem.number == newItem.number &&
            oldItem.status == newItem.status &&
            oldItem.deliveryMode == newItem.deliveryMode &&
            oldItem.dueDateTime == newItem.dueDateTime &&
            oldItem.amount.compareTo(newItem.amount) == 0 &&
            oldItem.paymentType == newItem.paymentType &&
            oldItem.paymentStatus == newItem.paymentStatus &&
            oldItem.requiresAction == newItem.requiresAction &&
            oldItem.rejectionReason == newItem.rejectionReason &&
            oldItem.salesPoint == newItem.salesPoint

    // The list has one row type, so viewType is not looked at.
    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<McOrder, Event> =
        McOrderViewHolder(parent, this)

    // The row shown in place of the list when there are no orders.
    override fun getEmptyViewHolder(parent: ViewGroup): BaseViewHolder<Event> =
        EmptyViewHolder(parent, this, R.layout.item_empty_orders)

    /** A changed order is bound again in full: its row's listeners carry the order id. */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: McOrder, newItem: McOrder) {
        (viewHolder as? McOrderViewHolder)?.bind(newItem, viewHolder.adapterPosition)
    }

    // Its events go to the adapter's subject, read through getAdapterEvents.
    class McOrderViewHolder(parent: ViewGroup, adapterSubject: ISubjectAdapter<Event>) :
        BaseItemViewHolder<McOrder, Event>(parent, R.layout.item_order, adapterSubject) {

        /**
         * Rows are recycled, so every view's text, visibility and listener is set on each bind,
         * both ways, never only when shown.
         */
        override fun bind(item: McOrder, position: Int) {
            val context = itemView.context
            itemView.orderNumberTextView.text = item.numberText(context)
            itemView.orderStatusTextView.text = item.statusText(context)
            itemView.orderAmountTextView.text = item.amountText()
            val due = item.dueText()
            // With a due date the row reads the delivery and the date through orders_delivery_due;
            // without one, the delivery alone.
            itemView.orderDateTextView.text =
                due?.let { context.getString(R.string.orders_delivery_due, item.deliveryText(context), it) } ?: item.deliveryText(context)
            itemView.orderPaymentTextView.text = item.paymentText(context)

            // A null or blank reason hides the line, so no empty gap is left.
            itemView.orderRejectionTextView.visibility = if (item.rejectionReason.isNullOrBlank()) View.GONE else View.VISIBLE
            itemView.orderRejectionTextView.text = item.rejectionReason

            itemView.orderRetryButton.visibility = if (item.retryButtonVisible) View.VISIBLE else View.GONE
            // The listener captures this bind's order id; applyItemChange binds again, so it never
            // sends a stale id.
            itemView.orderRetryButton.setOnClickListener { onNext(Event.RetryOrderPayed(item.id)) }

            // Only a TsPay payment starts from the list; the other ones start from the order.
            val payable = item.payButtonVisible && item.paymentType == McExternalOrdersPaymentType.TSPAY
            // Shown only for a TsPay order that asks for payment; the button sends PayTsPay.
            itemView.orderPayButton.visibility = if (payable) View.VISIBLE else View.GONE
            itemView.orderPayButton.setOnClickListener { onNext(Event.PayTsPay(item.id)) }

            // A tap anywhere else on the row opens the order.
            itemView.setOnClickListener { onNext(Event.Selected(item.id)) }
        }
    }
}
