package com.torvifen.mc.ui.productDetail.feature

import android.view.ViewGroup
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import com.torvifen.mc.ui.productDetail.ProductDetailViewState
import io.reactivex.disposables.Disposable
import java.math.BigDecimal
import kotlinx.android.synthetic.main.item_sku.view.*
import unnamed.ConsumerDispatcher

/**
 * A sku: its description, price and stock, checked when selected, faded when it doesn't match the
 * chosen feature values or has no stock. A tap selects it unless it has no stock
 * (ConsumerDispatcher).
 */
class SkuViewHolder(
    parent: ViewGroup,
    adapterSubject: ISubjectAdapter<SkusAdapter.Event>
) : BaseItemViewHolder<ProductDetailViewState.Sku, SkusAdapter.Event>(parent, R.layout.item_sku, adapterSubject) {

    /**
     * Kept so the next bind can drop the listener for the sku shown before.
     */
    private var clicks: Disposable? = null

    override fun bind(item: ProductDetailViewState.Sku, position: Int) {
        with(itemView) {
            // An unknown (null) stock counts as in stock. Only a level of zero or below is out of
            // stock.
            val outOfStock = item.stockLevel?.let { it <= BigDecimal.ZERO } == true
            skuTextView.text = item.description
            skuPriceTextView.text = item.displayPrice
            // An out-of-stock sku shows the out-of-stock text instead of its stock level.
            skuStockTextView.text = if (outOfStock) context.getString(R.string.features_sku_out_of_stock) else item.displayStockLevel
            skuRadioButton.isChecked = item.selected
            // A sku is faded when it doesn't match the chosen values, when it has no stock, or
            // both.
            alpha = if (item.available && !outOfStock) 1f else 0.4f
            // Each bind replaces the previous subscription, so the tap reports the sku shown.
            clicks?.dispose()
            // ConsumerDispatcher gets the bound item, so a tap on an out-of-stock sku is refused
            // from its own stock level.
            clicks = throttleClicks().subscribe(ConsumerDispatcher(item, this@SkuViewHolder))
        }
    }
}
