package com.torvifen.mc.ui.productDetail.feature

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.productDetail.ProductDetailViewState

/**
 * The skus of the product, where the features alone can't pick one; a tap on one with stock emits
 * [Event.Sku] (ConsumerDispatcher), which selects it (ActionFunction).
 */
class SkusAdapter : BaseAdapter<ProductDetailViewState.Sku, SkusAdapter.Event>() {

    sealed class Event {
        /**
         * The event carries only the id. ActionFunction selects the sku against the current state.
         */
        class Sku(val skuId: String) : Event()
    }

    /**
     * The dialog hides the list where the sku list isn't needed, so no empty view is shown.
     */
    override val emptyViewEnabled: Boolean
        get() = false

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<ProductDetailViewState.Sku, Event> =
        SkuViewHolder(parent, this)

    /**
     * Identity is the sku id. A change of selection, availability or stock is a change of
     * contents.
     */
    override fun areItemsTheSame(oldItem: ProductDetailViewState.Sku, newItem: ProductDetailViewState.Sku): Boolean =
        oldItem.skuId == newItem.skuId

    /**
     * Sku is a data class, but its bindings compare by reference: the shown fields are compared.
     */
    override fun areContentsTheSame(oldItem: ProductDetailViewState.Sku, newItem: ProductDetailViewState.Sku): Boolean =
        oldItem.description == newItem.description &&
            oldItem.selected == newItem.selected &&
            oldItem.available == newItem.available &&
            oldItem.displayPrice == newItem.displayPrice &&
            oldItem.stockLevel == newItem.stockLevel

    /**
     * Rebinding also replaces the click subscription, so later taps see the sku's new stock and
     * state.
     */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: ProductDetailViewState.Sku, newItem: ProductDetailViewState.Sku) {
        (viewHolder as SkuViewHolder).bind(newItem, viewHolder.adapterPosition)
    }
}
