package com.torvifen.mc.ui.products.products

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.Product
import com.torvifen.mc.model.mc.ProductDetail
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.item_product.view.*
import unnamed.ConsumerDispatcher

/**
 * One product as a card: its first image, name, description and price. A tap emits
 * ProductsAdapter.Event.Selected (ConsumerDispatcher) with the product's item id.
 */
class ProductViewHolder(
    parent: ViewGroup,
    adapterSubject: ISubjectAdapter<ProductsAdapter.Event>
) : BaseItemViewHolder<ProductDetail, ProductsAdapter.Event>(parent, R.layout.item_product, adapterSubject) {

    /**
     * Holds the click subscription of the product bound last. It is null only before the first
     * bind.
     */
    private var clicks: Disposable? = null

    override fun bind(item: ProductDetail, position: Int) {
        with(itemView) {
            // Only the first image is shown. With no images, null is passed.
            imageView.loadUrl(item.itemImagesUrls.firstOrNull())
            descriptionTextView.text = item.itemDescription
            descriptionExtendedTextView.text = item.itemDescriptionExtended
            // Hidden when the extended description is null, empty or whitespace, so no blank line
            // is left in the card.
            descriptionExtendedTextView.isVisible = !item.itemDescriptionExtended.isNullOrBlank()
            priceTextView.text = item.itemPrice.price.toPriceString()
            // Each bind replaces the previous subscription, so a recycled card opens the product
            // it now shows.
            clicks?.dispose()
            clicks = cardView.throttleClicks().subscribe(ConsumerDispatcher(this@ProductViewHolder, Product(item.itemId)))
        }
    }
}
