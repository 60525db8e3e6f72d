/*
 * Renders one cart row and turns what the user does on it into CartItemsAdapter events, sent
 * through onNext to the subject the adapter hands in. bind fills every view from a
 * CartViewState.Item and installs the click listeners. The adapter may later patch these same
 * views through applyItemChange without calling bind again. A swipe reports only the adapter
 * position, and the adapter turns it into a cart item id before subscribers see it.
 */
package com.torvifen.mc.ui.cart

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.torvifen.mc.common.android.ISwipingViewHolder
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.base.BaseItemViewHolder
import com.torvifen.mc.ui.base.ISubjectAdapter

import java.math.BigDecimal

import kotlinx.android.synthetic.main.item_cart_item.view.*

class CartItemViewHolder(parent: ViewGroup, subject: ISubjectAdapter<CartItemsAdapter.Event>) : BaseItemViewHolder<CartViewState.Item, CartItemsAdapter.Event>(parent, R.layout.item_cart_item, subject), ISwipingViewHolder {

    override fun swipeEnabled(): Boolean = true

    // Every view that bind touches is looked up under this same layout, so the swiping foreground
    // and the bound content are one and the same.
    override fun getForegroundView(): View? {
        return itemView.findViewById<FrameLayout>(R.id.foregroundLayout)
    }

    // Only the adapter position is known here; CartItemsAdapter.getAdapterEvents swaps it for the
    // cart item id.
    override fun onSwipe(position: Int) {
        onNext.invoke(CartItemsAdapter.Event.DeleteItemPosition(position))
    }

    override fun bind(item: CartViewState.Item, position: Int) {
        with(itemView.findViewById<FrameLayout>(R.id.foregroundLayout)){
            this.imageView.loadUrl(item.imageUrl)

            // A product error hides the normal content and shows productErrorOverlayView further
            // down instead, so the two visibilities are always opposite.
            this.itemLinearLayout.visibility = (if (item.hasProductError) View.GONE else View.VISIBLE)

            setOnClickListener { onNext.invoke(CartItemsAdapter.Event.OpenItemDetail(item.itemId, item.cartItemId)) }
            this.descriptionTextView.text = item.itemDescription

            this.skuTextView.visibility = (if (item.skuDescriptionVisible) View.VISIBLE else View.GONE)
            this.skuTextView.text = item.skuDescription

            this.featuresTextView.visibility = (if (item.skuOptionsVisible) View.VISIBLE else View.GONE)
            this.featuresTextView.text = item.skuOptionsDisplay

            this.optionsTextView.visibility = (if (item.optionsVisible) View.VISIBLE else View.GONE)
            this.optionsTextView.text = item.optionsDisplay

            // toInt drops any fraction, so a quantity of 2.5 shows as 2.
            this.quantityCounterView.counterValue = item.quantity.toInt()
            // Sends a delta of -1 and flags whether the row would reach zero: quantity 1 gives 1 -
            // 1 = 0 <= 0, so true; quantity 3 gives 2, so false. The flag uses the quantity
            // captured when bind ran.
            val decreaseQuantityAction = {
                onNext.invoke(CartItemsAdapter.Event.UpdateItem(item.cartItemId, BigDecimal(-1), item.quantity.subtract(BigDecimal.ONE) <= BigDecimal.ZERO))
            }
            this.quantityCounterView.setOnDecreaseClickListener(decreaseQuantityAction)
            // An increase can never reach zero, so the flag is always false.
            val increaseQuantityAction = { onNext.invoke(CartItemsAdapter.Event.UpdateItem(item.cartItemId, BigDecimal.ONE, false)) }
            this.quantityCounterView.setOnIncreaseClickListener(increaseQuantityAction)

            this.availabilityTextView.visibility = (if (item.stockLevelVisible) View.VISIBLE else View.GONE)
            this.availabilityTextView.text = item.stockLevelDisplay

            this.availabilityErrorTextView.visibility = (if (item.cartAvailabilityErrorVisible) View.VISIBLE else View.GONE)
            this.availabilityErrorTextView.text = item.cartAvailabilityErrorDisplay

            this.priceTextView.text = item.priceDisplay

            this.productErrorOverlayView.visibility = (if (item.hasProductError) View.VISIBLE else View.GONE)

            // The changed panel repeats the description and SKU so it reads on its own, and both
            // its button and its layout open the item detail, just like a tap on the row.
            this.changedLinearLayout.visibility = (if (item.productChanged) View.VISIBLE else View.GONE)
            this.changedDescriptionTextView.text = item.itemDescription
            this.changedSkuTextView.visibility = (if (item.skuDescriptionVisible) View.VISIBLE else View.GONE)
            this.changedSkuTextView.text = item.skuDescription
            this.changedButton.setOnClickListener { onNext.invoke(CartItemsAdapter.Event.OpenItemDetail(item.itemId, item.cartItemId)) }
            this.changedLinearLayout.setOnClickListener { onNext.invoke(CartItemsAdapter.Event.OpenItemDetail(item.itemId, item.cartItemId)) }

            this.notAvailableLinearLayout.visibility = (if (item.productNotAvailable) View.VISIBLE else View.GONE)
            this.notAvailableItemTextView.text = item.itemDescription
            this.notAvailableSkuTextView.visibility = (if (item.skuDescriptionVisible) View.VISIBLE else View.GONE)
            this.notAvailableSkuTextView.text = item.skuDescription
            // Unlike a swipe, this button already knows the cart item id and sends DeleteItem
            // directly.
            this.notAvailableButton.setOnClickListener { onNext.invoke(CartItemsAdapter.Event.DeleteItem(item.cartItemId)) }
        }
    }
}
