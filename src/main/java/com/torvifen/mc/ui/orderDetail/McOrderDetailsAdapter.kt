/*
 * Shows order line items in RecyclerView rows, filling the options, quantity, description and
 * price text views of each row. The view holder's bind and the adapter's applyItemChange write the
 * same views with the same rules, so a fresh bind and an in-place update give the same row. The
 * price column takes shipping cost first, then a percentage variation, then the plain price. Items
 * are compared by full equality for both the identity and the content checks.
 */
package com.torvifen.mc.ui.orderDetail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.common.toPercentageString
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.common.toQuantityString
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.McOrderDetail
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import java.math.BigDecimal

class McOrderDetailsAdapter : BaseAdapter<McOrderDetail.McOrderItem, McOrderDetailsAdapter.Event>() {

    /**
     * Event type for the adapter subject; it declares no members.
     */
    abstract class Event
    /**
     * Identity uses full equality, the same test as the content check, so an item whose fields
     * change is not treated as the same item.
     */
    override fun areItemsTheSame(
        oldItem: McOrderDetail.McOrderItem,
        newItem: McOrderDetail.McOrderItem
    ) = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: McOrderDetail.McOrderItem,
        newItem: McOrderDetail.McOrderItem
    ) = oldItem == newItem

    /**
     * viewType is ignored, so every row uses McOrderItemViewHolder.
     */
    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<McOrderDetail.McOrderItem, Event> =
        McOrderItemViewHolder(parent, this)


    /**
     * Writes the row's views from newItem only; oldItem is never read.
     */
    override fun applyItemChange(
        viewHolder: RecyclerView.ViewHolder,
        oldItem: McOrderDetail.McOrderItem,
        newItem: McOrderDetail.McOrderItem
    ) {

        // Set options
        if (newItem.optionsDisplay.isNullOrEmpty()) {
            viewHolder.itemView.findViewById<TextView>(R.id.item_bill_item_options).visibility =
                View.GONE
        } else {
            viewHolder.itemView.findViewById<TextView>(R.id.item_bill_item_options).visibility =
                View.VISIBLE
            viewHolder.itemView.findViewById<TextView>(R.id.item_bill_item_options).text =
                newItem.optionsDisplay
        }


        // A missing quantity is shown as one; for example, a null quantity renders as
        // toQuantityString(BigDecimal.ONE).
        viewHolder.itemView.findViewById<TextView>(R.id.item_bill_item_row_quantity).text =
            toQuantityString(newItem.quantity ?: BigDecimal.ONE)


        viewHolder.itemView.findViewById<TextView>(R.id.item_bill_item_description).text =
            newItem.description
        // The order of checks sets precedence: an item with shippingCost 5 and price 10 shows 5
        // with its currency. If shippingCost, variation and price are all null, the text is set to
        // null.
        viewHolder.itemView.findViewById<TextView>(R.id.item_bill_item_price).text =
            when {
                newItem.shippingCost != null -> toPriceString(
                    newItem.shippingCost,
                    newItem.currency
                )
                newItem.variation != null -> toPercentageString(
                    newItem.variation
                )
                else -> (newItem.price?.let { toPriceString(it, newItem.currency) })
            }
    }


    /**
     * Inflates R.layout.item_order_item and hands the adapter subject to the base holder.
     */
    class McOrderItemViewHolder( parent: ViewGroup, adapterSubject:  ISubjectAdapter<McOrderDetailsAdapter.Event>) : BaseItemViewHolder<McOrderDetail.McOrderItem, McOrderDetailsAdapter.Event>(parent, R.layout.item_order_item, adapterSubject) {
        /**
         * Keep this in step with applyItemChange, which repeats the same view rules.
         */
        override fun bind(item: McOrderDetail.McOrderItem, position: Int) {
            // Set options
            if (item.optionsDisplay.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.item_bill_item_options).visibility =
                    View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.item_bill_item_options).visibility =
                    View.VISIBLE
                itemView.findViewById<TextView>(R.id.item_bill_item_options).text =
                    item.optionsDisplay
            }


            itemView.findViewById<TextView>(R.id.item_bill_item_row_quantity).text =
                toQuantityString(item.quantity ?: BigDecimal.ONE)


            itemView.findViewById<TextView>(R.id.item_bill_item_description).text =
                item.description
            itemView.findViewById<TextView>(R.id.item_bill_item_price).text =
                when {
                    item.shippingCost != null -> toPriceString(
                        item.shippingCost,
                        item.currency
                    )
                    item.variation != null -> toPercentageString(
                        item.variation
                    )
                    else -> (item.price?.let { toPriceString(it, item.currency) })
                }
        }

    }

}
