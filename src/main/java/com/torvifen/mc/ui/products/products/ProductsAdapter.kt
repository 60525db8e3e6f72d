package com.torvifen.mc.ui.products.products

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.ProductDetail
import com.torvifen.mc.ui.base.BaseAdapter
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.EmptyViewHolder
import com.torvifen.mc.ui.base.BaseViewHolder

/**
 * The products of a category or of a search; a tap on one emits [Event.Selected] with its item id
 * (ViewBindingConsumer opens its detail).
 */
class ProductsAdapter : BaseAdapter<ProductDetail, ProductsAdapter.Event>() {

    /**
     * Sealed, so an observer of getAdapterEvents can match every kind in an exhaustive when.
     */
    sealed class Event {
        class Selected(val itemId: String) : Event()
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<ProductDetail, Event> =
        ProductViewHolder(parent, this)

    override fun getEmptyViewHolder(parent: ViewGroup): BaseViewHolder<Event> =
        EmptyViewHolder(parent, this, R.layout.item_empty_products)

    /**
     * Rows match by item id. A product whose text or price changed keeps its row and goes on to
     * areContentsTheSame.
     */
    override fun areItemsTheSame(oldItem: ProductDetail, newItem: ProductDetail): Boolean = oldItem.itemId == newItem.itemId

    /**
     * ProductDetail is a data class whose nested values compare by reference, so a reloaded page
     * counts as changed unless its shown fields are equal; only those are compared.
     */
    override fun areContentsTheSame(oldItem: ProductDetail, newItem: ProductDetail): Boolean =
        oldItem.itemDescription == newItem.itemDescription &&
            oldItem.itemDescriptionExtended == newItem.itemDescriptionExtended &&
            oldItem.itemImagesUrls.firstOrNull() == newItem.itemImagesUrls.firstOrNull() &&
            oldItem.itemPrice.price.compareTo(newItem.itemPrice.price) == 0

    /**
     * Rebinds the row in place, so its click reports the new item.
     */
    override fun applyItemChange(viewHolder: RecyclerView.ViewHolder, oldItem: ProductDetail, newItem: ProductDetail) {
        (viewHolder as ProductViewHolder).bind(newItem, viewHolder.adapterPosition)
    }
}
