/*
 * Shows option values in a RecyclerView and diffs them by optionValueId. It creates a
 * ProductDetailOptionValueViewHolder for each row and passes itself to that holder as the event
 * subject. The only event it declares is a request to remove an option value by its id.
 */
package com.torvifen.mc.ui.productDetail

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder

class ProductDetailOptionValuesAdapter : BaseAdapter<ProductDetailViewState.OptionValue, ProductDetailOptionValuesAdapter.Event>() {
    sealed class Event {
        class RemoveOptionValue(
                val optionValueId: String) : Event()
    }

    /**
     * No empty-state view is shown for this list.
     */
    override val emptyViewEnabled: Boolean
        get() = false

    override fun areItemsTheSame(oldItem: ProductDetailViewState.OptionValue, newItem: ProductDetailViewState.OptionValue): Boolean {
        return oldItem.optionValueId == newItem.optionValueId
    }

    override fun areContentsTheSame(oldItem: ProductDetailViewState.OptionValue, newItem: ProductDetailViewState.OptionValue): Boolean {
        return oldItem == newItem
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<ProductDetailViewState.OptionValue, Event> {
        return ProductDetailOptionValueViewHolder(parent, this)
    }

    /**
     * When a row keeps its id but its content changes, both text views are updated in place. Each
     * one is written only when its shown text differs from the new value.
     */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: ProductDetailViewState.OptionValue, newItem: ProductDetailViewState.OptionValue) {
        if (newItem.displayValue != viewHolder.itemView.findViewById<TextView>(R.id.optionValueTextView).text) {
            viewHolder.itemView.findViewById<TextView>(R.id.optionValueTextView).text = newItem.displayValue
        }
        if (newItem.displayPrice != viewHolder.itemView.findViewById<TextView>(R.id.priceTextView).text) {
            viewHolder.itemView.findViewById<TextView>(R.id.priceTextView).text = newItem.displayPrice
        }
    }
}
