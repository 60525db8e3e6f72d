/*
 * Binds one selected option value row: its display text, its price and a throttled click stream on
 * the remove icon.
 */
package com.torvifen.mc.ui.productDetail

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import unnamed.ConsumerDispatcher

class ProductDetailOptionValueViewHolder(
        parent: ViewGroup,
        adapterSubject: ISubjectAdapter<ProductDetailOptionValuesAdapter.Event>
) : BaseItemViewHolder<ProductDetailViewState.OptionValue, ProductDetailOptionValuesAdapter.Event>(
        parent,
        R.layout.item_product_option_value,
        adapterSubject) {

    override fun bind(item: ProductDetailViewState.OptionValue, position: Int) {
        itemView.findViewById<TextView>(R.id.optionValueTextView).text = item.displayValue
        itemView.findViewById<TextView>(R.id.priceTextView).text = item.displayPrice
        // The clicks are subscribed to a ConsumerDispatcher built from this holder and the item
        // just bound, which ties each subscription to the row's current item.
        itemView.findViewById<ImageView>(R.id.removeImageView).throttleClicks().subscribe(ConsumerDispatcher(this, item))
    }
}
